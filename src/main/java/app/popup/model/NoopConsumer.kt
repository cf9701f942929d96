/*
 * A Consumer of ApiResult that ignores every value, null included.
 */
package app.popup.model

import app.core.net.ApiResult
import io.reactivex.rxjava3.functions.Consumer

object NoopConsumer : Consumer<ApiResult?> {
    @Throws(Throwable::class)
    override fun accept(t: ApiResult?) {
        // noop
    }
}
