/*
 * Lets code here use Glide's RequestManager under the name GlideRequests.
 */
package app.common.glide

typealias GlideRequests = com.bumptech.glide.RequestManager
