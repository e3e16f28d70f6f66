  newmove: {
    name: "New",
  },
