package app.rating

import android.app.Activity
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltatra.longtunman.R
import app.ui.alert.AlertFactory
import java.util.Calendar

/**
 * Controls the app store rating prompt, it will prompt for rating when:
 * - User never rated
 * - User opened the app at least 5 times
 * The rating state is reset 2 days after the user tapped 'rating me later'
 */
class RatingPrompt(
    private val prefs: SharedPreferences,
    private val alertDialog: AlertFactory
) {

    companion object {
        private const val RATING_LATER_TIME_KEY = "LAST_RATING_LATER_TIME"
        private const val HAS_RATED_KEY = "HAS_RATED"
        private const val APP_OPEN_CNT = "APP_OPEN_CNT"
    }

    private val ratingDelayDays = 2

    private fun clearRatingState() {
        prefs.edit {
            putLong(RATING_LATER_TIME_KEY, 0L)
            putBoolean(HAS_RATED_KEY, false)
            putInt(APP_OPEN_CNT, 0)
        }
    }

    private fun isRatingLaterDue(): Boolean {
        val lastTappedLaterTime = prefs.getLong(RATING_LATER_TIME_KEY, 0L)
        // Zero is also what clearRatingState writes, so it means no 'later' delay is running and
        // nothing is due.
        if (lastTappedLaterTime == 0L) {
            return false
        }
        try {
            val currentTime = Calendar.getInstance()
            val pastTime = Calendar.getInstance().apply {
                timeInMillis = lastTappedLaterTime
                // If 'later' was tapped at 10:00 on day 1, adding 2 days makes the prompt due from
                // 10:00 on day 3.
                add(Calendar.DATE, ratingDelayDays)
            }

            // Reaching the exact instant counts as due.
            return pastTime <= currentTime
        } catch (_: Exception) {
            // do nothing
        }

        return false
    }

    fun resetOpenCount() {
        prefs.edit { putInt(APP_OPEN_CNT, 0) }
    }

    /**
     * Tracks the app open count while the app has not been rated
     */
    fun countAppOpen() {
        // The reset runs before HAS_RATED_KEY is read. It sets that flag back to false, so this
        // open is counted toward a new prompt.
        if (isRatingLaterDue()) clearRatingState()
        if (!prefs.getBoolean(HAS_RATED_KEY, false)) {
            // Counting stops once HAS_RATED_KEY is true, so the count stays frozen until the state
            // is cleared.
            val openCount = prefs.getInt(APP_OPEN_CNT, 0) + 1
            prefs.edit { putInt(APP_OPEN_CNT, openCount) }
        }
    }

    /**
     * @return whether app store rating alert should be prompted
     */
    fun shouldPromptRating(): Boolean {
        val hasRated = prefs.getBoolean(HAS_RATED_KEY, false)
        val openCount = prefs.getInt(APP_OPEN_CNT, 0)

        // True from the fifth counted open onward, and only while the rated flag is unset.
        return !hasRated && openCount >= 5
    }

    /**
     * Shows the app store rating alert to the user
     * @param onClickOk user tapped 'rate me' button
     * @param onClickCancel user tapped 'later' button
     */
    fun showRatingDialog(
        activity: Activity,
        onClickOk: () -> Unit = {},
        onClickCancel: () -> Unit = {}
    ) {
        // Prevent future rating prompts in either case of 'rate me' or 'later' pressed
        prefs.edit { putBoolean(HAS_RATED_KEY, true) }

        val dialogTitle = activity.getString(R.string.rating_me_dialog_title)
        val dialogDesc = activity.getString(R.string.rating_me_dialog_desc)
        val dialogOk = activity.getString(R.string.rating_me_dialog_rate)

        alertDialog.decisionDialog(
            activity = activity,
            dialogKey = "app_rating",
            title = dialogTitle,
            message = dialogDesc,
            positiveButton = dialogOk,
            onClickCancel = null
        )
            .setPositiveCallback(onClickOk)
            .setNegativeCallback {
                prefs.edit { putLong(RATING_LATER_TIME_KEY, System.currentTimeMillis()) }
                onClickCancel()
            }
            .show()
    }
}
