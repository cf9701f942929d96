/*
 * Gives the coroutine scope bound to an owner's lifecycle; it is cancelled when the owner is
 * destroyed.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

object Scopes {
    fun of(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
