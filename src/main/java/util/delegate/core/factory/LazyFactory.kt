/*
 * Gives the shared lazy factory type a name in this package.
 */
package util.delegate.core.factory

typealias LazyFactory = common.util.lazy.factory.LazyFactory
