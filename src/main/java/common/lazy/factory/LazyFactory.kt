/*
 * Makes the LazyFactory object from common.util.lazy.factory available under this package.
 */
package common.lazy.factory

typealias LazyFactory = common.util.lazy.factory.LazyFactory
