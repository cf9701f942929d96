/*
 * Lets this package use common.util.lazy.factory.LazyFactory as LazyFactory.
 */
package delegate.support.core.factory

typealias LazyFactory = common.util.lazy.factory.LazyFactory
