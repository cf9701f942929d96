/*
 * Makes ConfigStore another name for the shared AppPrefs preference store.
 */
package app.scaffold.data.store.kv

typealias ConfigStore = core.common.base.util.pref.store.AppPrefs
