package app.ui.dialog.base.common.drawable.shape

import android.content.Context
import android.graphics.drawable.ColorDrawable

/** A dialog window background of one colour. */
class BackgroundDrawable(context: Context?, color: Int) : ColorDrawable(color)
