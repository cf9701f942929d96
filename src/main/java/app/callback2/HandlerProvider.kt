/*
 * Exposes one IntentHandler through a read-only handler property.
 */
package app.callback2

interface HandlerProvider {
    val handler: IntentHandler
}
