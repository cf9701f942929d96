/*
 * Another name for common.util.lazy.factory.LazyFactory, for code in this package.
 */
package core.util.delegate

typealias LazyFactory = common.util.lazy.factory.LazyFactory
