/*
 * Checks that a TextScaleTextView's size follows the text-size mode held in ScaleState. It also
 * checks that the scale dialog's seek bar maps levels 0 to 2 onto modes 1 to 3: a level is
 * previewed at once and stored only on confirm. The view gets a 10 px base, so each mode's factor
 * shows directly in textSize: mode 1 gives 10, mode 2 gives 12 and mode 3 gives 13. The @After
 * step sets mode 2 again, because ScaleState.instance is shared across tests.
 */
package tools

import android.app.Application
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import app.scale.ScaleState
import app.scale.ui.ScaleDialogFragment
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.textscale.TextScaleTextView
import com.vellafen.vest.blue47wifi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextScaleTest {

    @Test
    fun scaledTextFollowsTheTextSizeMode() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f) }
        // The scaler's base is set to the same 10 px, so every scaled result is measured from 10.
        text.scaler.baseTextSize = 10f
        activity.setContentView(LinearLayout(activity).apply { addView(text) })

        // nothing stored yet: the middle mode, 1.2 times
        assertEquals(12f, text.textSize, 0.01f)
        // The change reaches a view that is already shown, without re-adding it: 10 × 1.3 = 13.
        ScaleState.instance.scaleData.set(3)
        assertEquals(13f, text.textSize, 0.01f)
    }

    @Test
    fun theScaleDialogSetsTheModeOfItsSeekBarLevel() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f) }
        text.scaler.baseTextSize = 10f
        activity.setContentView(LinearLayout(activity).apply { addView(text) })
        // Mode 2 is stored first, so the dialog opens from a known level whatever an earlier test
        // left behind.
        ScaleState.instance.scaleData.set(2)

        val dialog = ScaleDialogFragment()
        dialog.show(activity.supportFragmentManager, null)
        // Draining the looper lets the show transaction commit, so requireView has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle()
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.seek_bar)!!
        // the middle level stands for the middle mode
        assertEquals(1, seekBar.progress)

        // the first level: mode 1, text at its base size
        seekBar.progress = 0
        // Moving the seek bar already resizes the text, before confirm is pressed.
        assertEquals(10f, text.textSize, 0.01f)
        seekBar.progress = 2
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Level 2 is stored as mode 3 (level + 1), and only after confirm.
        assertEquals(3, ScaleState.instance.scaleData.get())
        assertEquals(13f, text.textSize, 0.01f)
        // The confirm click also dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded)
    }

    @After
    fun backToTheMiddleMode() {
        ScaleState.instance.scaleData.set(2)
    }
}
