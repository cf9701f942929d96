/*
 * RemoteKey and ConfigAlias are both names for Gson's SerializedName annotation.
 */
package ads.config.model

typealias RemoteKey = com.google.gson.annotations.SerializedName

typealias ConfigAlias = com.google.gson.annotations.SerializedName
