/*
 * Gives the config model's UpdateConfig the name ParcelableState here.
 */
package app.data.model

typealias ParcelableState = app.config.model.UpdateConfig
