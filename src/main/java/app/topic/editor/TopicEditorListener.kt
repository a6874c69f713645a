/*
 * Passes editor view callbacks on to the BelvoVioFragment returned by the provider. Text, link,
 * content, new-line, menu-item and thumbnail events each call one fragment method. onClose calls
 * selectPhoto. Account, focus and menu-open events do nothing. onEditorReset and onTouch use
 * ViewListener's defaults, and getPendingText always returns null.
 */
package app.topic.editor

import android.view.MotionEvent
import android.view.View
import app.belvovio.BelvoVioFragment
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo

/**
 * The fragment is looked up on every callback, so a null or non-BelvoVioFragment result
 * silently drops that event.
 */
class TopicEditorListener(
    private val fragmentProvider: () -> Any?
) : ViewListener {

    private fun getFragment(): BelvoVioFragment? = fragmentProvider() as? BelvoVioFragment

    override fun onTextChanged(id: String, newValue: CharSequence, topicCount: Int) {
        getFragment()?.updateTextField(id, newValue, topicCount)
    }

    override fun onClose() {
        getFragment()?.selectPhoto()
    }

    override fun onLinkChanged(content: String?) {
        getFragment()?.openLocationTag(content)
    }

    override fun getPendingText(): CharSequence? = null

    /**
     * It defers to the interface default, so any behaviour here comes from ViewListener.
     */
    override fun onEditorReset() = super.onEditorReset()

    override fun onAccountSelected(
        selectedAccountId: String,
        selectedAccountType: AuthorType
    ) = Unit

    override fun onItemFocusChanged(id: String, hasFocus: Boolean, view: View) = Unit

    override fun onTouch(motionEvent: MotionEvent) = super.onTouch(motionEvent)

    override fun onMenuOpened(menuId: String) = Unit

    /**
     * Only the id and the text after the new line reach the fragment.
     */
    override fun onNewLineTyped(
        id: String,
        textAfterNewLine: String,
        textBeforeNewChar: String
    ) {
        getFragment()?.updateTextAfterNewLine(id, textAfterNewLine)
    }

    override fun onContentChanged(content: String) {
        getFragment()?.setContent(content)
    }

    override fun onMenuItemClicked(menuId: String) {
        getFragment()?.filterTopicsById(menuId)
    }

    override fun onTopicMenuClicked(
        menuId: String,
        menuName: String,
        statTarget: String,
    ) {
        // Only this menu id opens the picker dialog; any other id is ignored.
        if (menuId == "TAG_TOPIC_ADD") {
            getFragment()?.showPickerDialog()
        }
    }

    override fun onThumbnailSelected(thumbnail: PhotoInfo) {
        // The fragment receives just the photo URI, not the rest of the PhotoInfo.
        getFragment()?.setThumbnail(thumbnail.photoUri)
    }
}
