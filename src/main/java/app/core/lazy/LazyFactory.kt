/*
 * Exposes common.util.lazy.factory's LazyFactory in this package under the same name.
 */
package app.core.lazy

typealias LazyFactory = common.util.lazy.factory.LazyFactory
