/*
 * Builds the bottom menu for one question from a QuestionData payload and dispatches the entry the
 * user picks. createTitle and createItems cast the untyped data to QuestionData and delegate to
 * getSubtitle, which gives no title, and to buildItems. Each item carries a QuestionAction
 * ordinal. performAction maps that ordinal back to an action: most actions are routed to
 * QuestionActions, while hiding the author logs an analytics click and then goes to
 * AccountInteractor.
 */
package app.menu

import accountactions.AccountInteractor
import app.analytics.EventTracker
import android.content.Context
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import app.question.presenter.QuestionActions

class QuestionMenuProvider(
    private val externalAnalyticsUtil: EventTracker
) : BottomMenuLauncher() {

    override fun isCancelable(): Boolean {
        return false
    }

    override fun createTitle(context: Context, data: Any?): String? {
        // A null payload passes the nullable cast, but a payload of any other type throws
        // ClassCastException.
        return getSubtitle(context, data as QuestionData?)
    }

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildItems(context, data as QuestionData?)
    }

    @Suppress("UNUSED_PARAMETER")
    fun getSubtitle(context: Context, data: QuestionData?): String? {
        return null
    }

    /**
     * Entries are appended in a fixed order: edit, hide, report, delete. Only hide has no flag, so
     * with canEdit=false, canFeedback=true and canDelete=false the list holds HIDE_ACCOUNT
     * (ordinal 1) and then REPORT (ordinal 2).
     */
    fun buildItems(context: Context, data: QuestionData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        // A null payload yields an empty item list.
        if (data != null) {
            if (data.canEdit) {
                items += MenuBottomItem(
                    title = context.getString(R.string.question__option_edit_title),
                    subtitle = context.getString(R.string.question__option_edit_description),
                    icon = 2131231408,
                    itemTypeOrdinal = QuestionAction.EDIT.ordinal,
                    isSelected = false,
                    menuStatAction = null
                )
            }

            // Any AuthorType other than USER falls to the page wording, and the author's name is
            // formatted into either description.
            val (hideTitle, hideDescription) = if (data.author.type == AuthorType.USER) {
                context.getString(R.string.user__action_hide_user_title) to
                        context.getString(R.string.user__action_hide_user_description, data.author.name)
            } else {
                context.getString(R.string.page__action_hide_page_title) to
                        context.getString(R.string.page__action_hide_page_description, data.author.name)
            }
            items += MenuBottomItem(
                title = hideTitle,
                subtitle = hideDescription,
                icon = 2131231388,
                itemTypeOrdinal = QuestionAction.HIDE_ACCOUNT.ordinal,
                isSelected = false,
                menuStatAction = null
            )

            if (data.canFeedback) {
                items += MenuBottomItem(
                    title = context.getString(R.string.question__option_report_title),
                    subtitle = context.getString(R.string.question__option_report_description),
                    icon = 2131231424,
                    itemTypeOrdinal = QuestionAction.REPORT.ordinal,
                    isSelected = false,
                    menuStatAction = null
                )
            }

            if (data.canDelete) {
                items += MenuBottomItem(
                    title = context.getString(R.string.question__option_delete_title),
                    subtitle = null,
                    icon = 2131231377,
                    itemTypeOrdinal = QuestionAction.DELETE.ordinal,
                    isSelected = false,
                    menuStatAction = null
                )
            }
        }
        return items
    }

    fun performAction(
        actionId: Int,
        data: QuestionData,
        interactor: QuestionActions,
        accountInteractor: AccountInteractor
    ) {
        // actionId must be one of the ordinals written by buildItems (0 to 3); it is resolved only
        // by index, so a value from the list position instead of itemTypeOrdinal would pick the
        // wrong action.
        when (QuestionAction.entries[actionId]) {
            QuestionAction.EDIT -> interactor.openCreateQuestion(data.questionId)
            QuestionAction.DELETE -> interactor.confirmDelete(data.questionId)
            QuestionAction.REPORT -> interactor.reportQuestion(data.questionId, data.statTarget)
            QuestionAction.HIDE_ACCOUNT -> {
                // Logged before confirmHideUser runs, so an exception from it does not skip the
                // event.
                externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent(
                    viewTag = "account:header:option:hide",
                    viewPath = "HIDE_ACCOUNT"
                ))
                accountInteractor.confirmHideUser(
                    authorId = data.author.id,
                    authorType = data.author.type,
                    authorName = data.author.name,
                    statTarget = data.statTarget
                )
            }
        }
    }

    /**
     * Declaration order fixes the ordinals EDIT=0, HIDE_ACCOUNT=1, REPORT=2 and DELETE=3 that
     * buildItems stores and performAction reads, so reordering these entries changes which action
     * a stored id triggers.
     */
    enum class QuestionAction {
        EDIT,
        HIDE_ACCOUNT,
        REPORT,
        DELETE
    }

    /**
     * The three can-flags decide which optional entries buildItems adds, and author supplies both
     * the hide entry's wording and the arguments passed to confirmHideUser.
     */
    data class QuestionData(
        val questionId: String,
        val statTarget: String,
        val canEdit: Boolean,
        val canDelete: Boolean,
        val canFeedback: Boolean,
        val shareUrl: String?,
        val author: Author
    ) {
        data class Author(
            val id: String,
            val type: AuthorType,
            val name: String
        )
    }
}
