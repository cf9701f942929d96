/*
 * Sets up the landing scene numbered 19. showPermissionDialog shows a fragment that reports its
 * result through the given callback, and showLandingFragment shows a header fragment.
 * createSceneInfo builds the scene's info record from strings returned by ooOoooO_2.o0oOo0O0 and
 * Base64Decoder.decodeBase64. Its description ends with a random number, and its summary styles
 * one returned string where it occurs inside another.
 */
package app.cache.qqclean

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.scenes.base.util.FragmentHelper
import app.model2.ActionConsumer as ResultCallback
import com.vellafen.vest.blue47wifi.R.drawable as Drawables
import scenes.landing.ScenesLandingBase as BaseScene
import app.config.model.Rule
import app.config.model.SceneItem as ScenesInfo
import app.landing.header.LandingHeaderEnvelopeFragment as LandingFragment
import app.support.helper.text.TextHelper
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import kotlin.random.Random

class EnvelopeTestScene : BaseScene() {

    @JvmField
    var sceneItems: List<Rule>? = null

    override fun showPermissionDialog(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // The callback is assigned before showFragment is called, and the fragment is placed in
        // the container whose id is group.id.
        EnvelopeTestFragment().also {
            it.finish = callback
            FragmentHelper.instance.showFragment(
                activity.supportFragmentManager, it, group.id, ""
            )
        }
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // Shown in the group.id container with an empty tag, the same way as the permission
        // fragment.
        LandingFragment().also {
            FragmentHelper.instance.showFragment(
                activity.supportFragmentManager, it, group.id, ""
            )
        }
    }

    override fun getWarningIconRes(): Int = Drawables.ic_redpacket_function

    override fun createSceneInfo(): ScenesInfo {
        val title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 73)
        val icon = Base64Decoder.decodeBase64(byteArrayOf(), 220)
        val desDetail = Base64Decoder.decodeBase64(byteArrayOf(), 73)
        val subTitle1 = ooOoooO_2.o0oOo0O0(byteArrayOf(), 244)
        val btnText = Base64Decoder.decodeBase64(byteArrayOf(), 235)
        val precaution = ooOoooO_2.o0oOo0O0(byteArrayOf(), 147)
        // The builder holds the string for key 247 followed by a random integer from 10 to 20
        // inclusive; a draw of 14 ends it with 14. Key 162 is then applied through appendDecoded.
        val des = TextHelper.appendDecoded(
            byteArrayOf(), 162, StringBuilder()
                .append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 247))
                .append((10..20).random(Random))
        )
        val subTitle = ooOoooO_2.o0oOo0O0(byteArrayOf(), 242)
        val desPrecautions = Base64Decoder.decodeBase64(byteArrayOf(), 140)
        val arr = Base64Decoder.decodeBase64(byteArrayOf(), 36)
        val colorStr = ooOoooO_2.o0oOo0O0(byteArrayOf(), 10)
        // An empty string gives 0, which skips all styling below; a non-empty string that
        // parseColor cannot read throws IllegalArgumentException.
        val color: Int = if (colorStr.isEmpty()) 0 else Color.parseColor(colorStr)
        val text =
            SpannableString(desPrecautions)
        // indexOf returns -1 when arr does not occur, which also skips styling.
        val startIndex = desPrecautions.indexOf(arr)
        // Enlarge, color and bold the first occurrence of the highlighted part
        if (color != 0 && startIndex >= 0) {
            // The true argument makes 30 a dp size. A match at 5 with length 4 covers indexes 5 to
            // 8, because the end at 9 is exclusive.
            text.setSpan(
                AbsoluteSizeSpan(
                    30,
                    true
                ), startIndex, startIndex + arr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                ForegroundColorSpan(
                    color
                ), startIndex, startIndex + arr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                StyleSpan(
                    Typeface.BOLD
                ), startIndex, startIndex + arr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The leading 19 is the same value that getBlockedSceneIds adds; only summary is passed by
        // name.
        return ScenesInfo(
            19,
            title,
            icon,
            desDetail,
            subTitle1,
            btnText,
            precaution,
            des,
            subTitle,
            summary = text
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        // The base result is cast and extended in place. Each call appends another 19 without
        // checking for one already present.
        val sceneIds = super.getBlockedSceneIds() as MutableList<Int>
        sceneIds.addAll(listOf(19))
        return sceneIds
    }
}
