package oOOoOoO0.oooooOOO

typealias AdConfig = support.config.AdConfig

typealias AdConfig2 = support.config.AdConfig2
