/*
 * Gives the ARouter launcher the name Router for code here.
 */
package core.router.impl.base.launcher

typealias Router = com.alibaba.android.arouter.launcher.ARouter
