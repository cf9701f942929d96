package oooo0oOO.OO00o

object ooOoooO_2 {

    /** One element of [list], picked at random. */
    fun <T> oooooOOO(list: List<T>): T = list.random()

    /** The first [n] elements of [list]. */
    fun <T> oo0o0OoO(list: Iterable<T>, n: Int): List<T> = list.take(n)

    /** [array] as a list. */
    fun <T> o000ooOO(array: Array<T>): List<T> = array.asList()
}
