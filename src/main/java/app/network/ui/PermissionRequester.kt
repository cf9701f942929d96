/*
 * Runs a runtime permission flow for a FragmentActivity and reports a Boolean outcome through
 * ActionConsumer callbacks. showRationaleDialog shows a welcome dialog first. Unless that dialog
 * returns -1, it then shows a second rationale dialog whose emissions lead into
 * requestPermissions. The public requestPermissions returns early on an empty list or a stored
 * privacy flag. Otherwise it requests one special entry by itself before the remaining
 * permissions. The private overload makes the final request and records outcome flags through
 * SpHelper.
 */
package app.network.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.common.config.ConfigValueFactory
import app.common.prefs.SpHelper
import app.data.AppProxy
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import app.welcome.RationaleDialogFragment
import app.welcome.WelcomeFragment
import com.permissions.rx.PermissionBridge as RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOoOoO0.oOOO0oO0.ooOoooO_2

object PermissionRequester {
    private val TAG: String = ooOoooO_2.o0oOo0O0(byteArrayOf(), 224)

    @JvmField
    var requestCount = 0

    fun showRationaleDialog(activity: FragmentActivity, onResult: ActionConsumer<Boolean>) {
        val args = Bundle()
        val fragment = WelcomeFragment().apply {
            arguments = args
        }

        val permissionDialog = fragment.showForResult(activity.supportFragmentManager, Base64Decoder.decodeBase64(byteArrayOf(), 42))
            .observeOn(AndroidSchedulers.mainThread())

        // Results arrive on the main thread. A result of -1 reports true at once, and any other
        // value falls through to the rationale dialog.
        permissionDialog.subscribeBy(onNext = { result ->
            if (result == -1) {
                onResult.accept(true)
            } else {
                showRationaleDialogLegacy(activity, onResult)
            }
        })
    }

    private fun showRationaleDialogLegacy(activity: FragmentActivity, onResult: ActionConsumer<Boolean>) {
        val dialogArgs = Bundle()
        val dialog = RationaleDialogFragment().apply {
            arguments = dialogArgs
        }

        val showResult = dialog.showForResult(activity.supportFragmentManager, ooOoooO_2.o0oOo0O0(byteArrayOf(), 1))
            .observeOn(AndroidSchedulers.mainThread())

        showResult.subscribeBy(
            onNext = {
                requestPermissions(activity, emptyArray(), {}, {
                    onResult.accept(true)
                })
            }
        )
    }

    /**
     * Builds a new logger from ConfigValueFactory on each call. requestPermissions uses it to log
     * every request before any checks run.
     */
    fun createRationaleFragment(): ConfigValueFactory.AdLogger {
        return ConfigValueFactory.create(ooOoooO_2.o0oOo0O0(byteArrayOf(), 19))
    }

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        onRationale: ActionConsumer<Boolean>,
        onResult: ActionConsumer<Boolean>
    ) {
        createRationaleFragment().log(Base64Decoder.decodeBase64(byteArrayOf(), 187))

        // An empty list needs no prompt, so the result is true and onRationale is never called.
        if (permissions.isEmpty()) {
            onResult.accept(true)
            return
        }

        // 检查是否已经隐私同意
        if (AppProxy.isPrivacyAccepted() && SpHelper.getBoolean(Base64Decoder.decodeBase64(byteArrayOf(), 153), false)) {
            EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 108))
            onResult.accept(true)
            return
        }

        val permissionHelper = RxPermissions(activity)

        // The special entry is requested on its own first; the rest follow afterwards
        val isFirstPermissionGroup = permissions.contains(ooOoooO_2.o0oOo0O0(byteArrayOf(), 118))
        // For example, [special, A, B] leaves [A, B], while [special] alone leaves an empty array,
        // which the private overload treats as success.
        val filteredPermissions = permissions.filter { 
            it != ooOoooO_2.o0oOo0O0(byteArrayOf(), 118)
        }.toTypedArray()
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 197))

        // Both branches end in the private overload. onRationale tells the caller whether the
        // special request ran first (true) or not (false).
        if (isFirstPermissionGroup) {
            permissionHelper
                .request(ooOoooO_2.o0oOo0O0(byteArrayOf(), 29))
                .doOnComplete {
                    onRationale.accept(true)
                    requestPermissions(permissionHelper, filteredPermissions, onResult)
                }
                .doOnError { 
                    onRationale.accept(true)
                    requestPermissions(permissionHelper, filteredPermissions, onResult)
                }
                .subscribe({}, {})
        } else {
            onRationale.accept(false)
            requestPermissions(
                permissionHelper,
                filteredPermissions,
                onResult
            )
        }
    }

    private fun requestPermissions(
        helper: RxPermissions,
        permissions: Array<String>,
        onResult: ActionConsumer<Boolean>
    ) {
        // Reached when only the special entry was asked for. It stores true under the same key
        // string the special entry is matched by, then reports success.
        if (permissions.isEmpty()) {
            EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 103))
            SpHelper.putBoolean(ooOoooO_2.o0oOo0O0(byteArrayOf(), 118), true)
            onResult.accept(true)
            return
        }

        // Each emitted Boolean is forwarded after a true flag is stored, so onResult runs once per
        // emission. An error stores false under another key and reports false.
        helper.request(*permissions)
            .subscribeBy(
                onError = { 
                    EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 176))
                    SpHelper.putBoolean(ooOoooO_2.o0oOo0O0(byteArrayOf(), 193), false)
                    onResult.accept(false) 
                },
                onNext = { granted ->
                    EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 234))
                    SpHelper.putBoolean(ooOoooO_2.o0oOo0O0(byteArrayOf(), 22), true)
                    onResult.accept(granted)
                }
            )
    }
}
