package sharecontract

import androidx.lifecycle.LiveData
import app.share.action.ShareActionListener
import com.branotix.core.model.AuthorType
import createshare.AuthorSelectedEvent
import createshare.ClearEvent
import createshare.ContentEvent

/**
 * The share composer's view model as its screen sees it: the rows' reports (ShareActionListener,
 * which ShareAdapter hands to each row) come in as the composer's steps, and go out as the events
 * the screen observes.
 */
interface CreateShareCallbacks : ShareActionListener {
    val authorSelectedEvent: LiveData<AuthorSelectedEvent>
    val contentEvent: LiveData<ContentEvent>
    val clearEvent: LiveData<ClearEvent>

    fun onAuthorSelected(selectedAuthorId: String, selectedAuthorType: AuthorType)

    fun onContentChanged(content: String)

    fun onClearContent()

    override fun onAccountClicked(accountId: String?, authorType: AuthorType) {
        accountId?.let { onAuthorSelected(it, authorType) }
    }

    override fun onTextChanged5(text: String) = onContentChanged(text)

    override fun onRetry() = onClearContent()
}
