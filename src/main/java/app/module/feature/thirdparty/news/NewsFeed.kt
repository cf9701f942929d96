/*
 * Empty interface with no members; implementers share only this type.
 */
package app.module.feature.thirdparty.news

interface NewsFeed
