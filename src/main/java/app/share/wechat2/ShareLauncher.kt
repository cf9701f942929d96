/*
 * Handles a share result. Code 1 starts a SocialManager user-info update, whose reply goes to a
 * ShareResultReporter holding a new AccessToken. Any other result is logged, its message is shown
 * as a toast when a context is available, and the manager's login listener gets -104.
 */
package app.share.wechat2

import android.content.Context
import android.widget.Toast
import app.auth.oauth.model.AccessToken
import app.social.callback.ShareCallback
import app.social.callback.ShareResult
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager

class ShareLauncher(
    val manager: WXManager
) : ShareCallback {
    override fun onShareResult(shareResult: ShareResult?) {
        WXManager.logger.debug(
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 201) + shareResult + "]"
        )
        // Only code 1 counts as success; a null result takes the failure branch.
        if (shareResult != null && shareResult.code == 1) {
            val shareInfo = AccessToken()
            SocialManager
                .getInstance()
                .updateUserInfo(1,
                    ShareResultReporter(
                        manager,
                        shareInfo
                    )
                )
        } else {
            WXManager.logger.debug(
                StringBuilder().append(
                    ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(
                        byteArrayOf(),
                        41
                    )
                ).append(shareResult?.message).append(']').toString()
            )
            if (shareResult != null) {
                // contextRef may yield null, in which case the toast is skipped but the listener
                // is still told.
                val context: Context? = manager.contextRef.get()
                if (context != null) {
                    val toast = Toast.makeText(context, shareResult.message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            manager.loginListener?.onResult(-104, null)
        }
    }
}
