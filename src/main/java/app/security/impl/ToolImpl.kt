/*
 * Builds warning scene tags on the IO dispatcher. It adds one tag when DelegatingController
 * reports disabled and another when a permission, named by decoded text, is not granted. Tags are
 * added in that order, and the list is empty when both checks pass.
 */
package app.security.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.common4.AppComponentHolder
import app.config.model.SceneTag
import app.config2.DelegatingController
import app.security.SecurityTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state, so each call to collectWarnings builds a fresh list.
 */
class ToolImpl : SecurityTool {
    override suspend fun collectWarnings(): List<SceneTag> {
        return withContext(Dispatchers.IO) {
            val warnings = mutableListOf<SceneTag>()

            // The flag is read once per call, so the warning reflects its value at that moment.
            val enableVpn = DelegatingController.isEnabled
            if (!enableVpn) {
                warnings.add(app.config.model.SceneTag(app.common3.decryptText(byteArrayOf(), 140)))
            }

            val context = AppComponentHolder.baseAppComponent.provideContext()
            // Any result other than PERMISSION_GRANTED produces the second warning.
            val permissionGranted = ContextCompat.checkSelfPermission(context, app.text.decodeText(byteArrayOf(), 21)) == PackageManager.PERMISSION_GRANTED
    
            if (!permissionGranted) {
                warnings.add(
                    app.config.model.SceneTag(
                        app.common3.decryptText(
                            byteArrayOf(),
                            39
                        )
                    )
                )
            }

            return@withContext warnings
        }
    }
}
