/*
 * Names ARouter's launcher Router in this package; it adds no behaviour.
 */
package app.router.core.impl.launcher

typealias Router = com.alibaba.android.arouter.launcher.ARouter
