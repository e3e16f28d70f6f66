  newability: {
    name: "New",
  },
