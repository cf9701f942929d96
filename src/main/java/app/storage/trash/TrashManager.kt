package app.storage.trash

import java.io.File

/** The recycle bin's copies of removed media, by the path they were copied to. */
class TrashManager private constructor() {

    /** Deletes a recycled copy; true when it is gone. */
    fun delete(path: String?): Boolean {
        path ?: return false
        val file = File(path)
        return file.delete() || !file.exists()
    }

    companion object {
        val instance: TrashManager by lazy { TrashManager() }
    }
}
