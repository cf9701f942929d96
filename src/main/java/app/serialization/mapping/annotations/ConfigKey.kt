/*
 * Gives Gson's SerializedName annotation a second name for this package.
 */
package app.serialization.mapping.annotations

typealias ConfigKey = com.google.gson.annotations.SerializedName
