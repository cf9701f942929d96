package app.console.state

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.lottie.codec.Base64Decoder
import com.tencent.mmkv.MMKV
import core.text.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Counts the runs; once the count reaches the threshold, each run shows either
 * the text input dialog or, when the stored flag is set, the clickable dialog.
 */
class DialogViewBinder(private val activity: FragmentActivity) : Runnable {

    private val key = StringDecoder.decode(byteArrayOf(), 69)
    private val threshold = 8
    private var tick = 0
    private val kv: MMKV = MMKV.defaultMMKV()
    private var dialog: AlertDialog? = null

    val store: MMKV
        get() = kv

    val contextSource: String
        get() = key

    fun reload() = run()

    override fun run() {
        tick++
        if (tick < threshold) return
        if (activity.isDestroyed) return
        if (!kv.decodeBool(key)){
            if (dialog==null){
                val et = EditText(activity).apply {
                    hint = StringDecoder.decode(byteArrayOf(), 83)
                    inputType = android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                    filters = arrayOf(android.text.InputFilter.LengthFilter(20))
                }
                dialog= AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(Base64Decoder.decode(byteArrayOf(), 152))
                    .setView(et)
                    .setPositiveButton(StringDecoder.decode(byteArrayOf(), 45), ConfirmClickListener(this,et))
                    .show()
            }else{
                if (!dialog!!.isShowing){
                    dialog?.show()
                }
            }
        }else{
            showClickableDialog()
        }
    }

    fun showClickableDialog() {
        // The dialog's result is not used.
        ClickableDialog().showForResult(activity.supportFragmentManager, Base64Decoder.decode(byteArrayOf(), 33))
            .subscribeBy(onNext = { })
    }
}
