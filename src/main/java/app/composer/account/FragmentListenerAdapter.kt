/*
 * Forwards composer account callbacks to the fragment from getFragment, but only when it is a
 * PodcastComposerFragment; if it is null or of another type, each call does nothing. The fragment
 * is looked up again on every callback, so no reference is kept between calls. Several callbacks
 * ignore their input, and getSelectedText always returns null.
 */
package app.composer.account

import android.view.View
import androidx.fragment.app.Fragment
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import podcast.composer.PodcastComposerFragment

class FragmentListenerAdapter(
    private val getFragment: () -> Fragment?
) : ComposerAccountContract {

    private fun resolveListener(): PodcastComposerFragment? =
        getFragment()?.let { it as? PodcastComposerFragment }

    override fun onEditClick() {
        resolveListener()?.launchPhotoPicker()
    }

    override fun onThumbnailClick(thumbnail: PhotoInfo) {
        resolveListener()?.updateThumbnail(thumbnail.photoUri)
    }

    override fun onAccountSelected(selectedAccountId: String, selectedAccountType: AuthorType) {
    }

    override fun onTabClick2(menuId: String) {
    }

    override fun onTabClick(menuId: String) {
        resolveListener()?.removeTopic(menuId)
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // Only the menu id TAG_TOPIC_ADD opens the dialog; menuName and statTarget are unused.
        if (menuId == "TAG_TOPIC_ADD") {
            resolveListener()?.showDialog()
        }
    }

    override fun getSelectedText(): CharSequence? = null

    override fun onSelectionChanged(id: String, newValue: CharSequence, i: Int) {
        resolveListener()?.onFieldChanged(id, newValue, i)
    }

    override fun onLocationSelected(location: String?) {
        resolveListener()?.openLocationTag(location)
    }

    /**
     * Only the text after the newline is forwarded.
     */
    override fun onNewlineEntered(id: String, textAfterNewLine: String, textBeforeNewChar: String) {
        resolveListener()?.updateTextAfterNewLine(id, textAfterNewLine)
    }

    override fun onContentChanged(content: String) {
        resolveListener()?.updateContent(content)
    }

    override fun onFocusChanged(id: String, hasFocus: Boolean, view: View) {
    }
}
