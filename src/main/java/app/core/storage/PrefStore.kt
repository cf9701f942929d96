/*
 * Gives the shared app preference store a name in this package.
 */
package app.core.storage

typealias PrefStore = core.common.base.util.pref.store.AppPrefs
