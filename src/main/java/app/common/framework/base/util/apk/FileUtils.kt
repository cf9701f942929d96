/*
 * Turns a byte count into readable size text through Formatter.formatFileSize and the application
 * context.
 */
package app.common.framework.base.util.apk

import android.text.format.Formatter
import app.common.framework.base.component.holder.AppComponentHolder

object FileUtils {
    fun formatSize(size: Long): String =
        Formatter.formatFileSize(AppComponentHolder.baseAppComponent.application, size)
}
