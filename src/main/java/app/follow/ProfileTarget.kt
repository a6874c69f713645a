package app.follow

import com.branotix.core.model.AuthorType

/**
 * The account whose profile a list row asked to open, posted (wrapped) to the list view model's
 * accountList.
 */
data class ProfileTarget(
    val accountId: String,
    val accountType: AuthorType
)
