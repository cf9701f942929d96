/*
 * Defines the contract each access-point controller implements: enable, query, disable.
 */
package app.tether

import app.tether.HotspotHelper.ApConfig

abstract class ApController {
    abstract fun enable(apConfig: ApConfig): ApConfig
    abstract fun isEnabled():Int
    abstract fun disable()
}
