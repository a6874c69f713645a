/*
 * Builds the bottom-sheet menu for a question and carries out the option the user picks.
 * createItems and createTitle cast the untyped launcher data to QuestionData and pass it to
 * buildMenuItems and describe. buildMenuItems reads the question's permissions, subscription state
 * and author, the login state and the topic's follow state, and returns an ordered list of
 * MenuBottomItem, each tagged with a QuestionAction ordinal. handleMenuAction later turns that
 * ordinal back into a QuestionAction, logs a click event and calls QuestionActions or FeedActions,
 * so the enum's order is the only link between building and handling.
 */
package app.menu

import android.content.Context
import app.analytics.EventTracker.ViewClickEvent
import app.analytics.AnalyticsLogger
import app.feed.actions.FeedActions
import app.question.presenter.QuestionActions
import app.schema.FollowAction
import app.schema.QuestionSubscribeAction
import bottommenu.BottomMenuLauncher
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

/**
 * Holds no menu state; each call reads its QuestionData and asks CurrentUserProvider about the
 * current user again.
 */
class QuestionMenuProvider2(
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val currentUserProvider: CurrentUserProvider,
) : BottomMenuLauncher() {

    /**
     * Everything the menu needs about one question; statTarget is copied into the subscribe stat
     * actions and passed on to the hide, unfollow and report calls.
     */
    data class QuestionData(
        val statTarget: String,
        val question: Question2,
        val feed: Feed?,
        val topic: Topic?,
    ) {
        /**
         * canEdit and canDelete decide the edit and delete items, and questionSubscribeActionEnum
         * decides between subscribe and unsubscribe.
         */
        data class Question2(
            val id: String,
            val author: Author,
            val canEdit: Boolean,
            val canDelete: Boolean,
            val questionSubscribeActionEnum: QuestionSubscribeAction,
        ) {
            data class Author(val id: String, val type: AuthorType, val name: String)
        }
        /**
         * Only the hide-account and unfollow-topic actions read this id.
         */
        data class Feed(val id: String)
        /**
         * A null followAction, like a null topic, means no leave-community item is built.
         */
        data class Topic(
            val topicId: String,
            val topicName: String,
            val followAction: FollowAction?,
        )
    }

    /**
     * Reports false to BottomMenuLauncher for every menu this provider opens.
     */
    override fun isCancelable(): Boolean = false

    /**
     * A null data gives an empty list. A non-null value that is not a QuestionData throws
     * ClassCastException.
     */
    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> =
        buildMenuItems(context, data as QuestionData?)

    /**
     * Uses the same cast as createItems, but the result is always null because describe returns
     * null.
     */
    override fun createTitle(context: Context, data: Any?): String? =
        describe(context, data as QuestionData?)

    /**
     * Items are added in a fixed order: edit, subscribe or unsubscribe, hide account, leave
     * community, report, delete. For example, a logged-in user viewing another author's question,
     * with canEdit and canDelete false, subscription none and no followed topic, gets SUBSCRIBE,
     * HIDE_ACCOUNT and REPORT.
     */
    fun buildMenuItems(context: Context, data: QuestionData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        data?.let { questionData ->
            val question = questionData.question
            // May be null; the leave-community check below then reads null and adds nothing.
            val topic = questionData.topic

            // ── EDIT ──
            if (question.canEdit) {
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.question__option_edit_title),
                        subtitle = null,
                        icon = 2131231408,
                        itemTypeOrdinal = QuestionAction.EDIT.ordinal,
                        false,
                        menuStatAction = null,
                    ),
                )
            }

            // ── SUBSCRIBE / UNSUBSCRIBE ──
            //   - subscribe → UNSUBSCRIBE menu (user is currently subscribed)
            //   - none → SUBSCRIBE menu (user not subscribed yet)
            when (question.questionSubscribeActionEnum) {
                // A current subscription offers the reverse action; this item and the subscribe
                // item are the only ones that carry a MenuStatAction.
                QuestionSubscribeAction.subscribe ->
                    items.add(
                        MenuBottomItem(
                            title = context.getString(R.string.question__option_unsubscribe_title),
                            subtitle = context.getString(R.string.question__option_unsubscribe_description),
                            icon = R.drawable.asset_ic_bell_off,
                            itemTypeOrdinal = QuestionAction.UN_SUBSCRIBE.ordinal,
                            false,
                            menuStatAction = MenuBottomItem.MenuStatAction(
                                statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                                statTarget = questionData.statTarget,
                            ),
                        ),
                    )
                // UNKNOWN__ is grouped with none, so an unrecognised subscription value still
                // offers subscribe and exactly one of the two items is always added when data is
                // non-null.
                QuestionSubscribeAction.none, QuestionSubscribeAction.UNKNOWN__ ->
                    items.add(
                        MenuBottomItem(
                            title = context.getString(R.string.question__option_subscribe_title),
                            subtitle = context.getString(R.string.question__option_subscribe_description),
                            icon = R.drawable.asset_ic_bell_off,
                            itemTypeOrdinal = QuestionAction.SUBSCRIBE.ordinal,
                            false,
                            menuStatAction = MenuBottomItem.MenuStatAction(
                                statActionDto = StatActionDto.ActionType.ACTION_SUBSCRIBE,
                                statTarget = questionData.statTarget,
                            ),
                        ),
                    )
            }

            // ── HIDE ACCOUNT ── only for another author's question, when logged in
            if (!question.canEdit
                && question.author.id != currentUserProvider.getCurrentUserId()
                && currentUserProvider.isLoggedIn()
            ) {
                // Both whens are used as expressions, so they only compile while they cover every
                // AuthorType entry.
                val title = when (question.author.type) {
                    AuthorType.USER -> context.getString(R.string.user__action_hide_user_title)
                    AuthorType.PAGE -> context.getString(R.string.page__action_hide_page_title)
                }
                val description = when (question.author.type) {
                    // The author's name is passed as the format argument of the description
                    // string.
                    AuthorType.USER -> context.getString(
                        R.string.user__action_hide_user_description,
                        question.author.name,
                    )
                    AuthorType.PAGE -> context.getString(
                        R.string.page__action_hide_page_description,
                        question.author.name,
                    )
                }
                items.add(
                    MenuBottomItem(
                        title = title,
                        subtitle = description,
                        icon = R.drawable.asset_ic_comment_hide,
                        itemTypeOrdinal = QuestionAction.HIDE_ACCOUNT.ordinal,
                        false,
                        menuStatAction = null,
                    ),
                )
            }

            // ── LEAVE COMMUNITY / UN_FOLLOW_TOPIC ── only while following the topic
            if (topic?.followAction == FollowAction.follow) {
                // This item maps to UN_FOLLOW_TOPIC, whose handler needs both feed and topic to be
                // non-null.
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.home_menu__bottom_sheet_menu_leave_community_title),
                        subtitle = context.getString(R.string.home_menu__bottom_sheet_menu_leave_community_sub_title),
                        icon = R.drawable.asset_ic_leave_community_24,
                        itemTypeOrdinal = QuestionAction.UN_FOLLOW_TOPIC.ordinal,
                        false,
                        menuStatAction = null,
                    ),
                )
            }

            // ── REPORT ── only for logged-in users
            if (currentUserProvider.isLoggedIn()) {
                // Report needs a logged-in user but, unlike hide account, is also offered on the
                // user's own question.
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.question__option_report_title),
                        subtitle = context.getString(R.string.question__option_report_description),
                        icon = R.drawable.asset_ic_report_24,
                        itemTypeOrdinal = QuestionAction.REPORT.ordinal,
                        false,
                        menuStatAction = null,
                    ),
                )
            }

            // ── DELETE ──
            if (question.canDelete) {
                // Delete is placed last and depends only on canDelete, so it can appear together
                // with edit.
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.question__option_delete_title),
                        subtitle = null,
                        icon = 2131231377,
                        itemTypeOrdinal = QuestionAction.DELETE.ordinal,
                        false,
                        menuStatAction = null,
                    ),
                )
            }
        }
        // With null data nothing was added and the list is empty.
        return items
    }

    /**
     * Ignores both arguments; the menu is shown without a title.
     */
    fun describe(context: Context, data: QuestionData?): String? = null

    // Dispatches the selected menu item, identified by its QuestionAction ordinal.
    fun handleMenuAction(
        itemCode: Int,
        questionData: QuestionData,
        questionInteractor: QuestionActions,
        feedInteractor: FeedActions?,
        viewTag: String,
    ) {
        // itemCode must be an ordinal produced by buildMenuItems; a value outside 0..6 makes
        // entries throw IndexOutOfBoundsException.
        when (QuestionAction.entries[itemCode]) {
            QuestionAction.EDIT -> {
                // Each branch logs first, with viewTag plus a fixed suffix as the tag and the enum
                // name as the path, then performs the action.
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:edit", viewPath = QuestionAction.EDIT.name),
                )
                questionInteractor.openCreateQuestion(questionData.question.id)
            }
            QuestionAction.SUBSCRIBE -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:subscribe", viewPath = QuestionAction.SUBSCRIBE.name),
                )
                // SUBSCRIBE sends the subscribe state, while UN_SUBSCRIBE below sends none, the
                // same value that makes buildMenuItems offer subscribe again.
                questionInteractor.updateSubscription(
                    questionId = questionData.question.id,
                    action = QuestionSubscribeAction.subscribe,
                )
            }
            QuestionAction.UN_SUBSCRIBE -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:unsubscribe", viewPath = QuestionAction.UN_SUBSCRIBE.name),
                )
                questionInteractor.updateSubscription(
                    questionId = questionData.question.id,
                    action = QuestionSubscribeAction.none,
                )
            }
            // Its tag suffix is hide_all, not a form of the enum name.
            QuestionAction.HIDE_ACCOUNT -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:hide_all", viewPath = QuestionAction.HIDE_ACCOUNT.name),
                )
                // When feedInteractor is null, the safe call skips the call and its arguments
                // after logging; otherwise a null feed throws NullPointerException.
                feedInteractor?.showHideUserDialog(
                    feedId = questionData.feed?.id!!,
                    authorId = questionData.question.author.id,
                    authorType = questionData.question.author.type,
                    authorName = questionData.question.author.name,
                    statTarget = questionData.statTarget,
                )
            }
            QuestionAction.UN_FOLLOW_TOPIC -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:unfollow_topic", viewPath = QuestionAction.UN_FOLLOW_TOPIC.name),
                )
                // Besides a non-null feed, this needs a non-null topic, which holds when the item
                // came from buildMenuItems, where it is only built for a followed topic;
                // unFollowType is always the same fixed string.
                feedInteractor?.unfollowTopic(
                    feedId = questionData.feed?.id!!,
                    contentId = questionData.question.id,
                    topicId = questionData.topic!!.topicId,
                    topicName = questionData.topic.topicName,
                    unFollowType = "feed_confirm_unfollow_topic",
                    statTarget = questionData.statTarget,
                )
            }
            QuestionAction.REPORT -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:report", viewPath = QuestionAction.REPORT.name),
                )
                // Report passes statTarget along with the question id, as the feed actions do.
                questionInteractor.reportQuestion(
                    questionId = questionData.question.id,
                    statTarget = questionData.statTarget,
                )
            }
            QuestionAction.DELETE -> {
                externalAnalyticsUtil.logViewClick(
                    ViewClickEvent(viewTag = "$viewTag:delete", viewPath = QuestionAction.DELETE.name),
                )
                // Delete goes through a confirmation call with only the question id.
                questionInteractor.confirmDelete(questionData.question.id)
            }
        }
    }

    /**
     * Ordinals are the item codes stored in MenuBottomItem and read back by handleMenuAction, so
     * reordering or inserting entries changes which action an existing code means.
     */
    enum class QuestionAction {
        EDIT,
        SUBSCRIBE,
        UN_SUBSCRIBE,
        HIDE_ACCOUNT,
        UN_FOLLOW_TOPIC,
        REPORT,
        DELETE,
    }
}
