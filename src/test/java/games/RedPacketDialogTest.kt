/*
 * Opens the red packet dialog on a bare activity through showForResult and lets two seconds of
 * looper time pass. It checks the withdraw tip text, then taps close. The result stream must
 * deliver -2 and the dialog must no longer be added.
 */
package games

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.di.AppComponentHolder
import com.mc.cpyr.lib_common.databinding.LibcommonDialogRedPacketBinding
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedPacketDialogTest {

    @Test
    fun closingTheRedPacketDialogAnswersNegativeAndDismissesIt() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An empty arguments bundle is given so the dialog has arguments to read.
        val dialog = RedPacketDialog().apply { arguments = Bundle() }
        var result: Int? = null
        // The subscription is made before the dialog shows, so the result of closing is caught in
        // result.
        dialog.showForResult(activity.supportFragmentManager, "red_packet").subscribe { result = it }
        // Two seconds of looper time let delayed work in the dialog run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val binding = dialog.binding as LibcommonDialogRedPacketBinding
        assertEquals("\u6ee10", binding.tvWithdrawTip.text.toString())

        binding.viewClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Closing must emit -2 and remove the dialog from the fragment manager.
        assertEquals(-2, result)
        assertFalse(dialog.isAdded)
    }
}
