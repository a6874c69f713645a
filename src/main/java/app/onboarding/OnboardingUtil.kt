package app.onboarding

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The once-shown hints of the screens with a menu bar: a screen's hint is due until the user first
 * touches, dismisses or closes it there, and that is kept in the app's shared preferences, one flag
 * per screen (the host's class name).
 */
object OnboardingUtil {
    private const val PREFERENCES = "onboarding"

    /** Whether the hint of the screen named by key is still to be shown. */
    fun isDue(context: Context, key: String): Boolean =
        !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false)

    private fun markSeen(context: Context?, key: String) {
        context?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, true)?.apply()
    }

    private fun keyOf(host: Any): String = host.javaClass.name

    private fun markSeen(fragment: Fragment) = markSeen(fragment.context, keyOf(fragment))

    private fun onTouch(fragment: Fragment, event: MotionEvent?) {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) markSeen(fragment)
    }

    fun dismiss(fragment: Fragment) = markSeen(fragment)

    fun dispatchBack(fragment: Fragment) = markSeen(fragment)

    fun handleMenuClosed(fragment: Fragment) = markSeen(fragment)

    fun handleTouch(fragment: Fragment, event: MotionEvent?) = onTouch(fragment, event)

    fun handleTouchIntercept(fragment: Fragment, event: MotionEvent?) = onTouch(fragment, event)

    fun dispatchTouch(fragment: Fragment, event: MotionEvent?) = onTouch(fragment, event)

    /** After a reload: whether the screen's hint is still due. */
    fun retry(fragment: Fragment): Boolean = fragment.context?.let { isDue(it, keyOf(fragment)) } ?: false

    fun handleRefreshComplete(fragment: Fragment): Boolean = retry(fragment)

    /** A touch on a menu list view marks the hint of the screen it sits in, keyed by the view's class. */
    fun onMotionEvent(view: View, event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) markSeen(view.context, keyOf(view))
    }
}
