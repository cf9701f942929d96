/*
 * Forwards each Controller call to a delegate that Router looks up again on every access. When no
 * delegate is found, listener and lifecycle calls do nothing, and the properties return false,
 * Mode.FALLBACK or empty strings. In that case launch and startActivity start the Intent directly
 * from the given context.
 */
package app.config2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.Router
import common.text.StringDecoder

object DelegatingController : Controller {
    
    val delegate: Controller?
        get() = Router.navigateTo<Any>(StringDecoder.decode(byteArrayOf(), 147)) as Controller?

    override fun startActivity(context: Context, intent: Intent) {
        // The delegate is copied into a local so the lookup runs once and the null check and the
        // call see the same object.
        val delegate = delegate
        if (delegate != null) {
            delegate.startActivity(context, intent)
        } else {
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity;
            // this assignment replaces any flags the Intent already had.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun addListener(listener: Listener) {
        delegate?.addListener(listener)
    }

    override val isEnabled: Boolean
        get() = delegate?.isEnabled ?: false
    override val mode: Mode
        get() {
            return delegate?.mode ?: Mode.FALLBACK
        }
    
    override val name: String
        get() = delegate?.name ?: ""
    
    override val version: String
        get() = delegate?.version ?: ""

    override fun reset() {
        delegate?.reset()
    }

    override fun initialize(context: Context) {
        delegate?.initialize(context)
    }

    override fun launch(context: Context, intent: Intent) {
        val delegate = delegate
        if (delegate != null) {
            delegate.launch(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun pause() {
        delegate?.pause()
    }

    override fun removeListener(listener: Listener) {
        delegate?.removeListener(listener)
    }
}
