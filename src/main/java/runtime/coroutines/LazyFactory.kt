/*
 * LazyFactory here names common.util.lazy.factory.LazyFactory.
 */
package runtime.coroutines

typealias LazyFactory = common.util.lazy.factory.LazyFactory
