package app.base.util.observable

import androidx.databinding.ObservableField

/** A value that observers and bound layouts follow, starting from [initial]. */
open class ObservableValue<T>(initial: T) : ObservableField<T>(initial)
