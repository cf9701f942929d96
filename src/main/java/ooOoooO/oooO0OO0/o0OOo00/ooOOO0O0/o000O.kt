package ooOoooO.oooO0OO0.o0OOo00.ooOOO0O0

typealias o000O = com.google.gson.annotations.SerializedName
