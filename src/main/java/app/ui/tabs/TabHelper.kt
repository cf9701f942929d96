/*
 * Creates tab widgets, their option lists and a confirmation dialog, and hands out fixed integer
 * code lists for three tabs. Option lists are KeyedEntry objects that pair a label with a flag and
 * a callback, and only the first entry of each list built here is flagged true. The dialog message
 * joins decoded text with the item count and a unit.
 */
package app.ui.tabs

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import app.core.di.component.base.holder.AppComponentHolder
import app.model2.MediaItem
import app.model3.KeyedEntry
import app.lottie.codec.Base64Decoder.decodeBase64
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import lib.strings.StringDecoder.decodeString

class TabHelper {

    fun createTab(title: String, items: List<KeyedEntry>): TxTab {
        // The widget is built on the application taken from AppComponentHolder, so creating it
        // needs no activity.
        return TxTab(AppComponentHolder.baseAppComponent.application).apply {
            setupWithTabLayout(TxTab.TabItem(title, items))
        }
    }

    fun buildTabItems(onClear: () -> Unit, onDelete: () -> Unit): List<KeyedEntry> {
        val items = mutableListOf<KeyedEntry>()
        // Order matters here: the clear entry comes first and alone carries true, and
        // buildAltTabItems keeps the same layout with other labels.
        items.add(KeyedEntry(decodeString(byteArrayOf(), 213), true, onClear))
        items.add(KeyedEntry(decodeString(byteArrayOf(), 118), false, onDelete))
        return items
    }

    /**
     * With three items and unit u, the coloured run is "3" followed by u, and
     * SPAN_EXCLUSIVE_INCLUSIVE lets text appended at its end join the span.
     */
    fun showConfirmDialog(
        activity: FragmentActivity,
        items: List<MediaItem>,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        unit: String
    ) {
        // The item count and the trailing text each get their own colour span
        val message = SpannableStringBuilder()
            .append(decodeString(byteArrayOf(), 75))
            .append(items.size.toString() + unit, colorSpan(decodeBase64(byteArrayOf(), 216)), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            .append(decodeString(byteArrayOf(), 37), colorSpan(decodeString(byteArrayOf(), 151)), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // The dialog is shown through the activity's support fragment manager, and both callbacks
        // reach the dialog bean unchanged.
        NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                title = decodeBase64(byteArrayOf(), 74),
                msg = message,
                btnPrimary = decodeBase64(byteArrayOf(), 53),
                btnSecondary = decodeString(byteArrayOf(), 102),
                onConfirm = onConfirm,
                onCancel = onCancel,
            )
        ).show(activity.supportFragmentManager, decodeString(byteArrayOf(), 67))
    }

    // A hidden (empty) colour leaves the text uncoloured
    private fun colorSpan(color: String): Any = if (color.isEmpty()) Any() else ForegroundColorSpan(Color.parseColor(color))

    fun buildAltTabItems(onClear: () -> Unit, onDelete: () -> Unit): List<KeyedEntry> {
        val items = mutableListOf<KeyedEntry>()
        items.add(KeyedEntry(decodeString(byteArrayOf(), 14), true, onClear))
        items.add(KeyedEntry(decodeBase64(byteArrayOf(), 235), false, onDelete))
        return items
    }

    /**
     * The first tab gets 1 and 2, the second 4 and 8 and the third 16 up to 512, so no code
     * appears in two lists.
     */
    fun getFirstTabCodes(): ArrayList<Int> {
        val codes = ArrayList<Int>()
        codes.add(1)
        codes.add(2)
        return codes
    }

    fun getThirdTabCodes(): ArrayList<Int> = arrayListOf(16, 32, 64, 128, 256, 512)

    /**
     * Labels stay empty, only the action at index 0 is flagged true, and passing no actions yields
     * an empty list.
     */
    fun thirdTabOptions(vararg actions: () -> Unit): List<KeyedEntry> =
        actions.mapIndexed { i, action -> KeyedEntry("", i == 0, action) }

    fun getSecondTabCodes(): ArrayList<Int> {
        val codes = ArrayList<Int>()
        codes.add(4)
        codes.add(8)
        return codes
    }
}
