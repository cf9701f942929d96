/*
 * Keeps the texts and listeners that are set before showing in fields and copies them into the
 * wifi_dialog_common layout in onCreateView. It signals dismissal through a PublishSubject.
 * Callers call the setters first, then showAsObservable, which shows the dialog and returns that
 * subject.
 */
package app.network.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vellafen.vest.blue47wifi.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Title, message and two buttons; each button runs its listener and closes the dialog.
 * [showAsObservable] emits once when the dialog goes away.
 */
class WifiDialogFragment : DialogFragment() {

    private var title: CharSequence? = null
    var message: CharSequence? = null
    private var negativeText: CharSequence? = null
    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null
    /**
     * Completes on the first dismissal. After that the same instance emits nothing more, and a
     * late subscriber receives only completion.
     */
    private val dismissed = PublishSubject.create<Unit>()

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setPositiveButton(listener: View.OnClickListener) {
        positiveListener = listener
    }

    fun setNegativeButton(text: CharSequence, listener: View.OnClickListener) {
        negativeText = text
        negativeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.wifi_dialog_common, container, false)
        // A null title or message leaves its TextView empty. These fields are read only when the
        // view is created, so setters called afterwards do not reach the screen.
        view.findViewById<TextView>(R.id.common_title_tv).text = title
        view.findViewById<TextView>(R.id.common_content_tv).text = message
        view.findViewById<TextView>(R.id.btn_negative).apply {
            text = negativeText
            setOnClickListener(DismissOnClickListener(this@WifiDialogFragment))
        }
        view.findViewById<View>(R.id.btn_positive).setOnClickListener(DismissClickListener(this))
        return view
    }

    /**
     * show commits its fragment transaction later, so subscribing right after this returns still
     * catches the dismissal.
     */
    fun showAsObservable(manager: FragmentManager, tag: String?): Observable<Unit> {
        show(manager, tag)
        return dismissed
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed.onNext(Unit)
        dismissed.onComplete()
    }
}
