package lib.fragment.core

import androidx.fragment.app.FragmentTransaction

/** Opens a transaction on [host] for adding, showing and hiding its fragments. */
fun ChildFragmentSwitcher(host: FragmentHost): FragmentTransaction = host.beginTransaction()
