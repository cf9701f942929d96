package tools

import android.app.Application
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.scale.ScaleState
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.textscale.TextScaleTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextScaleTest {

    @Test
    fun scaledTextFollowsTheTextSizeMode() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 10f) }
        text.scaler.baseTextSize = 10f
        activity.setContentView(LinearLayout(activity).apply { addView(text) })

        // nothing stored yet: the middle mode, 1.2 times
        assertEquals(12f, text.textSize, 0.01f)
        ScaleState.instance.scaleData.set(3)
        assertEquals(13f, text.textSize, 0.01f)
    }
}
