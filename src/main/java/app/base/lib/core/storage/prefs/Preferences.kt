/*
 * Lets this package use AppPrefs under the name Preferences.
 */
package app.base.lib.core.storage.prefs

typealias Preferences = core.common.base.util.pref.store.AppPrefs
