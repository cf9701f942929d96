/*
 * RxJava mapper that turns a Result2's data into a list, giving an empty list when the data is
 * null.
 */
package app.di.factories

import io.reactivex.rxjava3.functions.Function

object ListOrEmptyMapper : Function<Result2<*>, List<Any>> {
        override fun apply(result: Result2<*>): List<Any> {
            @Suppress("UNCHECKED_CAST")
            return (result.getData() as List<Any>?) ?: listOf()
        }
    }
