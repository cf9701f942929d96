// Stand-in for the vimedia social SDK's result callback (see com/vimedia/social/SocialManager.kt).
package app.social.callback

interface ShareCallback {
    fun onShareResult(shareResult: ShareResult?)
}
