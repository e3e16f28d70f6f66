const Moves = {
  tackle: {
    num: 33,
    basePower: 40,
    name: "Tackle",
    flags: {protect: 1, mirror: 1},
    type: "Normal",
  },
  growl: {
    num: 45,
    basePower: 0,
    name: "Growl",
    flags: {protect: 1, sound: 1},
    type: "Normal",
  },
};
