package app.cache.util

import app.base.di.AppComponentHolder
import java.io.File

/** Where the rule database is downloaded to ([DirectoryHolder.cacheDir]) and kept ([DirectoryHolder.appDir]). */
object DirectoryHelper {

    private const val NAME = "junk_rules.db"

    class DirectoryHolder(val cacheDir: String, val appDir: String)

    fun getDirectoryHolder(): DirectoryHolder {
        val context = AppComponentHolder.baseAppComponent.application
        return DirectoryHolder(File(context.cacheDir, NAME).path, context.getDatabasePath(NAME).path)
    }
}
