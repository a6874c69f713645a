/*
 * Base activity that wraps content in an inset-padded frame, applies locale and font scale to the
 * base context, and plays slide transitions whose resources intent extras can replace. onCreate
 * reads those extras, restores the screen name and stat keys, records the theme mode and font
 * scale, and registers the back stack listener and options handlers. onResume delivers pending
 * destinations, starts a stat flush loop that onPause stops, and recreates the activity if theme
 * or font scale changed meanwhile. Menu selections pass through a handler chain that subclasses
 * fill in registerOptionsHandler, and the chain blocks further selections while one is handled.
 */
package app.screen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.analytics.ScreenNameTracker
import app.fontscale.FontScaleStore
import app.playservices.PlayServicesCache
import app.stat2.SinkManager
import app.stat2.StatTracker
import app.theme.ThemeManager
import app.theme.ThemeMode
import app.ui.display.WindowMetricsProvider
import com.meltatra.longtunman.R
import kotlinx.coroutines.launch
import localization.LocaleContextFactory
import localization.LocaleManager
import logging.LogRoot

/**
 * Every lateinit manager must be assigned before onCreate reaches the lines that read it; reading
 * one unassigned throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity : AppCompatActivity(), StatTracker {
    lateinit var themeManager: ThemeManager
    lateinit var languageManager: LocaleManager
    /**
     * Theme mode and font scale captured in onCreate; onResume compares them with current values
     * to decide on recreate().
     */
    private lateinit var activityTheme: ThemeMode
    private var lastFontScale: Float? = null

    /**
     * When non-null, its mode is applied as this activity's local night mode in onCreate.
     */
    open val defaultTheme: ThemeMode? = null
    /**
     * Decides whether display cutout insets are added to the padding of the frame that
     * setContentView builds.
     */
    open val usesInsets = true
    open val isForcePortrait: Boolean = false

    /**
     * Filled from extras in onCreate and handed to onDestinationsChanged on the next onResume,
     * then cleared so a later resume does not deliver them again; both must be non-null to be
     * delivered.
     */
    private var destinations: List<String>? = null
    private var originalUri: Uri? = null

    lateinit var sinkManager: SinkManager
    lateinit var externalAnalyticsUtil: EventTracker
    lateinit var analyticSettingManager: ScreenNameTracker

    lateinit var screenManager: WindowMetricsProvider
    lateinit var fontManager: FontScaleStore


    /**
     * Last name reported by setScreenName; saved and restored so a recreated activity does not
     * report the same name twice.
     */
    private var screenName: String? = null

    /**
     * Defaults; onCreate replaces each with a matching intent extra when present, and
     * isFirstScreen relies on closePageInAnim still holding its default.
     */
    open var openPageInAnim = R.anim.slide_in_right_full
    open var openPageOutAnim = R.anim.slide_out_left_partial
    open var closePageInAnim = R.anim.slide_in_left_partial
    open var closePageOutAnim = R.anim.slide_out_right_partial

    /**
     * Dedup keys for collectStat, built from the stat target's string form plus the id; kept
     * across recreation through saved state.
     */
    private val collectedStats2 = mutableSetOf<String>()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on each resume, so the first flush runs at once; it then re-posts itself until
     * onPause removes it.
     */
    private var periodicStatRunnable = object : Runnable {
        override fun run() {
            // Flush collected stats every 10 seconds while the activity is resumed
            sinkManager.flush()
            mainHandler.postDelayed(this, 10000L)
        }
    }

    /**
     * Activity-local option item handling. Register activity-specific menu item handler(s) here
     * instead of overriding [onOptionsItemSelected]. Derived classes can add custom registrations.
     * base will construct the chain and pass it for registration, then dispatch selections to it.
     */
    interface OptionsItemHandler {
        /** Add a synchronous handler; return true if handled. */
        fun addHandler(handler: (MenuItem?) -> Boolean): OptionsItemHandler

        /** Add a suspendable handling step; [canHandle] is evaluated synchronously. If true,
         * [handleSuspend] is launched asynchronously and treated as handled. */
        fun addSuspendHandler(
            canHandle: (MenuItem?) -> Boolean,
            handleSuspend: suspend (MenuItem?) -> Unit,
        ): OptionsItemHandler
    }

    /**
     * Holds handlers in registration order; dispatch stops at the first that claims the item.
     * onOptionsItemSelected reads enabled and swallows selections while it is false.
     */
    private class OptionsItemHandlerChain : OptionsItemHandler {
        private sealed class HandlerEntry {
            class SyncHandlerEntry(val handle: (MenuItem?) -> Boolean) : HandlerEntry()

            class SuspendHandlerEntry(
                val canHandle: (MenuItem?) -> Boolean,
                val handleSuspend: suspend (MenuItem?) -> Unit,
            ) : HandlerEntry()
        }

        private val handlers = mutableListOf<HandlerEntry>()
        var enabled: Boolean = true

        override fun addHandler(handler: (MenuItem?) -> Boolean): OptionsItemHandler {
            handlers.add(HandlerEntry.SyncHandlerEntry(handler))
            return this
        }

        override fun addSuspendHandler(
            canHandle: (MenuItem?) -> Boolean,
            handleSuspend: suspend (MenuItem?) -> Unit,
        ): OptionsItemHandler {
            handlers.add(HandlerEntry.SuspendHandlerEntry(canHandle, handleSuspend))
            return this
        }

        /**
         * Sync handlers disable the chain for 500 ms after handling, suspend handlers for as long
         * as their coroutine runs; either way the caller gets true at once. Example: a sync
         * handler returning true at time 0 makes every selection before 500 ms return true without
         * dispatch.
         */
        fun dispatch(activity: BaseActivity, item: MenuItem?): Boolean {
            for (entry in handlers) {
                when (entry) {
                    is HandlerEntry.SyncHandlerEntry -> {
                        if (entry.handle(item)) {
                            enabled = false
                            Handler(Looper.getMainLooper()).postDelayed({ enabled = true }, 500)
                            return true
                        }
                    }

                    is HandlerEntry.SuspendHandlerEntry -> {
                        if (entry.canHandle(item)) {
                            // Disable and launch coroutine; re-enable when suspend work completes
                            activity.lifecycleScope.launch {
                                // lifecycleScope starts the coroutine on the main thread, so the
                                // flag is written on the same thread that reads it in
                                // onOptionsItemSelected.
                                enabled = false
                                entry.handleSuspend(item)
                                enabled = true
                            }
                            return true
                        }
                    }
                }
            }
            // No handler claimed the item; onOptionsItemSelected then falls back to the
            // superclass.
            return false
        }
    }

    private val optionsHandlerChain: OptionsItemHandlerChain = OptionsItemHandlerChain()

    /**
     * Hook for derived activities to register option-item handlers.
     * Called once during [onCreate], after base infrastructure is ready
     */
    open fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // no-op by default
    }

    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            // Use the cancel icon on the first fragment of a non-first screen,
            // otherwise fall back to the default up indicator
            if (!isFirstScreen() && supportFragmentManager.backStackEntryCount <= 1) {
                supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(this, R.drawable.ic_cancel_nav)
                )
            } else {
                // A null indicator restores the theme's default up arrow.
                supportActionBar?.setHomeAsUpIndicator(null)
            }
        }
    }

    /**
     * Alternative to setContentView for screens that handle insets themselves: it enables
     * edge-to-edge, installs the caller's listener and calls super directly, skipping the padded
     * FrameLayout wrapper.
     */
    protected fun bindWindowInsets(view: View, listener: OnApplyWindowInsetsListener) {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        super.setContentView(view)
    }

    /**
     * Every view passed here is wrapped in a FrameLayout with the whiteDayNight background, whose
     * padding tracks system bar, IME and, if usesInsets, cutout insets.
     */
    override fun setContentView(view: View?) {
        val frameLayout = FrameLayout(this)
        frameLayout.setBackgroundColor(getColor(R.color.whiteDayNight))
        (view?.parent as? ViewGroup)?.removeView(view)
        // The view is detached from any former parent first, since addView throws for a view that
        // already has one.
        frameLayout.addView(view)
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout) { v, insets ->
            val systemPadding = insets.getInsets(
                WindowInsetsCompat.Type.systemBars().or(WindowInsetsCompat.Type.ime())
                    .or(if (usesInsets) WindowInsetsCompat.Type.displayCutout() else 0)
            )
            v.setPadding(
                systemPadding.left,
                systemPadding.top,
                systemPadding.right,
                systemPadding.bottom
            )
            // Returning CONSUMED stops the insets from reaching the wrapped view, so it is not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }
        super.setContentView(frameLayout)
    }

    override fun collectStat(daoId: String, collectStatTargetData: StatTracker.StatTarget) {
        // Example: a target whose string form is "T" with id "7" gives key "T7"; a second call
        // with the same pair is ignored, even after recreation.
        val stringToAdd = "${collectStatTargetData}$daoId"
        if (!collectedStats2.contains(stringToAdd)) {
            collectedStats2.add(stringToAdd)
            sinkManager.collect(collectStatTargetData.action, collectStatTargetData.target)
        }
    }

    /**
     * Logs every call, but reports to analyticSettingManager only when the name differs from the
     * last one or force is true.
     */
    fun setScreenName(name: String, force: Boolean = false) {
        LogRoot.logInfo("FBScreenName", "----> setScreenName: $name on ${this::class.java.simpleName}")
        if (!force && name == screenName) return
        screenName = name
        analyticSettingManager.trackScreen(this, name)
    }

    /**
     * On API <= 25 the override configuration is reset to the base context's configuration.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        LogRoot.logInfo("ConfigBuilder", "applyOverrideConfiguration " + overrideConfiguration?.fontScale)
        // Example: on API 24 an override carrying fontScale 1.3 is replaced wholesale by the base
        // context's configuration before being passed on; on API 26 and up it passes through
        // unchanged.
        if (overrideConfiguration != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setTo(baseContext.resources.configuration)
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Wraps the base context with the locale and font scale configuration.
     */
    override fun attachBaseContext(context: Context) {
        val factory = LocaleContextFactory.create(context)
        // Use the stored font scale, falling back to the system font scale
        val fontScale = FontScaleStore.getInstance(context).selectedScale
        // A null result from withFontScale is treated like a missing stored scale: both a null
        // selectedScale and a value the factory rejects end in withSystemFontScale.
        if (fontScale == null || factory.withFontScale(fontScale.toFloat()) == null)
            factory.withSystemFontScale()
        val contextWrapper = factory.createContext()
        super.attachBaseContext(contextWrapper)
    }

    override fun finish() {
        super.finish()
        // A task root gets no custom close transition, matching onCreate, which skips the open
        // transition for a task root.
        if (!isTaskRoot) {
            overridePendingTransition(closePageInAnim, closePageOutAnim)
        }
    }

    /**
     * True while closePageInAnim still holds its default, that is, no close-in extra replaced it;
     * screens opened with that extra count as non-first and get the cancel icon.
     */
    open fun isFirstScreen() = closePageInAnim == R.anim.slide_in_left_partial

    /** Receives the destinations and original URI passed to this activity; no-op by default. */
    open fun onDestinationsChanged(destinations: List<String>, originalUri: Uri) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Bound again after each configuration change handled without recreation, as well as in
        // onCreate and onResume.
        screenManager.bindActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored before anything reports, so setScreenName skips a name already sent before
        // recreation and collectStat skips stats already collected.
        screenName = savedInstanceState?.getString(screenNameKey)
        savedInstanceState?.getStringArray(collectListKey)?.let {
            collectedStats2.addAll(it)
        }

        intent.extras?.apply {
            // -1 marks a missing extra; any other value replaces the default resource.
            val inAnim = this.getInt("ACTIVITY_OPEN_PAGE_IN_ANIMATION", -1)
            if (inAnim != -1) openPageInAnim = inAnim
            val outAnim = this.getInt("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", -1)
            if (outAnim != -1) openPageOutAnim = outAnim

            val closePageIn = this.getInt("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", -1)
            if (closePageIn != -1) closePageInAnim = closePageIn
            val closePageOut = this.getInt("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", -1)
            if (closePageOut != -1) closePageOutAnim = closePageOut

            // The array becomes a List; when the extra is absent, destinations is set to null.
            this.getStringArray("ACTIVITY_DESTINATION")?.asList().let {
                destinations = it
            }

            // Only a Uri is kept; any other value type gives null, which blocks delivery in
            // onResume.
            originalUri = this.get("ACTIVITY_ORIGINAL_URI") as? Uri
        }

        // The open transition plays only on a fresh creation, not when restoring from saved state,
        // and never for a task root.
        if (savedInstanceState == null && !isTaskRoot) {
            overridePendingTransition(openPageInAnim, openPageOutAnim)
        }

        // Portrait is forced on non-tablets, and on tablets when isForcePortrait is true;
        // otherwise orientation is left as it is.
        if (!resources.getBoolean(R.bool.tablet) || isForcePortrait)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // These reads need themeManager and fontManager assigned; onResume compares the stored
        // values to detect changes.
        activityTheme = themeManager.getMode()
        lastFontScale = fontManager.selectedScale

        defaultTheme?.let {
            delegate.localNightMode = it.mode
        }

        languageManager.refreshLocale()

        // register listener to change icon on back stack change
        registerBackStackListener()

        // register activity-specific options item handler(s)
        registerOptionsHandler(optionsHandlerChain)

        screenManager.bindActivity(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.apply {
            // A return inside apply leaves onNewIntent itself; both extras are required, and
            // unlike onCreate the destinations are delivered immediately rather than on the next
            // resume.
            val destinations = this.getStringArray("ACTIVITY_DESTINATION")?.asList() ?: return
            val tempOriginalUri = this.get("ACTIVITY_ORIGINAL_URI") as? Uri ?: return
            onDestinationsChanged(destinations, tempOriginalUri)
        }
    }

    /**
     * Final, so subclasses handle items through registerOptionsHandler instead of overriding this.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selections are swallowed while a previous handler keeps the chain disabled.
        return if (this.optionsHandlerChain.enabled) {
            val handled = optionsHandlerChain.dispatch(this, item)
            if (handled) true else super.onOptionsItemSelected(item)
        } else {
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending post of the runnable, stopping the flush loop until the next
        // resume.
        mainHandler.removeCallbacks(periodicStatRunnable)
    }

    override fun onResume() {
        super.onResume()
        screenManager.bindActivity(this)
        PlayServicesCache.checkPlayServices(this)
        // Pending destinations are delivered once, and only if both values were present, then
        // cleared.
        destinations?.let { list -> originalUri?.let { uri -> onDestinationsChanged(list, uri) } }
        destinations = null
        originalUri = null
        mainHandler.post(periodicStatRunnable)


        // Either check may call recreate(); a change made while this activity was in the
        // background rebuilds it, and attachBaseContext then applies the new font scale.
        if (activityTheme != themeManager.getMode())
            recreate()

        if (lastFontScale != fontManager.selectedScale)
            recreate()


        // Show the cancel icon unless this is the first screen
        val actionBar = supportActionBar
        // Complements the back stack listener, which runs only on back stack changes.
        if (actionBar != null && !isFirstScreen()) {
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_cancel_nav))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Together with the restore in onCreate, this keeps screen-name and stat deduplication
        // across recreation.
        outState.putString(screenNameKey, screenName)
        outState.putStringArray(collectListKey, collectedStats2.toTypedArray())
    }

    @Suppress("DEPRECATION")
    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the back dispatcher, so it runs the same registered callbacks as the
        // back button; true marks the up press as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

}
