  changedability: {
    name: "Changed",
  },
