package app.scenes.junk

import oOOoOoO0.oO00OoOO.oo0O0OO
import oOOoOoO0.oO00OoOO.ooo0oooo

class ListViewModelFactory : oo0O0OO.o000ooOO {
    override fun <T : ooo0oooo?> ooOOO0O0(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ListViewModel() as T
        }
        throw IllegalArgumentException(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 223))
    }
}
