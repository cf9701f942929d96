/*
 * Gives Gson's SerializedName annotation the name ConfigKey, so fields can mark their JSON key
 * with it.
 */
package app.json.mapping.annotation

typealias ConfigKey = com.google.gson.annotations.SerializedName
