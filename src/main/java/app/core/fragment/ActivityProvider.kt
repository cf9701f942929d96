package app.core.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.kit.core.common.value.supply.ValueSupplier

/** Gives the activity the fragment is attached to. */
fun Fragment.toActivityProvider(): ValueSupplier = inject.api.ValueSupplier<FragmentActivity> { requireActivity() }
