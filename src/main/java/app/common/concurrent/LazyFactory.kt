/*
 * Lets code in this package use the shared LazyFactory under the same name.
 */
package app.common.concurrent

typealias LazyFactory = common.util.lazy.factory.LazyFactory
