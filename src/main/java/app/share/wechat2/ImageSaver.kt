/*
 * Saves a bitmap as PNG at a given path when subscribed, then emits that path so an Observable can
 * run the save.
 */
package app.share.wechat2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class ImageSaver<T>(
    val filePath: String,
    val image: Bitmap
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file: File = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val fileOutputStream: FileOutputStream = FileOutputStream(file)
        // The stream is closed and the bitmap recycled only when compress returns true; the path
        // is still emitted if it returns false.
        if (image.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
            fileOutputStream.flush()
            fileOutputStream.close()
            image.recycle()
        }

        emitter.onNext(filePath)
    }
}
