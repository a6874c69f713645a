/*
 * Starts an activity after copying an optional AnimationConfig's four animation resources into
 * intent extras, which BaseActivity.onCreate reads back to replace its transitions; the object
 * forwards to the same extension.
 */
package app.screen

import android.content.Context
import android.content.Intent

/**
 * Saved-state key for BaseActivity's last reported screen name.
 */
internal val screenNameKey = "BDIT_ACTIVITY_CURRENT_SCREEN_NAME"

internal val collectListKey = "SAVED_STATE_STAT_COLLECT_LIST"

fun Context.startActivityWithAnimations(
    intent: Intent,
    animationConfig: AnimationConfig? = null,
) {
    animationConfig?.apply {
        intent.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", res1)
        intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", res2)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", res3)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", res4)
    }
    startActivity(intent)
}

/**
 * The same calls for callers that name the file: ActivityExtras.launchActivity(...).
 */
object ActivityExtras {
    fun startActivityWithAnimations(receiver: Context, intent: Intent, animationConfig: AnimationConfig? = null) =
        receiver.startActivityWithAnimations(intent, animationConfig)
}
