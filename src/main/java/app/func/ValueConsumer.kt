/*
 * Callback with one method that receives a value of type T.
 */
package app.func

interface ValueConsumer<T> {
    fun accept(view: T)
}
