package app.listener

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The Activity a view is shown in: its context, unwrapped until an Activity is found, or null.
 */
object ContextUtils {
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(view: View): Activity? = getActivity(view)
}

/** ContextUtils.findActivity in the extension form the views call it in. */
fun View.findActivity(): Activity? = ContextUtils.getActivity(this)
