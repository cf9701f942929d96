/*
 * Names a suspending action that reports success as a Boolean.
 */
package app.cache.dao

data class Command(
    val name: String,
    val action: suspend () -> Boolean
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var state = 1
}
