const Abilities = {
  blaze: {
    name: "Blaze",
    rating: 2,
    num: 66,
  },
  levitate: {
    name: "Levitate",
    rating: 3.5,
    num: 26,
  },
};
