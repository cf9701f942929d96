/*
 * Declares a single operation, close, with no arguments and no result.
 */
package ad.flow.fragment.action

interface ActionOwner {
    fun close()
}
