/*
 * Names the analytics store type as this gallery settings store.
 */
package app.gallery.settings.prefs

typealias GuideStepStore = app.analytics.store.MmkvStore
