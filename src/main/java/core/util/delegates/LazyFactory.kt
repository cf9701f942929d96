/*
 * Refers to common.util.lazy.factory.LazyFactory as LazyFactory within this package.
 */
package core.util.delegates

typealias LazyFactory = common.util.lazy.factory.LazyFactory
