/*
 * Builds a non-cancelable bottom menu of actions for one comment and sends the picked action to
 * comment and clipboard handlers. The launcher's untyped state is cast to Data in createItems and
 * createTitle. buildMenuItems then adds an item for each permission flag that is true and tags it
 * with a CommentAction ordinal as its id. handleAction turns that id back with
 * CommentAction.entries and calls the matching CommentReportHandler or TextConsumer method with
 * fields from the same Data, so the ids and the enum order must stay in step between the two
 * methods.
 */
package app.menu

import android.content.Context
import app.clipboard.TextConsumer
import app.comment3.CommentReportHandler
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class CommentMenu : BottomMenuLauncher() {

    override fun isCancelable() = false

    /**
     * Casting throws ClassCastException when state is set but is not a Data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createItems(context: Context, state: Any?): List<MenuBottomItem> =
            buildMenuItems(context, state as Data?)

    @Suppress("UNCHECKED_CAST")
    override fun createTitle(context: Context, state: Any?): String? =
            getSummary(context, state as Data?)

    /**
     * A null state yields an empty list. Items appear in a fixed order (reply, edit, copy, delete,
     * hide or unhide, ban, report), which differs from the enum order; only the ordinals tie them
     * to handleAction. For example, canEdit true with every other flag null gives EDIT (id 2) and
     * then COPY (id 1).
     */
    fun buildMenuItems(
            context: Context,
            state: Data?
    ): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        if (state != null) {
            val comment = state.comment
            // Permission flags are nullable and compared with == true, so null leaves the item out
            // just as false does.
            if (comment.canEngage == true) {
                val icon = if (comment.isReply) R.drawable.ic_reply else R.drawable.ic_comment
                val title = context.getString(R.string.post_read__comment_option_reply_title)
                val id = CommentAction.REPLY.ordinal
                // Only the reply, copy and report items carry a stat action keyed by statTarget;
                // the other items pass null.
                val statAction = MenuBottomItem.MenuStatAction(
                        StatActionDto.ActionType.ACTION_COMMENT,
                        state.statTarget
                )
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = statAction)
            }

            if (comment.canEdit == true) {
                val title = context.getString(R.string.post_read__comment_option_edit_title)
                val id = CommentAction.EDIT.ordinal
                val icon = R.drawable.ic_edit
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = null)
            }

            // Copy has no permission flag, so it is present for every non-null state.
            run {
                val title = context.getString(R.string.post_read__comment_option_copy_title)
                val id = CommentAction.COPY.ordinal
                val icon = R.drawable.ic_copy
                val statAction = MenuBottomItem.MenuStatAction(
                        StatActionDto.ActionType.ACTION_OTHERS,
                        state.statTarget
                )
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = statAction)
            }

            if (comment.canDelete == true) {
                val title = context.getString(R.string.post_read__comment_option_delete_title)
                val id = CommentAction.DELETE.ordinal
                val icon = R.drawable.ic_delete
                items += MenuBottomItem(title, null, icon, id, false, menuStatAction = null)
            }

            // canHide gates both variants and isHidden picks one; a null isHidden counts as not
            // hidden, so the HIDE item is shown.
            if (comment.canHide == true) {
                if (comment.isHidden == true) {
                    // Replies and top-level comments use separate title and description strings
                    // here, in the hide branch and in the report item.
                    val title = if (state.comment.isReply) {
                        context.getString(R.string.post_read__comment_block_option_unhide_comment_title)
                    } else {
                        context.getString(R.string.post_read__comment_option_unhide_comment_title)
                    }
                    val desc = if (state.comment.isReply) {
                        context.getString(R.string.post_read__comment_block_option_unhide_comment_description)
                    } else {
                        context.getString(R.string.post_read__comment_option_unhide_comment_description)
                    }
                    val id = CommentAction.UN_HIDE.ordinal
                    val icon = R.drawable.ic_show
                    items += MenuBottomItem(title, desc, icon, id, false, menuStatAction = null)
                } else {
                    val title = if (state.comment.isReply) {
                        context.getString(R.string.post_read__comment_block_option_hide_comment_title)
                    } else {
                        context.getString(R.string.post_read__comment_option_hide_comment_title)
                    }
                    val desc = if (state.comment.isReply) {
                        context.getString(R.string.post_read__comment_block_option_hide_comment_description)
                    } else {
                        context.getString(R.string.post_read__comment_option_hide_comment_description)
                    }
                    val id = CommentAction.HIDE.ordinal
                    val icon = R.drawable.ic_show
                    items += MenuBottomItem(title, desc, icon, id, false, menuStatAction = null)
                }
            }

            if (comment.canBan == true) {
                val title = context.getString(R.string.post_read__comment_option_ban_title)
                val desc = context.getString(R.string.post_read__comment_option_ban_description)
                val id = CommentAction.BAN.ordinal
                val icon = R.drawable.ic_block
                items += MenuBottomItem(title, desc, icon, id, false, menuStatAction = null)
            }

            if (comment.canFeedback == true) {
                val title = if (state.comment.isReply) {
                    context.getString(R.string.post_read__comment_block_option_report_title)
                } else {
                    context.getString(R.string.post_read__comment_option_report_title)
                }
                val desc = if (state.comment.isReply) {
                    context.getString(R.string.post_read__comment_block_option_report_description)
                } else {
                    context.getString(R.string.post_read__comment_option_report_description)
                }
                val id = CommentAction.REPORT.ordinal
                val icon = R.drawable.ic_report
                val statAction = MenuBottomItem.MenuStatAction(
                        StatActionDto.ActionType.FEEDBACK_REPORT,
                        state.statTarget
                )
                items += MenuBottomItem(title, desc, icon, id, false, menuStatAction = statAction)
            }
        }

        return items
    }

    /**
     * createTitle therefore always returns null.
     */
    fun getSummary(context: Context, state: Data?): String? = null

    fun handleAction(
            action: Int,
            state: Data,
            commentInteractor: CommentReportHandler,
            clipboardInteractor: TextConsumer
    ) {
        // action must be one of the ordinals produced by buildMenuItems; anything outside 0..7
        // makes the lookup throw. REPLY passes the comment id, parent id and author name to
        // editCommentText, and COPY hands the raw content to the clipboard consumer.
        when (CommentAction.entries[action]) {
            CommentAction.REPLY -> commentInteractor.editCommentText(state.comment.id, state.comment.parentId, state.comment.authorName)
            CommentAction.COPY -> clipboardInteractor.accept(state.comment.content)
            CommentAction.EDIT -> commentInteractor.showCommentEditor(
                    state.comment.id,
                    state.comment.parentId,
                    state.comment.content,
                    state.comment.authorId,
                    state.comment.authorType,
                    state.comment.authorName,
                    state.comment.authorPhotoUrlSizeS,
                    state.comment.commentPhoto,
                    state.comment.isReply
            )
            // DELETE and BAN also pass the mode and the possibly null article.
            CommentAction.DELETE -> commentInteractor.setCommentBlocked(
                    state.comment.id,
                    state.comment.authorId,
                    state.comment.authorType,
                    state.mode,
                    state.article,
                    state.comment.isReply
            )
            CommentAction.BAN -> commentInteractor.blockCommentAuthor(
                    state.comment.id,
                    state.comment.authorId,
                    state.comment.authorType,
                    state.comment.authorName,
                    state.mode,
                    state.article
            )
            // HIDE and UN_HIDE call the same method and differ only in the boolean. They and
            // REPORT force-unwrap the currentUser fields, so a null id or type throws
            // NullPointerException.
            CommentAction.HIDE -> commentInteractor.toggleCommentLike(
                    state.comment.id,
                    true,
                    state.currentUser.id!!,
                    state.currentUser.type!!,
                    state.mode
            )
            CommentAction.UN_HIDE -> commentInteractor.toggleCommentLike(
                    state.comment.id,
                    false,
                    state.currentUser.id!!,
                    state.currentUser.type!!,
                    state.mode
            )
            CommentAction.REPORT -> commentInteractor.showSpamMenuForComment(
                    state.comment.id,
                    state.mode,
                    state.currentUser.id!!,
                    state.currentUser.type!!,
                    state.comment.isReply
            )
        }
    }

    /**
     * Holds one comment and its context. statTarget tags the stat actions, article may be null,
     * and currentUser must have both id and type set before hide, unhide or report is chosen.
     */
    data class Data(
            val daoId: String?,
            val statTarget: String,
            val comment: Comment,
            val article: Article?,
            val currentUser: CurrentUser,
            val mode: CommentMode
    ) {

        data class Article(
                val authorId: String,
                val authorType: AuthorType,
                val canEdit: Boolean
        )

        /**
         * The nullable can* flags follow the == true rule in buildMenuItems. isReply picks icons
         * and strings and is passed to the edit, delete and report handlers.
         */
        data class Comment(
                val id: String,
                val parentId: String?,
                val authorId: String,
                val authorType: AuthorType,
                val authorName: String,
                val authorPhotoUrlSizeS: PhotoInfo?,
                val content: String,
                val commentPhoto: PhotoInfo?,
                val canEdit: Boolean?,
                val canDelete: Boolean?,
                val canBan: Boolean?,
                val canEngage: Boolean?,
                val canHide: Boolean?,
                val canFeedback: Boolean?,
                val isHidden: Boolean?,
                val isReply: Boolean
        )

        data class CurrentUser(val id: String?, val type: AuthorType?)

        /**
         * ARTICLE is the only mode, and it is forwarded unchanged to the handlers.
         */
        enum class CommentMode {
            ARTICLE
        }
    }

    /**
     * Menu item ids are these ordinals, so reordering or inserting entries changes what each
     * stored id means to handleAction.
     */
    enum class CommentAction {
        REPLY, COPY, EDIT, UN_HIDE, HIDE, DELETE, BAN, REPORT
    }
}
