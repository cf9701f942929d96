/*
 * Lets code in this package use AppPrefs under the name SpHelper.
 */
package app.common.prefs

typealias SpHelper = core.common.base.util.pref.store.AppPrefs
