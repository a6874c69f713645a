package app.topic.editor

import android.view.MotionEvent
import android.view.View
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo

/**
 * What the video composer's rows (ComposerItemAdapter: account, text, topic menu, cover, title) report to the
 * composer; TopicEditorListener hands each event on to the BelvoVioFragment.
 */
interface ViewListener {
    fun onTextChanged(id: String, newValue: CharSequence, topicCount: Int)

    fun onClose()

    fun onLinkChanged(content: String?)

    fun getPendingText(): CharSequence?

    fun onEditorReset() {}

    fun onAccountSelected(selectedAccountId: String, selectedAccountType: AuthorType)

    fun onItemFocusChanged(id: String, hasFocus: Boolean, view: View)

    fun onTouch(motionEvent: MotionEvent) {}

    fun onMenuOpened(menuId: String)

    fun onNewLineTyped(id: String, textAfterNewLine: String, textBeforeNewChar: String)

    fun onContentChanged(content: String)

    fun onMenuItemClicked(menuId: String)

    fun onTopicMenuClicked(menuId: String, menuName: String, statTarget: String)

    fun onThumbnailSelected(thumbnail: PhotoInfo)
}
