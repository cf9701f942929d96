/*
 * Another alias of common.util.lazy.factory.LazyFactory, under shared.core.util.lazy.
 */
package shared.core.util.lazy

typealias LazyFactory = common.util.lazy.factory.LazyFactory
