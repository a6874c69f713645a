/*
 * Builds the bottom-sheet menu for one article and turns a chosen entry back into a navigation
 * call. createItems and createTitle cast their untyped data to ArticleMenuData and delegate to
 * buildArticleItems and findSubtitle. Each item carries the ordinal of an ArticleMenuAction.
 * performAction maps such an ordinal back through ArticleMenuAction.entries, so item types and
 * dispatch both follow the enum's declaration order. Which items appear depends on the Option
 * flags and on the article's share URL, schedule flag and status.
 */
package app.menu

import android.content.Context
import app.article.menu.ArticleMenuOption
import app.article.menu.ArticleNavigator
import app.clipboard.TextConsumer
import app.schema.ArticleStatus
import app.schema.ArticleType
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class ArticleMenuProvider : BottomMenuLauncher() {

    override fun isCancelable(): Boolean = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        // Null passes through the cast and yields an empty list; any other non-ArticleMenuData value throws
        // ClassCastException.
        return buildArticleItems(context, data as ArticleMenuData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return findSubtitle(context, data as ArticleMenuData?)
    }

    /**
     * Items come out in a fixed order: edit, post now, schedule or reschedule, preview, copy URL,
     * delete. For example, canEdit and canDelete true, canPreview false, showSchedule true, status
     * scheduled and no shareUrl give EDIT, POST_NOW, RESCHEDULE, DELETE.
     */
    fun buildArticleItems(
        context: Context,
        data: ArticleMenuData?,
    ): MutableList<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        if (data == null) return items

        // With option null, every permission-gated entry is skipped, which leaves at most the copy
        // URL entry.
        data.option?.let { option ->
            if (option.canEdit) {
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.schedule__article_option_edit_title),
                        icon = 2131231408,
                        itemTypeOrdinal = ArticleMenuAction.EDIT.ordinal,
                    ),
                )
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.schedule__article_option_post_title),
                        icon = 2131231430,
                        itemTypeOrdinal = ArticleMenuAction.POST_NOW.ordinal,
                    ),
                )

                // The schedule entry needs both canEdit and showSchedule. A scheduled article gets
                // RESCHEDULE, and any other status, including null, gets SCHEDULE.
                if (data.article.showSchedule) {
                    if (data.article.status == ArticleStatus.scheduled) {
                        items.add(
                            MenuBottomItem(
                                title = context.getString(R.string.schedule__article_option_reschedule_title),
                                icon = 2131231426,
                                itemTypeOrdinal = ArticleMenuAction.RESCHEDULE.ordinal,
                            ),
                        )
                    } else {
                        items.add(
                            MenuBottomItem(
                                title = context.getString(R.string.article__option_schedule_title),
                                icon = 2131231428,
                                itemTypeOrdinal = ArticleMenuAction.SCHEDULE.ordinal,
                            ),
                        )
                    }
                }
            }

            if (option.canPreview) {
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.schedule__article_option_preview_title),
                        icon = 2131231412,
                        itemTypeOrdinal = ArticleMenuAction.PREVIEW.ordinal,
                    ),
                )
            }
        }

        // Copy URL depends only on the article, not on the Option flags.
        if (data.article.shareUrl != null) {
            items.add(
                MenuBottomItem(
                    title = context.getString(R.string.schedule__article_option_copy_url_title),
                    icon = 2131231374,
                    itemTypeOrdinal = ArticleMenuAction.COPY_URL.ordinal,
                ),
            )
        }

        // Option is checked again in a separate block so that DELETE is appended after COPY_URL
        // and stays last.
        data.option?.let { option ->
            if (option.canDelete) {
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.schedule__article_option_delete_title),
                        icon = 2131231377,
                        itemTypeOrdinal = ArticleMenuAction.DELETE.ordinal,
                    ),
                )
            }
        }

        return items
    }

    /**
     * Used as the sheet title through createTitle. It returns null when data, bottomMenu or its
     * title is null, and never reads context.
     */
    fun findSubtitle(context: Context, data: ArticleMenuData?): String? {
        return data?.bottomMenu?.title
    }

    fun performAction(
        index: Int,
        data: ArticleMenuData,
        articleInteractor: ArticleNavigator,
        clipboardInteractor: TextConsumer,
    ) {
        // entries[index] reverses the itemTypeOrdinal values set in buildArticleItems, so 4 is
        // SCHEDULE and 5 is RESCHEDULE. An index outside 0..6 throws IndexOutOfBoundsException.
        val action = ArticleMenuAction.entries[index]
        when (action) {
            ArticleMenuAction.PREVIEW -> articleInteractor.showMenuOption(
                articleId = data.article.id,
                menuOption = ArticleMenuOption.NORMAL,
            )

            // The !! needs shareUrl to be non-null, the same condition under which
            // buildArticleItems offers COPY_URL. A null URL throws NullPointerException here.
            ArticleMenuAction.COPY_URL -> clipboardInteractor.accept(data.article.shareUrl!!)
            ArticleMenuAction.EDIT ->
                articleInteractor.openTopicPicker(
                    articleId = data.article.id, type = data.article.type,
                    questionId = data.article.questionId,
                )

            ArticleMenuAction.POST_NOW ->
                articleInteractor.openMention(
                    articleId = data.article.id,
                    articleAuthorId = data.article.authorId,
                    articleAuthorType = data.article.authorType,
                )

            // SCHEDULE and RESCHEDULE make the same call, so the status only changes the item's
            // title and icon, not what it opens.
            ArticleMenuAction.SCHEDULE,
            ArticleMenuAction.RESCHEDULE,
            -> articleInteractor.openFollowers(
                articleId = data.article.id,
                articleAuthorId = data.article.authorId,
                articleAuthorType = data.article.authorType,
            )

            ArticleMenuAction.DELETE ->
                articleInteractor.openEditor(
                    articleId = data.article.id,
                    articleAuthorId = data.article.authorId,
                    articleAuthorType = data.article.authorType,
                    isFromCreatePromo = false,
                )
        }
    }

    /**
     * Input for one menu. article is required, a null option hides every permission-gated item,
     * and a null bottomMenu gives no title.
     */
    data class ArticleMenuData(
        val article: Article,
        val option: Option?,
        val bottomMenu: BottomMenu?,
    ) {
        data class Article(
            val id: String,
            val type: ArticleType,
            val authorId: String,
            val authorType: AuthorType,
            val shareUrl: String?,
            val status: ArticleStatus?,
            val questionId: String?,
            val showSchedule: Boolean,
        )

        data class Option(
            val canPreview: Boolean,
            val canEdit: Boolean,
            val canDelete: Boolean,
        )

        data class BottomMenu(
            val title: String?,
        )
    }

    /**
     * These ordinals are the item type values written into each MenuBottomItem and read back by
     * performAction: PREVIEW is 0 and DELETE is 6.
     */
    enum class ArticleMenuAction {
        PREVIEW,
        COPY_URL,
        EDIT,
        POST_NOW,
        SCHEDULE,
        RESCHEDULE,
        DELETE,
    }
}
