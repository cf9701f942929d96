/*
 * FeedNews is PostInfo under another name; no conversion between them.
 */
package app.di.factories

typealias FeedNews = PostInfo
