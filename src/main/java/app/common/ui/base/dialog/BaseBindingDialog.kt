/*
 * Turns the base binding dialog into a bottom sheet that fills the window's width and height on a
 * transparent window background. Subclasses supply peekHeight, maxHeight and the sheet background,
 * and onStart applies them to the sheet view of the BottomSheetDialog.
 */
package app.common.ui.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Binding dialog shown as a bottom sheet: it opens at [peekHeight], is [maxHeight] tall and is
 * drawn on the background made by [createBackground].
 */
abstract class BaseBindingDialog : app.common.base.ui.dialog.BaseBindingDialog() {

    abstract val peekHeight: Int

    abstract val maxHeight: Int

    abstract fun createBackground(): Drawable?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * This runs on every start, so the heights and background are set again each time the dialog
     * comes back into view.
     */
    override fun onStart() {
        super.onStart()
        // Returns with nothing changed if the dialog is not a BottomSheetDialog, for example when
        // a subclass builds another kind in onCreateDialog.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        // peekHeight is set on the behavior before the sheet lookup, so it still applies when no
        // sheet view is found.
        sheetDialog.behavior.peekHeight = peekHeight
        val sheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        // A null background keeps whatever background the sheet already has.
        createBackground()?.let { sheet.background = it }
        // A maxHeight of 0 or less keeps the sheet's own height. For example, a maxHeight of 1200
        // makes the sheet 1200 px tall.
        if (maxHeight > 0) {
            sheet.layoutParams = sheet.layoutParams.apply { height = maxHeight }
        }
    }
}
