/*
 * Builds a one-entry bottom menu for an uploaded article and sends the chosen entry to a
 * FileUploadInteractor. createItems and createTitle cast the launcher's untyped data to
 * FileUploadData and hand it to buildMenuItems and getSubtitle, and getSubtitle returns null, so
 * createTitle does too. performAction turns an Int back into a FileUploadOption and forwards the
 * article and author identifiers.
 */
package app.menu

import android.content.Context
import app.article.FileUploadInteractor
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class FileUploadMenuProvider : BottomMenuLauncher() {

    // Data class for runtime menu data
    data class FileUploadData(
        val article: ArticleInfo
    ) {
        data class ArticleInfo(
            val id: String,
            val author: AuthorInfo
        )
        
        data class AuthorInfo(
            val id: String,
            val type: AuthorType
        )
    }

    enum class FileUploadOption {
        DELETE
    }

    override fun isCancelable() = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildMenuItems(context, data as FileUploadData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return getSubtitle(context, data as FileUploadData?)
    }

    /**
     * The single item carries DELETE's ordinal, 0. The data is ignored, so even a null input
     * yields this one item.
     */
    fun buildMenuItems(context: Context, data: FileUploadData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.feed__file_upload_option_delete_upload),
                subtitle = null,
                icon = 2131231377,
                itemTypeOrdinal = FileUploadOption.DELETE.ordinal,
                isSelected = false
            )
        )

        return items
    }

    fun getSubtitle(context: Context, data: FileUploadData?): String? {
        return null
    }

    // Action handler - uses tag to get the correct action
    fun performAction(
        tag: Int,
        data: FileUploadData,
        fileUploadInteractor: FileUploadInteractor
    ) {
        // Only tag 0 maps to a constant; any other value throws IndexOutOfBoundsException before
        // the interactor is reached.
        when (FileUploadOption.entries[tag]) {
            FileUploadOption.DELETE -> {
                // Sends the article id together with its author's id and type, all read from the
                // nested ArticleInfo.
                fileUploadInteractor.submitArticleAuthor(
                    articleId = data.article.id,
                    authorId = data.article.author.id,
                    authorType = data.article.author.type
                )
            }
        }
    }
}
