package app.module.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.config2.DelegatingController

/** Opens this app's page in the system settings, where the feature a cleanup point asks for is switched on. */
object FeatureLauncher {
    fun launch(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        DelegatingController.startActivity(context, intent)
    }
}
