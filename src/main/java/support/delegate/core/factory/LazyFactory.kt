/*
 * Gives the shared lazy factory type a name in this package.
 */
package support.delegate.core.factory

typealias LazyFactory = common.util.lazy.factory.LazyFactory
