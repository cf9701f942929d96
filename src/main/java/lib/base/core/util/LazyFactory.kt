/*
 * Gives the common lazy factory type a second name here. Both names refer to one type.
 */
package lib.base.core.util

typealias LazyFactory = common.util.lazy.factory.LazyFactory
