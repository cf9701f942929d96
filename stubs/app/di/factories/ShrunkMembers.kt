// Stand-in for members of material's TabLayout as the shrunk build names them (only those the tabbed
// feed calls): its tab text size and its tab-selected listeners, which the library keeps private.
package app.di.factories

import com.google.android.material.tabs.TabLayout

private val tabTextSizeField = TabLayout::class.java.getDeclaredField("tabTextSize").apply { isAccessible = true }

private val selectedListenersField = TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }

var TabLayout.oooO0OO0: Float
    get() = tabTextSizeField.getFloat(this)
    set(value) = tabTextSizeField.setFloat(this, value)

@Suppress("UNCHECKED_CAST")
val TabLayout.ooOoOo0O: ArrayList<TabLayout.BaseOnTabSelectedListener<*>>
    get() = selectedListenersField.get(this) as ArrayList<TabLayout.BaseOnTabSelectedListener<*>>
