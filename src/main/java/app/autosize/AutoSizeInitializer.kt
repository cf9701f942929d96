/*
 * Registers an androidx.startup step: create stores the given context in the companion's
 * appContext, installs an AdaptListener on the shared AutoSizeConfig, and cancels adaptation for
 * each listed class name that loads.
 */
package app.autosize

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import app.adapt.AdaptListener
import me.jessyan.autosize.AutoSizeConfig

class AutoSizeInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        appContext = context
        val configInstance = AutoSizeConfig.getInstance()

        configInstance.onAdaptListener = AdaptListener()

        // Activities to be excluded from AutoSize adaptation
        val classes = arrayOf<String>()
        // Names that Class.forName cannot load map to null and are skipped below. With the empty
        // array, nothing is excluded.
        val orNull = classes.asIterable().map { name: String ->
            try {
                return@map Class.forName(
                    name
                )
            } catch (e: Exception) {
                return@map null
            }
        }
        for (clazz in orNull) {
            if (clazz != null) {
                configInstance.externalAdaptManager
                    .addCancelAdaptOfActivity(clazz)
            }
        }


        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }
}
