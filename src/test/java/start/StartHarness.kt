package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The start command: boots the app as Android does (Application from the manifest, its content
 * providers before Application.onCreate (see [StartRunner]), then the launcher activity, or the
 * activity or fragment class given in -Dstart.open; a Runnable named in -Dstart.setup first puts
 * the data in), performs the steps in -Dstart.steps ("click:idName", "type:idName=text", comma
 * separated), lets the main looper run (and -Dstart.wait milliseconds), prints the visible view tree and writes a PNG of the screen
 * (-Dstart.png).
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHarness {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // a disk as a phone has one (Robolectric's StatFs reports none)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        System.getProperty("start.setup")?.let { (Class.forName(it).getDeclaredConstructor().newInstance() as Runnable).run() }
        val open = System.getProperty("start.open").orEmpty()
        val activity = when {
            open.isEmpty() -> launch(Class.forName(launcherClass()))
            Fragment::class.java.isAssignableFrom(Class.forName(open)) -> hostFragment(Class.forName(open))
            else -> launch(Class.forName(open))
        }
        current = activity
        idle()
        for (step in System.getProperty("start.steps").orEmpty().split(',').filter { it.isNotBlank() }) {
            val (kind, arg) = step.split(':', limit = 2)
            when (kind) {
                "click" -> find(arg)?.performClick() ?: println("step $step: no view $arg")
                "type" -> {
                    val (id, text) = arg.split('=', limit = 2)
                    (find(id) as? TextView)?.setText(text) ?: println("step $step: no text view $id")
                }
            }
            idle()
        }
        // -Dstart.wait lets the given milliseconds pass on the main looper (delayed work, animations)
        val end = SystemClock.uptimeMillis() + java.lang.Long.getLong("start.wait", 0L)
        do {
            settle(end)
            val next = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis()
            val moved = SystemClock.uptimeMillis() < end && SystemClock.setCurrentTimeMillis(if (next == 0L || next > end) end else next)
        } while (moved)
        println("== ${app.javaClass.name} / ${activity.javaClass.name}")
        shadowOf(app).nextStartedActivity?.let { println("== started: ${it.component?.className}") }
        // how many events the statistics SDK stand-in was handed (their names are mostly hidden)
        println("== statistics events: ${com.vimedia.tj.TJManager.getInstance().events.size}")
        roots(activity).forEach { dump(it, 0) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen written to ${png.absolutePath}")
    }

    private fun launcherClass(): String {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return app.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name
    }

    private fun launch(cls: Class<*>): Activity {
        @Suppress("UNCHECKED_CAST")
        // an activity the setup started is opened with the intent it was started with
        val started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.takeIf { it.component?.className == cls.name }
            ?.also { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        return Robolectric.buildActivity(cls as Class<Activity>, started).setup().get()
    }

    private fun hostFragment(cls: Class<*>): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, cls.getDeclaredConstructor().newInstance() as Fragment).commitNow()
        return host
    }

    // the main looper runs for about a second, so loads on background threads can post their results
    private fun idle() {
        val until = SystemClock.uptimeMillis() + FRAMES
        repeat(40) { settle(until); Thread.sleep(25) }
    }

    /**
     * Runs the main looper's tasks that are due; each frame moves its clock on, so a page that asks
     * for frames for ever (the looper never empties) runs until the clock passes [until], not for ever.
     */
    private fun settle(until: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        while (!looper.isIdle && SystemClock.uptimeMillis() <= until) looper.runOneTask()
    }

    private var current: Activity? = null

    private companion object {
        /** How far frames may move the main looper's clock in one [idle] (ms). */
        const val FRAMES = 5_000L
    }

    private fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun find(idName: String): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        if (id == 0) return null
        val activity = current
        return ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView?.findViewById<View>(id) }.firstOrNull()
            ?: activity?.window?.decorView?.findViewById(id)
    }

    private fun dump(view: View, depth: Int) {
        val idName = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (view.isShown) "shown" else "hidden"
        println("  ".repeat(depth) + "${view.javaClass.simpleName} #$idName$text [$shown]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
