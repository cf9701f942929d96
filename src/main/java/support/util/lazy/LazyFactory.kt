/*
 * Gives the shared lazy factory type a name in this package.
 */
package support.util.lazy

typealias LazyFactory = common.util.lazy.factory.LazyFactory
