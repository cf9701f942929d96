/*
 * A ContentProvider that answers each query with the cursor mapped to that exact uri, and ignores
 * every write. install registers one under the MediaStore authority through Robolectric's shadow
 * resolver, so app queries to MediaStore reach these rows.
 */
package media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.shadows.ShadowContentResolver

/** A MediaStore provider over fixed rows per content uri. */
class MediaRows(private val rows: Map<Uri, Cursor>) : ContentProvider() {
    override fun onCreate() = true
    /**
     * A uri missing from the map yields null. Projection, selection and order are all ignored.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) = rows[uri]
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        fun install(rows: Map<Uri, Cursor>) =
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaRows(rows))
    }
}
