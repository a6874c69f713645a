package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The app's start on this machine (README, "Start"): Robolectric hosts the real Application (as TestLongTunManApplication,
 * which points the app's own server-address setting at the stand-in server on 127.0.0.1 before the app starts); the
 * manifest's launcher opens and the app goes
 * where it goes. What the screen then shows is saved as target/start.png and target/start.txt (the view tree's text).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        run {
            // Frames come as the clock moves on (idleFor), not at once: the splash holds its first frame back (its
            // pre-draw listener) until it is ready, and each held frame asks for the next, so an idle() that runs
            // every frame due would never end while it shows.
            ShadowChoreographer.setPaused(true)
            val app = RuntimeEnvironment.getApplication()
            var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            var quietSince = System.currentTimeMillis()
            val end = quietSince + (System.getProperty("start.seconds") ?: "30").toLong() * 1000
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 5000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val next = shadowOf(app).nextStartedActivity
                if (next != null) {
                    activity = open(next)
                    quietSince = System.currentTimeMillis()
                } else {
                    Thread.sleep(100)
                }
            }
            save(activity)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        println("start: ${intent.component?.className} ${intent.extras?.keySet() ?: ""}")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = StringBuilder("${activity.javaClass.name}\n")
        dump(root, 0, text)
        File("target/start.txt").writeText(text.toString())
        println(text)
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
