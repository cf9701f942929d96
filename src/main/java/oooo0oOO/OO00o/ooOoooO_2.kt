package oooo0oOO.OO00o

object ooOoooO_2 {

    /** One element of [list], picked at random. */
    fun <T> oooooOOO(list: List<T>): T = list.random()
}
