/*
 * Lets code in this package name SceneStore by the shorter JunkDataSource.
 */
package app.common.clean.core.data.junk

typealias JunkDataSource = com.common.lib.core.storage.cache.SceneStore
