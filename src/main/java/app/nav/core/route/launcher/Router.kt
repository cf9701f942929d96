/*
 * Lets this package name the ARouter launcher class as Router.
 */
package app.nav.core.route.launcher

typealias Router = com.alibaba.android.arouter.launcher.ARouter
