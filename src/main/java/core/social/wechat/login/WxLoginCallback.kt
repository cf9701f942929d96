/*
 * Lets code here refer to ShareLauncher by the name WxLoginCallback.
 */
package core.social.wechat.login

typealias WxLoginCallback = app.share.wechat2.ShareLauncher
