/*
 * Names the Placeholder type TypedMessage here; both are the same type.
 */
package app.util.typed

typealias TypedMessage = Placeholder
