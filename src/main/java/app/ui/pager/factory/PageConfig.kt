/*
 * Holds one lazily created, process-wide PageConfig whose view factory is the PageViewFactory
 * singleton.
 */
package app.ui.pager.factory

import oOOoOoO0.oOOO0oO0.ooOoooO_2

class PageConfig {

    val pageViewFactory: PageViewFactory by lazy {
        PageViewFactory
    }

    companion object {
        val sharedConfig: PageConfig by lazy {
            PageConfig()
        }

        init {
            // The decoded value is not used
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 54)
        }
    }

}
