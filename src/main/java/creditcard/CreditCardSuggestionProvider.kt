package creditcard

import app.prefs.CurrentUserPreferences
import java.util.Calendar

/**
 * Whether the boost manager suggests adding a credit card to a business that pays by PromptPay
 * only: at most once a day, the time of the last suggestion kept in the user's preferences.
 */
class CreditCardSuggestionProvider(private val currentUserPreferences: CurrentUserPreferences) {

    /** True when a day has passed since the last suggestion; the suggestion is then recorded. */
    fun shouldSuggest(): Boolean {
        val now = Calendar.getInstance().timeInMillis
        if (now < currentUserPreferences.getCreditCardSuggestionTime() + 86400000L) return false
        currentUserPreferences.setCreditCardSuggestionTime(now)
        return true
    }
}
