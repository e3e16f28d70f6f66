  sameability: {
    name: "Same",
  },
