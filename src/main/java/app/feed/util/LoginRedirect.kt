package app.feed.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.auth.dialog.LoginPromptDialogs
import context.ContextProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity

class LoginRedirect(
    private val contextProvider: ContextProvider,
    private val backToLoginUtil: LoginPromptDialogs,
) {
    /**
     * Intent held for replay after login. It is cleared when the login dialog is cancelled.
     */
    var pendingIntent: Intent? = null

    private val mainActivityNames = listOf(MainActivity::class.java.name)

    /**
     * Add animation to activity intent
     */
    fun addAnimationExtras(intent: Intent) {
        intent.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_in_bottom_full)
        intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_out_bottom_full)
    }

    /**
     * Returns true if the intent requires login or targets MainActivity
     */
    fun canOpenWithoutLogin(intent: Intent): Boolean = intent.getBooleanExtra("IS_LOGIN_REQUIRED", false) or mainActivityNames.contains(intent.component?.className)

    /**
     * Start activity with login checking by following condition
     * 1. If there is already a task based on MainActivity, then just start activity
     * 2. If the given context is SplashScreenActivity, then store the intent as pending
     * 3. If redirecting intent targets not MainActivity, then just start activity
     * 4. Otherwise store the pending intent and show the unauthenticated dialog
     */
    fun startWithLoginCheck(ctx: Context?, intent: Intent): Boolean {
        // Falls back to the provider's context when ctx is null. The SplashScreenActivity branch
        // still tests the original ctx, so a null ctx never takes it.
        val context = ctx ?: contextProvider.context
        try {
            // True if any of this app's tasks has MainActivity as its base activity. A missing
            // ActivityManager counts as false.
            val isMainActivityBaseTaskExist = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.appTasks?.let { tasks ->
                tasks.filter { it.taskInfo?.baseActivity != null }.any { task ->
                    task.taskInfo.baseActivity?.className == MainActivity::class.java.name
                }
            } ?: false
            // The extras are added before branching, so an intent kept as pending carries them as
            // well.
            addAnimationExtras(intent)
            when {
                isMainActivityBaseTaskExist -> {
                    context.startActivity(intent)
                    return true
                }
                // Returns false because the intent is only stored here, not started.
                ctx is SplashScreenActivity -> {
                    pendingIntent = intent
                    return false
                }
                // Intents for MainActivity with no MainActivity task show the login dialog instead
                // of starting. This path returns true even though nothing is started.
                mainActivityNames.contains(intent.component?.className) -> {
                    pendingIntent = intent
                    backToLoginUtil.showUnauthenticatedDialogWithCancel(context) { pendingIntent = null }
                    return true
                }
                else -> {
                    context.startActivity(intent)
                    return true
                }
            }
        } catch (_: ActivityNotFoundException) {
            // A missing target activity is swallowed and reported as handled.
            return true
        }
    }
}
