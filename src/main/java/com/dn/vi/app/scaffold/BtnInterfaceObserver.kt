package com.dn.vi.app.scaffold

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands a page's result code to the fragment manager that holds the page, as a fragment result
 * under the page's class name.
 */
class BtnInterfaceObserver(private val fragment: Fragment) {

    fun notifyResult(code: Int) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.setFragmentResult(fragment.javaClass.name, Bundle().apply { putInt(KEY_CODE, code) })
    }

    companion object {
        const val KEY_CODE = "code"
    }
}
