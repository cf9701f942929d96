/*
 * Names ARouter's launcher Router in this package; it adds no behaviour.
 */
package app.router.core.launcher.api

typealias Router = com.alibaba.android.arouter.launcher.ARouter
