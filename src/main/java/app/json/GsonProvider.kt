/*
 * Makes data.json.gson.GsonProvider usable from package app.json under the same name.
 */
package app.json

typealias GsonProvider = data.json.gson.GsonProvider
