/*
 * Immutable routing settings kept in RouteHub.options; mode and classProvider are required, and
 * the providers default to ProviderLoader and FixedStringProvider.
 */
package app.config2

import app.base.module.common.ads.logging.core.AdLogger
import java.util.concurrent.Callable

data class RouteOptions(
    val debug: Boolean = false,
    val mode: IntPair,
    val classProvider: Callable<Class<*>>,
    val typeProvider: Callable<AdLogger>  = ProviderLoader,
    val cacheEnabled: Boolean = false,
    val strict: Boolean = false,
    val nameProvider: Callable<String>  = FixedStringProvider
){
}
