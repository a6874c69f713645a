/*
 * Base activity that builds its context from the stored locale and font scale, and locks
 * non-tablet devices to portrait. It binds the WindowMetricsProvider and handles back presses
 * itself. While resumed, it flushes sinkManager on a repeating main-thread task. Both lateinit
 * managers must be assigned before onCreate and onResume use them.
 */
package base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.meltatra.longtunman.R
import app.ui.display.WindowMetricsProvider
import app.fontscale.FontScaleStore
import localization.LocaleContextFactory
import app.stat2.SinkManager

abstract class BaseActivity : AppCompatActivity() {

    lateinit var sinkManager : SinkManager

    lateinit var screenManager : WindowMetricsProvider

    val mainHandler = Handler(Looper.getMainLooper())

    // Flushes the sink every 10 seconds while the activity is resumed
    private var periodicTask: Runnable = object : Runnable {
        // Reposts itself after each flush, so it repeats until onPause removes it; onResume runs
        // the first flush at once.
        override fun run() {
            sinkManager.flush()
            mainHandler.postDelayed(this, 10 * 1000L)
        }
    }

    override fun attachBaseContext(context: Context) {
        val factory = LocaleContextFactory
            .create(context)

        val stored = FontScaleStore
            .getInstance(context)
            .selectedScale

        // Falls back to the system font scale when no scale is stored or withFontScale returns
        // null for the stored value.
        if (stored == null || factory.withFontScale(stored.toFloat()) == null) {
            factory.withSystemFontScale()
        }

        // The wrapped context must be handed to super here for the locale and scale to apply to
        // this activity.
        super.attachBaseContext(factory.createContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!resources.getBoolean(R.bool.tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        screenManager.bindActivity(this)

        onBackPressedDispatcher.addCallback {
            // With 2 entries, the handler pops to 1. With 1 or 0 entries, it finishes the activity
            // instead of popping.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(periodicTask)
    }

    override fun onResume() {
        super.onResume()

        // Binds again on every resume, not just in onCreate.
        screenManager.bindActivity(this)
        mainHandler.post(periodicTask)
    }
}
