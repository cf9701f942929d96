/*
 * Names ProviderRegistry.Entry AdLogger within this package.
 */
package app.base.module.common.ads.logging.core

typealias AdLogger = app.store.provider.ProviderRegistry.Entry
