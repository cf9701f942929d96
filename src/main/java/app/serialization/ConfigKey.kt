/*
 * Another name for Gson's SerializedName annotation, usable on fields under this name.
 */
package app.serialization

typealias ConfigKey = com.google.gson.annotations.SerializedName
