package app.share.wechat2

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.oO0000oO_2
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.oO0000o_2

class ImageSaver<T>(
    val filePath: String,
    val image: Bitmap
) : oO0000oO_2<String> {
    override fun ooOOO0O0(emitter: oO0000o_2<String>) {
        val file: File = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val fileOutputStream: FileOutputStream = FileOutputStream(file)
        if (image.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)) {
            fileOutputStream.flush()
            fileOutputStream.close()
            image.recycle()
        }

        emitter.onNext(filePath)
    }
}
