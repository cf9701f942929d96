/*
 * Builds the tools menu and handles taps on its entries. When the view model is created, a scoped
 * coroutine loads the tool items, sets each item's version from the data source, and publishes
 * them through toolsLiveData. A tap first reports an analytics event labelled by the item's type,
 * then runs that type's action: it may navigate to a routed page with a status-notice fallback,
 * show a settings or permission result through Notifier, or toggle the torch. Unknown types and
 * caught exceptions end in the failure dialog.
 */
package app.tools.menu

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.data.EventBroadcaster
import com.runtime.event.params.helper.EventParams
import com.runtime.text.codec.impl.TextDecoder
import app.main.util.page.openPage
import app.scenes2.SettingsLauncherProvider
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.model.ToolList
import app.cleanup.tools.source.ToolDataSource
import app.cleanup.dialog.FailureDialog
import app.tools.menu.torch.TorchController
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.Notifier
import app.ui.common2.launchScoped
import support.codec.StringDecoder
import support.lifecycle.LiveData2

class ToolsViewModel(
    val toolDataSource: ToolDataSource
) : BaseViewModel() {

    /**
     * Holds the latest loaded ToolList. It stays unset until the load started in init completes.
     */
    val toolsLiveData = LiveData2<ToolList>()

    init {
        // Runs once per instance. Observers get the list only after the suspending load returns.
        launchScoped { toolsLiveData.value = loadToolsData() }
    }

    companion object {
        init {
            // Touches the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 242)
        }
    }

    /**
     * Mutates the source's items in place and wraps them, so the same ToolItem objects end up in
     * the published ToolList.
     */
    suspend fun loadToolsData(): ToolList {
        // A null result from getTools becomes an empty list, so the view model publishes an empty
        // ToolList rather than failing.
        val items = toolDataSource.getTools().orEmpty()
        for (toolItem in items) {
            toolItem.apply {
                // Each item is overwritten using only its type, so two items with the same type
                // get the same version.
                version = toolDataSource.iconFor(type)
            }
        }
        return ToolList(items)
    }

    /**
     * Reports first and then acts, so the event is sent even when the action below fails. The type
     * codes here must match those in the second when; a type handled in only one of them gets the
     * fallback label or the failure dialog.
     */
    fun onToolClick(context: Context, item: ToolItem) {
        // Any type outside the eight codes gets the fallback label but still reaches the else
        // branch below.
        val source = when (item.type) {
            111 -> TextDecoder.decode(byteArrayOf(), 92)
            211 -> TextDecoder.decode(byteArrayOf(), 92)
            311 -> TextDecoder.decode(byteArrayOf(), 207)
            411 -> StringDecoder.decode(byteArrayOf(), 164)
            511 -> StringDecoder.decode(byteArrayOf(), 127)
            611 -> TextDecoder.decode(byteArrayOf(), 218)
            711 -> StringDecoder.decode(byteArrayOf(), 230)
            811 -> TextDecoder.decode(byteArrayOf(), 211)
            else -> TextDecoder.decode(byteArrayOf(), 118)
        }
        // The label goes into the params and is also put under a second decoded key.
        val analyticsEvent = EventParams.paramsWith(byteArrayOf(), 216, source)
        analyticsEvent.put(TextDecoder.decode(byteArrayOf(), 189), source)

        EventParams.report(byteArrayOf(), 213, EventBroadcaster, analyticsEvent)

        // Types 111 and 211 navigate, 511 toggles the torch, the other listed types show a setting
        // result, and anything else shows the failure dialog.
        when (item.type) {
            111 -> {
                try {
                    // An empty decoded route makes the subject null, so the flow skips navigation
                    // and shows the floating status instead. A non-Fragment navigation result does
                    // the same.
                    when (
                        if (TextDecoder.decode(byteArrayOf(), 130).isEmpty()) null else ARouter.getInstance()
                            .build(TextDecoder.decode(byteArrayOf(), 130))
                            .navigation()
                    ) {
                        is Fragment -> openPage(context, TextDecoder.decode(byteArrayOf(), 171))
                        else -> showFloatingStatus(context)
                    }
                } catch (e: Exception) {
                    // This also covers exceptions thrown by openPage and showFloatingStatus, since
                    // they run inside the try.
                    e.printStackTrace()
                    FailureDialog.showFailureDialog(context)
                }
            }

            211 -> {
                try {
                    // Same pattern as type 111 through let: an empty route or a non-Fragment
                    // result falls back to the notification status notice.
                    when (StringDecoder.decode(byteArrayOf(), 51).let { if (it.isEmpty()) null else ARouter.getInstance().build(it).navigation() }) {
                        is Fragment -> openPage(context, TextDecoder.decode(byteArrayOf(), 252))
                        else -> showNotificationStatus(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FailureDialog.showFailureDialog(context)
                }
            }

            311 -> {
                val result =
                    SettingsLauncherProvider
                        .getLauncher()
                        .settings
                        .isMicrophoneGranted(context)
                // The result is appended to the decoded message as text with string concatenation.
                Notifier.showNotice(
                    StringDecoder.decode(byteArrayOf(), 24),
                    StringDecoder.decode(byteArrayOf(), 90) + result
                )
            }

            411 -> {
                val result =
                    SettingsLauncherProvider
                        .getLauncher()
                        .settings
                        .isStorageGranted(context)
                Notifier.showNotice(
                    TextDecoder.decode(byteArrayOf(), 246),
                    StringDecoder.decode(byteArrayOf(), 216) + result
                )
            }

            511 -> {
                // The branch depends only on TorchController.initialized, so a tap turns the torch
                // on when the flag is false and off when it is true.
                if (!TorchController.initialized) {
                    try {
                        TorchController.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FailureDialog.showFailureDialog(context)
                    }
                } else {
                    try {
                        TorchController.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FailureDialog.showFailureDialog(context)
                    }
                }
            }

            611 -> {
                val result =
                    SettingsLauncherProvider
                        .getLauncher()
                        .settings
                        .isBatteryOptimized(context)
                Notifier.showNotice(
                    StringDecoder.decode(byteArrayOf(), 58),
                    TextDecoder.decode(byteArrayOf(), 46) + result
                )
            }

            711 -> {
                val result =
                    SettingsLauncherProvider
                        .getLauncher()
                        .settings
                        .isCameraAllowed(context)
                Notifier.showNotice(
                    TextDecoder.decode(byteArrayOf(), 186),
                    StringDecoder.decode(byteArrayOf(), 83) + result
                )
            }

            811 -> {
                val result =
                    SettingsLauncherProvider
                        .getLauncher()
                        .settings
                        .isOverlayAllowed(context)
                Notifier.showNotice(
                    TextDecoder.decode(byteArrayOf(), 35),
                    StringDecoder.decode(byteArrayOf(), 19) + result
                )
            }

            else -> FailureDialog.showFailureDialog(context)
        }
    }

    /**
     * Builds its message in the same way as the settings branches of onToolClick. It is the
     * fallback for type 211.
     */
    fun showNotificationStatus(context: Context) {
        val notifyStatus =
            SettingsLauncherProvider
                .getLauncher()
                .settings
                .isNotificationEnabled(context)
        Notifier.showNotice(
            TextDecoder.decode(byteArrayOf(), 195),
            TextDecoder.decode(byteArrayOf(), 89) + notifyStatus
        )
    }

    /**
     * This is the fallback for type 111. Because it is called inside that branch's try, its
     * failures also lead to the failure dialog.
     */
    fun showFloatingStatus(context: Context) {
        val floatingStatus =
            SettingsLauncherProvider
                .getLauncher()
                .settings
                .isFloatingEnabled(context)
        Notifier.showNotice(
            TextDecoder.decode(byteArrayOf(), 129),
            TextDecoder.decode(byteArrayOf(), 169) + floatingStatus
        )
    }

}
