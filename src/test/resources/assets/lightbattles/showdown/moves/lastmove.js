  lastmove: {
    name: "Last",
  },
