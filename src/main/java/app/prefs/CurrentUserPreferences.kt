/*
 * Keeps settings for the signed-in user in a separate private file, pref_data_currentuser, which
 * also records its owner's id under its own key. Every setter routes through editPreferences,
 * which writes only while the provider reports a user id and otherwise drops the edit without
 * notice. Getters read the file without checking the user, so after a user switch they can return
 * the previous user's values until clearPrefsIfUserChanged runs. That method wipes the file and
 * records the new owner when the ids differ.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class CurrentUserPreferences(
    private val context: Context,
    private val currentUserProvider: CurrentUserProvider2
) {
    /**
     * Supplies the id that both gates writes and reveals a change of owner; null means no user is
     * signed in.
     */
    interface CurrentUserProvider2 {
        fun getCurrentUserId(): String?
    }

    private val currentUserPrefs: SharedPreferences
        get() = context.getSharedPreferences("pref_data_currentuser", Context.MODE_PRIVATE)

    fun setSolteBexCouponDialogTime(time: Long) {
        editPreferences {
            this?.putLong("boost_detail_coupon_dialog_time", time)
        }
    }

    fun setCreditCardSuggestionTime(time: Long) {
        editPreferences {
            this?.putLong("credit_card_suggestion_time", time)
        }
    }

    /**
     * Both branches write the same key; when page is null, null is passed to putString.
     */
    fun setInvestDiscussionPreferredPage(page: String?) =
        editPreferences {
            page?.let { this?.putString("invest_discussion_preferred_page", it) } ?: run { this?.putString("invest_discussion_preferred_page", null) }
        }

    /**
     * Each page gets its own key built from its id, so pageId "42" is stored under
     * latest_boosted_business_id_of_page_42.
     */
    fun setLatestBoostedBusinessIdOfPage(businessId: String, pageId: String) {
        editPreferences {
            this?.putString("latest_boosted_business_id_of_page_$pageId", businessId)
        }
    }

    fun setTopicRecommendedQuestion(value: Boolean) {
        editPreferences {
            this?.putBoolean("topic_recommended_question", value)
        }
    }

    fun setTopicRecommendedVoucher(value: Boolean) {
        editPreferences {
            this?.putBoolean("topic_recommended_voucher", value)
        }
    }

    fun setSuggestCategoryMenuTime(calendar: Calendar) {
        editPreferences {
            this?.putLong("suggest_category_menu_time", calendar.timeInMillis)
        }
    }

    fun setSuggestionTime(time: Long) {
        editPreferences {
            this?.putLong("suggestion_time", time)
        }
    }

    // Without a signed-in user the block runs with a null editor, so nothing is stored.
    fun editPreferences(block: SharedPreferences.Editor?.() -> Unit) {
        // The user id is checked on each call, so a write made right after sign-out is dropped.
        if (currentUserProvider.getCurrentUserId() != null) {
            currentUserPrefs.applyEdit(block)
        } else {
            block(null)
        }
    }

    fun getSolteBexCouponDialogTime(): Long =
        currentUserPrefs.getLong("boost_detail_coupon_dialog_time", 0)

    fun getSyteVanCouponDialogTime(): Long =
        currentUserPrefs.getLong("boost_manager_coupon_dialog_time", 0)

    fun getCreditCardSuggestionTime(): Long =
        currentUserPrefs.getLong("credit_card_suggestion_time", 0)

    fun getInvestDiscussionPreferredPage(): String? =
        currentUserPrefs.getString("invest_discussion_preferred_page", null)

    fun getLatestBoostedBusinessIdOfPage(pageId: String): String? =
        currentUserPrefs.getString("latest_boosted_business_id_of_page_$pageId", null)

    fun getTopicRecommendedQuestion(): Boolean =
        currentUserPrefs.getBoolean("topic_recommended_question", true)

    fun getTopicRecommendedVoucher(): Boolean =
        currentUserPrefs.getBoolean("topic_recommended_voucher", true)

    /**
     * Builds a fresh Calendar and sets it to the stored millis, so an unset value gives a Calendar
     * at the epoch rather than at the current time.
     */
    fun getSuggestCategoryMenuTime(): Calendar =
        Calendar.getInstance().apply { timeInMillis = currentUserPrefs.getLong("suggest_category_menu_time", 0) }

    fun getSuggestionTime(): Long =
        currentUserPrefs.getLong("suggestion_time", 0)

    /**
     * With owner "A" and current user "B", every key is cleared and "B" is stored. A null current
     * user leaves the file as it is. A missing owner reads as an empty string, so the first
     * signed-in user triggers a clear.
     */
    fun clearPrefsIfUserChanged() {
        val currentUserId = currentUserPrefs.getString("pref_data_currentuser_owner", "")
        val currentValue = currentUserProvider.getCurrentUserId()

        // Check if the user ID has changed
        if (currentValue != null && currentValue != currentUserId) {
            // Clear all values and record the new owner
            currentUserPrefs.applyEdit {
                // clear() and the put share one editor, which applies clear before the puts, so
                // the new owner key survives the wipe.
                clear()
                putString("pref_data_currentuser_owner", currentValue)
            }
        }
    }

    fun setSyteVanCouponDialogTime(time: Long) {
        editPreferences {
            this?.putLong("boost_manager_coupon_dialog_time", time)
        }
    }

    /**
     * When each of the three prompts is next due, in epoch millis; 0 (unset) counts as due.
     */
    fun getFirstPromptDueAt(): Long = currentUserPrefs.getLong("first_prompt_due_at", 0)

    fun getSecondPromptDueAt(): Long = currentUserPrefs.getLong("second_prompt_due_at", 0)

    fun getThirdPromptDueAt(): Long = currentUserPrefs.getLong("third_prompt_due_at", 0)

    /**
     * These go through editPreferences, so with no signed-in user they store nothing.
     */
    fun setFirstPromptDueAt(time: Long) = editPreferences { this?.putLong("first_prompt_due_at", time) }

    fun setSecondPromptDueAt(time: Long) = editPreferences { this?.putLong("second_prompt_due_at", time) }

    fun setThirdPromptDueAt(time: Long) = editPreferences { this?.putLong("third_prompt_due_at", time) }
}
