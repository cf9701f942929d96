package com.common.core.lib.ui.data

import androidx.lifecycle.MutableLiveData

/** A value being loaded, loaded, or failed, with the data at hand. */
sealed class Resource<T>(val data: T?, val message: String?) {

    class Loading<T>(message: String?, data: T?) : Resource<T>(data, message)

    class Success<T>(data: T?) : Resource<T>(data, null)

    class Error<T>(message: String? = null, data: T? = null) : Resource<T>(data, message)

    val isSuccess: Boolean get() = this is Success

    /** Loaded, but with nothing in it. */
    val isEmpty: Boolean get() = this is Success && (data == null || (data as? Collection<*>)?.isEmpty() == true)
}

class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
