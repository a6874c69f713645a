/*
 * Decides whether each of three prompts is due by comparing a per-prompt timestamp on the current
 * user's profile with the current time, and defers a prompt by writing a new timestamp one day
 * ahead. The second prompt is also held back until the sort-order repository reports that it is
 * loaded.
 */
package app.prompt

import app.data.remote.SortOrderRepositoryImpl
import com.branotix.core.authentication.CurrentUserProvider
import java.util.Calendar

class PromptGate(
    private val currentUserProvider: CurrentUserProvider,
    private val currentUserConfigManager: SortOrderRepositoryImpl,
) {

    fun getConfig() = currentUserConfigManager.getSortOrder()

    fun isFirstPromptDue(): Boolean {
        val scheduledAt = currentUserProvider.profile.getFirstPromptDueAt()
        val now = Calendar.getInstance().timeInMillis
        // A stored 0 means no deferral was recorded, so the prompt is due at once.
        return scheduledAt == 0L || now >= scheduledAt
    }

    fun isSecondPromptDue(): Boolean {
        val scheduledAt = currentUserProvider.profile.getSecondPromptDueAt()
        val now = Calendar.getInstance().timeInMillis
        return currentUserConfigManager.isLoaded() && (scheduledAt == 0L || now >= scheduledAt)
    }

    fun isThirdPromptDue(): Boolean {
        val scheduledAt = currentUserProvider.profile.getThirdPromptDueAt()
        val now = Calendar.getInstance().timeInMillis
        return scheduledAt == 0L || now >= scheduledAt
    }

    fun deferFirstPrompt() {
        // 86400000 ms is 24 hours, so the prompt becomes due one day from now.
        val tomorrow = Calendar.getInstance().timeInMillis + 86400000L
        currentUserProvider.profile.setFirstPromptDueAt(tomorrow)
    }

    fun deferSecondPrompt() {
        val tomorrow = Calendar.getInstance().timeInMillis + 86400000L
        currentUserProvider.profile.setSecondPromptDueAt(tomorrow)
    }

    fun deferThirdPrompt() {
        val tomorrow = Calendar.getInstance().timeInMillis + 86400000L
        currentUserProvider.profile.setThirdPromptDueAt(tomorrow)
    }
}
