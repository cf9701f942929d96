/*
 * Builds a screen around a spinner whose five entries come from decoder calls, shown through an
 * array adapter with separate item and dropdown layouts. A touch makes the spinner invisible, and
 * any focus change makes it visible again.
 */
package app.cleanup

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import core.resources.cleanup.generated.CleanupResources
import core.resources.cleanup.generated.Ids
import core.util.text.codec.bytes.BytesDecoder
import text.decoding.StringDecoder

class CleanupSpinnerActivity : Activity() {

    lateinit var spinner: Spinner
    lateinit var adapter: ArrayAdapter<String>
    /**
     * The adapter is built over this list, so every entry is added before the adapter exists.
     */
    val items = mutableListOf<String>()

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(CleanupResources.cleanup_app_manager_spiner)

        // Spinner entries are kept encoded
        items += BytesDecoder.decode(byteArrayOf(), 68)
        items += BytesDecoder.decode(byteArrayOf(), 255)
        items += StringDecoder.decodeBytes(byteArrayOf(), 126)
        items += StringDecoder.decodeBytes(byteArrayOf(), 208)
        items += BytesDecoder.decode(byteArrayOf(), 114)

        // This lookup only finds the spinner after setContentView has inflated the layout.
        spinner = findViewById(Ids.spinner1)
        adapter = ArrayAdapter(
            this,
            CleanupResources.simple_spinner_item,
            items,
        )

        // apply returns the same adapter, so the dropdown layout is set before it is attached.
        spinner.adapter = adapter.apply {
            setDropDownViewResource(CleanupResources.simple_spinner_dropdown_item)
        }

        spinner.onItemSelectedListener = SpinnerItemListener()
        spinner.setOnTouchListener(TouchHideListener)
        spinner.setOnFocusChangeListener(FocusShowListener)
    }

    class SpinnerItemListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
        }

        override fun onNothingSelected(
            parent: AdapterView<*>?,
        ) {
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the spinner still handles it after being
     * hidden.
     */
    object TouchHideListener : View.OnTouchListener {
        override fun onTouch(
            v: View,
            event: MotionEvent?,
        ): Boolean {
            v.visibility = View.INVISIBLE
            return false
        }
    }

    object FocusShowListener : View.OnFocusChangeListener {
        override fun onFocusChange(
            v: View,
            hasFocus: Boolean,
        ) {
            // Runs whether focus is gained or lost, since hasFocus is not checked.
            v.visibility = View.VISIBLE
        }
    }
}
