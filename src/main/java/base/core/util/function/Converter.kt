/*
 * An interface with type parameters F and T and no members.
 */
package base.core.util.function

interface Converter<F, T>
