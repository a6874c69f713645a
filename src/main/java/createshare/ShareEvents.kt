package createshare

import com.branotix.core.model.AuthorType

// The share composer's one-shot events, which CreateSharePresenter posts and CreateShareFragment
// observes. LiveData hands its latest value to each new observer, so the screen sets the flag once
// it has acted on an event and skips a value that comes again.

/** The author row was tapped: the screen opens the account switcher on the current account. */
data class AuthorSelectedEvent(var isOpen: Boolean, val accountId: String, val accountType: AuthorType)

/** The share's text changed: the screen hands it back to the presenter's paragraph. */
data class ContentEvent(var isUpdated: Boolean, val content: String)

/** The draft's reload was asked for: the screen refreshes the list. */
data class ClearEvent(var isCompleted: Boolean)
