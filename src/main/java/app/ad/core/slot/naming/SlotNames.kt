package app.ad.core.slot.naming

/** The ad position that a rule's slot name stands for. */
fun String.lookup(): String = this
