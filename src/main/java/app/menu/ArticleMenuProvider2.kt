/*
 * Builds a fixed two-entry bottom menu for an article and turns a chosen entry back into a call on
 * an ArticleActions implementation. The launcher hooks createItems and createTitle cast the
 * untyped data and delegate to buildMenuItems and getSubtitle, and getSubtitle returns null, so
 * createTitle yields no text. performAction maps an Int back to an ArticleMenuAction and passes
 * the article id to the matching action. Each item's itemTypeOrdinal is the ordinal of its enum
 * constant, and performAction reverses that mapping.
 */
package app.menu

import android.content.Context
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class ArticleMenuProvider2 : BottomMenuLauncher() {

    data class ArticleMenuData(
        val article: ArticleRef
    ) {
        data class ArticleRef(
            val id: String
        )
    }

    interface ArticleActions {
        fun insertAbove(articleId: String)
        fun delete(articleId: String)
    }

    enum class ArticleMenuAction {
        INSERT_ABOVE,
        DELETE
    }

    override fun isCancelable() = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        // The nullable cast lets null through but throws ClassCastException for any value that is
        // not an ArticleMenuData.
        return buildMenuItems(context, data as ArticleMenuData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return getSubtitle(context, data as ArticleMenuData?)
    }

    /**
     * The data is never read, so every input gives the same list, with INSERT_ABOVE first and
     * DELETE second.
     */
    fun buildMenuItems(context: Context, data: ArticleMenuData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.series_create__article_option_add_title),
                subtitle = null,
                icon = 2131231352,
                itemTypeOrdinal = ArticleMenuAction.INSERT_ABOVE.ordinal,
                isSelected = false
            )
        )

        items.add(
            MenuBottomItem(
                title = context.getString(R.string.series_create__article_option_delete_title),
                subtitle = null,
                icon = 2131231377,
                itemTypeOrdinal = ArticleMenuAction.DELETE.ordinal,
                isSelected = false
            )
        )

        return items
    }

    fun getSubtitle(context: Context, data: ArticleMenuData?): String? {
        return null
    }

    // Action handler - uses index to get the correct action
    fun performAction(
        index: Int,
        data: ArticleMenuData,
        interactor: ArticleActions
    ) {
        // Entries follow declaration order, so index 0 calls insertAbove and index 1 calls delete;
        // any other index throws IndexOutOfBoundsException.
        when (ArticleMenuAction.entries[index]) {
            ArticleMenuAction.INSERT_ABOVE -> interactor.insertAbove(data.article.id)
            ArticleMenuAction.DELETE -> interactor.delete(data.article.id)
        }
    }
}
