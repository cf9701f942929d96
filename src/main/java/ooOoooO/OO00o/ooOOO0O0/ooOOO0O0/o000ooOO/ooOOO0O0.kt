package ooOoooO.OO00o.ooOOO0O0.ooOOO0O0.o000ooOO

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class ooOOO0O0 private constructor() {

    fun ooOOO0O0(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance by lazy { ooOOO0O0() }

        @JvmStatic
        fun o000ooOO(): ooOOO0O0 = instance
    }
}
