/*
 * Lets network code here use the shared HttpClients under the same name.
 */
package app.common.lib.core.network

typealias HttpClients = app.data.net.core.http.client.HttpClients
