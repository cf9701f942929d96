/*
 * Supplies the host activity's ViewModelStore, letting a fragment share activity-scoped
 * ViewModels.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStore(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Needs an attached fragment, because requireActivity throws otherwise.
        return fragment.requireActivity().viewModelStore
    }
}
