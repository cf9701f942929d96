/*
 * The flow runs inflate, then window setup in onStart, then a single result on dismiss:
 * showForResult arms a subject, setResultCode updates the pending code, and onDismiss emits it
 * once and completes.
 */
package app.common.base.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Dialog whose content is the data binding made by [onCreateView]. The window takes the size,
 * gravity, background and animations the subclass gives; the code set by [setResultCode] is handed to
 * [showForResult] subscribers when the dialog goes away.
 */
abstract class BaseBindingDialog : DialogFragment() {

    /**
     * Pending result, reset to 0 each time showForResult runs, so a dialog dismissed without
     * setResultCode reports 0.
     */
    private var resultCode = 0
    /**
     * Non-null only between showForResult and dismissal; a plain show leaves it null, so nothing
     * is emitted.
     */
    private var resultSubject: PublishSubject<Int>? = null

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null binding gives the fragment no view.
        val binding = onCreateView(inflater, container) ?: return null
        val variableId = getVariableId()
        // Only a positive id binds the dialog as a variable; the default of -1 skips this step.
        if (variableId > 0) {
            binding.setVariable(variableId, this)
        }
        return binding.root
    }

    open fun getDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getDialogGravity(): Int = Gravity.CENTER

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getWindowAnimations(): Int = -1

    open fun getVariableId(): Int = -1

    open fun setupWindow(window: Window) {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the hooks are reapplied when the dialog returns; with no window
        // all hooks are skipped.
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(getDialogGravity())
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        val animations = getWindowAnimations()
        // Only a positive style resource is applied; the default of -1 keeps the theme's
        // animations.
        if (animations > 0) {
            window.setWindowAnimations(animations)
        }
        // Called last, so subclass changes override the defaults set above.
        setupWindow(window)
    }

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        // A PublishSubject reaches only subscribers present at dismissal, so callers must
        // subscribe right after this returns.
        val subject = PublishSubject.create<Int>()
        resultSubject = subject
        resultCode = 0
        show(manager, tag)
        return subject
    }

    fun display(manager: FragmentManager, tag: String?): Observable<Int> = showForResult(manager, tag)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultSubject?.let {
            // Cleared before emitting, so a second dismiss, or one triggered from a subscriber,
            // emits nothing more.
            resultSubject = null
            it.onNext(resultCode)
            it.onComplete()
        }
    }
}
