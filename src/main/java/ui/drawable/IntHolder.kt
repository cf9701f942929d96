/*
 * Mutable Int box, so a callee's changes, such as ShapeHelper's drawable count, reach the caller.
 */
package ui.drawable

class IntHolder {
    @JvmField
    var value: Int

    constructor(value: Int) {
        this.value = value
    }
}
