/*
 * Names inject.api.ValueSupplier with a star projection, so the alias takes no type argument.
 */
package app.kit.core.common.value.supply

typealias ValueSupplier = inject.api.ValueSupplier<*>
