/*
 * Names common.util.lazy.factory.LazyFactory as LazyFactory in this package; same type.
 */
package async.support.util

typealias LazyFactory = common.util.lazy.factory.LazyFactory
