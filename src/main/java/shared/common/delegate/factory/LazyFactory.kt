/*
 * LazyFactory in this package aliases common.util.lazy.factory.LazyFactory.
 */
package shared.common.delegate.factory

typealias LazyFactory = common.util.lazy.factory.LazyFactory
