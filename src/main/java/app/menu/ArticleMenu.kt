/*
 * Builds the bottom-sheet action list for one article and carries out the action the user picks.
 * The launcher passes an untyped payload to createTitle and createItems, which cast it to
 * ArticleMenuData. buildMenuItems then adds items in a fixed order, each one gated by article and
 * screen flags. Every item stores a MenuAction ordinal, and handleAction maps that ordinal back to
 * the action and calls ArticleNavigator, FeedActions or TtsPlayer, logging a click event for some
 * actions. Two outside states shape the list: the article TtsPlayer is playing picks read or stop,
 * and the signed-in user's id hides the author-only items for the user's own posts.
 */
package app.menu

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.article.menu.ArticleNavigator
import app.feed.actions.FeedActions
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.FollowAction
import article.tts.TtsPlayer
import bottommenu.BottomMenuLauncher
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

/**
 * currentUserProvider is read only while building items. externalAnalyticsUtil is used only in
 * handleAction. textToSpeechUtil is read while building, to pick read or stop, and is closed when
 * STOP_READ is handled.
 */
class ArticleMenu(
    private val textToSpeechUtil: TtsPlayer,
    private val externalAnalyticsUtil: AnalyticsLogger,
    private val currentUserProvider: CurrentUserProvider,
) : BottomMenuLauncher() {

    /**
     * These values are passed as the icon of each item. ICON_PIN is shared by pin and unpin,
     * ICON_BOOKMARK by both bookmark items, and ICON_READ by start and stop reading.
     */
    companion object {
        private const val ICON_EDIT = 2131231408
        private const val ICON_PIN = 2131231409
        private const val ICON_DELETE = 2131231377
        private const val ICON_HORIZONTAL = 2131231388
        private const val ICON_REPORT = 2131231424
        private const val ICON_BOOKMARK = 2131231362
        private const val ICON_READ = 2131231419
        private const val ICON_SPONSOR = 2131231387
        private const val ICON_UNFOLLOW = 2131231442
    }

    /**
     * statTarget is copied into each item's stat action and passed on to several handlers. feed
     * and topic may be null here, but handling UN_FOLLOW, UN_FOLLOW_TOPIC, HIDE_BOOST or
     * HIDE_ACCOUNT dereferences feed with !!, and UN_FOLLOW_TOPIC also dereferences topic. Either
     * one being null then throws NullPointerException.
     */
    data class ArticleMenuData(
        val statTarget: String,
        val screen: Screen,
        val article: Article,
        val feed: Feed?,
        val topic: Topic?,
    ) {
        /**
         * The can* flags, supportSpeak, status, bookmarkAction, isPinnedPost and sponsorId decide
         * which items appear. A non-null sponsorId both adds the hide-boost item and removes the
         * unfollow items.
         */
        data class Article(
            val id: String,
            val type: ArticleType,
            val status: ArticleStatus,
            val author: Author,
            val origin: NorroVex?,
            val isPinnedPost: Boolean,
            val sponsorId: String?,
            val supportSpeak: Boolean,
            val bookmarkAction: BookmarkAction?,
            val canEdit: Boolean,
            val isSponsoring: Boolean,
            val canDelete: Boolean,
            val canFeedback: Boolean,
            val canPin: Boolean,
            val questionId: String?
        ) {
            /**
             * id is compared with the current user id to hide the unfollow and hide-account items
             * on the user's own posts. type picks the user or page wording, and name fills the
             * hide-account subtitle.
             */
            data class Author(
                val id: String,
                val type: AuthorType,
                val name: String,
                val followAction: FollowAction?,
            )
        }

        /**
         * followAction equal to follow is what adds the leave-community item. topicId and
         * topicName go to unfollowTopic.
         */
        data class Topic(
            val topicId: String,
            val topicName: String,
            val followAction: FollowAction?,
        )

        data class Feed(
            val id: String,
        )

        /**
         * These screen-level permissions are combined with the article's own flags. For example,
         * pinning needs both canPinPost here and canPin on the article.
         */
        data class Screen(
            val canHideAccount: Boolean,
            val canUnfollow: Boolean,
            val canPinPost: Boolean,
        )
    }

    /**
     * Each item's itemTypeOrdinal is the ordinal of one of these entries, and handleAction reads
     * MenuAction.entries at that index. An itemId outside 0..12 therefore throws
     * IndexOutOfBoundsException.
     */
    private enum class MenuAction {
        UN_PIN,
        PIN,
        EDIT,
        DELETE,
        BOOKMARK,
        UN_BOOKMARK,
        READ,
        STOP_READ,
        UN_FOLLOW,
        UN_FOLLOW_TOPIC,
        HIDE_BOOST,
        HIDE_ACCOUNT,
        REPORT
    }

    override fun isCancelable(): Boolean = false

    /**
     * data must be an ArticleMenuData or null; any other type throws ClassCastException here and in
     * createItems.
     */
    override fun createTitle(context: Context, data: Any?): String? = buildSubtitle(context, data as ArticleMenuData?)

    /**
     * A null payload reaches buildMenuItems as null and yields an empty list.
     */
    override fun createItems(context: Context, data: Any?) = buildMenuItems(context, data as ArticleMenuData?)

    /**
     * Items come out in the order of the checks below: edit, pin or unpin, bookmark, read,
     * unfollow, hide sponsor, hide account, report, delete. The pin, bookmark, read and unfollow
     * groups add at most one item each.
     */
    fun buildMenuItems(context: Context, data: ArticleMenuData?) = mutableListOf<MenuBottomItem>().apply {
        data?.run {
            val article = data.article
            val screen = data.screen
            val topic = data.topic
            // Edit and delete are the only items built without a subtitle.
            if (article.canEdit) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_edit_title),
                    subtitle = null,
                    icon = ICON_EDIT,
                    itemTypeOrdinal = MenuAction.EDIT.ordinal,
                    false,
                    menuStatAction = null,
                ).also { add(it) }
            }

            // Whether the post is already pinned decides which of the two items appears, and both
            // use ICON_PIN.
            if (screen.canPinPost && article.canPin) {
                if (article.isPinnedPost) {
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_unpin_title),
                        subtitle = context.getString(R.string.article__option_unpin_description),
                        icon = ICON_PIN,
                        itemTypeOrdinal = MenuAction.UN_PIN.ordinal,
                        false,
                        menuStatAction = null,
                    ).also { add(it) }
                } else {
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_pin_title),
                        subtitle = context.getString(R.string.article__option_pin_description),
                        icon = ICON_PIN,
                        itemTypeOrdinal = MenuAction.PIN.ordinal,
                        false,
                        menuStatAction = null,
                    ).also { add(it) }
                }
            }

            // An already bookmarked article always gets unbookmark, whatever its status. Otherwise
            // bookmark appears only for published or qualified articles. For example, a null
            // bookmarkAction with status published yields BOOKMARK tagged ACTION_BOOKMARK.
            if (article.bookmarkAction == BookmarkAction.bookmark) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_unbookmark_title),
                    subtitle = context.getString(R.string.article__option_unbookmark_description),
                    icon = ICON_BOOKMARK,
                    itemTypeOrdinal = MenuAction.UN_BOOKMARK.ordinal,
                    false,
                    menuStatAction = MenuBottomItem.MenuStatAction(
                        statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                        statTarget = data.statTarget
                    ),
                ).also { add(it) }
            } else if (article.status == ArticleStatus.published || article.status == ArticleStatus.qualified) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_bookmark_title),
                    subtitle = context.getString(R.string.article__option_bookmark_description),
                    icon = ICON_BOOKMARK,
                    itemTypeOrdinal = MenuAction.BOOKMARK.ordinal,
                    false,
                    menuStatAction = MenuBottomItem.MenuStatAction(
                        statActionDto = StatActionDto.ActionType.ACTION_BOOKMARK,
                        statTarget = data.statTarget
                    ),
                ).also { add(it) }
            }

            if (article.supportSpeak) {
                // Offer "stop" only when this article is the one currently being read aloud
                if (article.id == textToSpeechUtil.articleData?.article?.id) {
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_read_stop_title),
                        subtitle = context.getString(R.string.article__option_read_stop_description),
                        icon = ICON_READ,
                        itemTypeOrdinal = MenuAction.STOP_READ.ordinal,
                        false,
                        menuStatAction = MenuBottomItem.MenuStatAction(
                            statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                            statTarget = data.statTarget
                        ),
                    ).also { add(it) }
                } else {
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_read_start_title),
                        subtitle = context.getString(R.string.article__option_read_start_description),
                        icon = ICON_READ,
                        itemTypeOrdinal = MenuAction.READ.ordinal,
                        false,
                        menuStatAction = MenuBottomItem.MenuStatAction(
                            statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                            statTarget = data.statTarget
                        ),
                    ).also { add(it) }
                }
            }

            // Sponsored articles never get an unfollow item. A followed topic wins over a followed
            // author, so when both are followed only leave-community is added.
            if (screen.canUnfollow && article.sponsorId == null) {
                if (topic?.followAction == FollowAction.follow) {
                    MenuBottomItem(
                        title = context.getString(R.string.home_menu__bottom_sheet_menu_leave_community_title),
                        subtitle = context.getString(R.string.home_menu__bottom_sheet_menu_leave_community_sub_title),
                        icon = ICON_UNFOLLOW,
                        itemTypeOrdinal = MenuAction.UN_FOLLOW_TOPIC.ordinal,
                        false,
                        menuStatAction = MenuBottomItem.MenuStatAction(
                            statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                            statTarget = data.statTarget
                        ),
                    ).also { add(it) }
                } else if (article.author.followAction == FollowAction.follow && article.author.id != currentUserProvider.getCurrentUserId()) {
                    // Unfollowing the author is offered only when the author is followed and is
                    // not the signed-in user.
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_unfollow_title),
                        subtitle = context.getString(R.string.article__option_unfollow_description),
                        icon = ICON_UNFOLLOW,
                        itemTypeOrdinal = MenuAction.UN_FOLLOW.ordinal,
                        false,
                        menuStatAction = MenuBottomItem.MenuStatAction(
                            statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                            statTarget = data.statTarget
                        ),
                    ).also { add(it) }
                }
            }

            // This item depends on sponsorId alone, without any screen permission.
            if (article.sponsorId != null) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_hide_sponsor_title),
                    subtitle = context.getString(R.string.article__option_hide_sponsor_description),
                    icon = ICON_SPONSOR,
                    itemTypeOrdinal = MenuAction.HIDE_BOOST.ordinal,
                    false,
                    menuStatAction = null,
                ).also { add(it) }
            }

            // Three conditions must hold: the author is not the current user, the user is logged
            // in, and either the screen allows hiding or the article is sponsored. For example,
            // canHideAccount false with a sponsorId present still adds this item, right after
            // hide-boost.
            if (article.author.id != currentUserProvider.getCurrentUserId() && (screen.canHideAccount || article.sponsorId != null) && currentUserProvider.isLoggedIn()) {
                MenuBottomItem(
                    title = when (article.author.type) {
                        AuthorType.USER -> context.getString(R.string.user__action_hide_user_title)
                        AuthorType.PAGE -> context.getString(R.string.page__action_hide_page_title)
                    },
                    subtitle = when (article.author.type) {
                        AuthorType.USER -> context.getString(R.string.user__action_hide_user_description, article.author.name)
                        AuthorType.PAGE -> context.getString(R.string.page__action_hide_page_description, article.author.name)
                    },
                    icon = ICON_HORIZONTAL,
                    itemTypeOrdinal = MenuAction.HIDE_ACCOUNT.ordinal,
                    false,
                    menuStatAction = null,
                ).also { add(it) }
            }

            // Report is offered whenever the article allows feedback; no screen flag takes part.
            if (article.canFeedback) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_report_title),
                    subtitle = context.getString(R.string.article__option_report_description),
                    icon = ICON_REPORT,
                    itemTypeOrdinal = MenuAction.REPORT.ordinal,
                    false,
                    menuStatAction = null,
                ).also { add(it) }
            }

            // Delete is added last, so it always ends the list when present.
            if (article.canDelete) {
                MenuBottomItem(
                    title = context.getString(R.string.article__option_delete_title),
                    subtitle = null,
                    icon = ICON_DELETE,
                    itemTypeOrdinal = MenuAction.DELETE.ordinal,
                    false,
                    menuStatAction = null,
                ).also { add(it) }
            }
        }
    }

    /**
     * Always returns null, so createTitle yields no title for any payload.
     */
    fun buildSubtitle(context: Context, data: ArticleMenuData?): String? = null

    /**
     * itemId is expected to be the itemTypeOrdinal of an item from buildMenuItems. Actions routed
     * through feedActions do nothing when it is null. viewTag prefixes the click-event name, so a
     * viewTag of "home" logs "home:pin" for PIN.
     */
    fun handleAction(
        itemId: Int,
        articleData: ArticleMenuData,
        articleInteractor: ArticleNavigator,
        feedActions: FeedActions?,
        viewTag: String
    ) {
        when (MenuAction.entries[itemId]) {
            // Unpin calls pinArticle with isPin false and, unlike PIN, logs no click event.
            MenuAction.UN_PIN -> {
                feedActions?.pinArticle(
                    articleId = articleData.article.id,
                    articleAuthorId = articleData.article.author.id,
                    isPin = false
                )
            }

            MenuAction.PIN -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:pin", "PIN"))
                feedActions?.pinArticle(
                    articleId = articleData.article.id,
                    articleAuthorId = articleData.article.author.id,
                    isPin = true
                )
            }

            // The article type and questionId are passed along with the id, so the picker gets
            // more than the id alone.
            MenuAction.EDIT -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:edit", "EDIT"))
                articleInteractor.openTopicPicker(
                    articleData.article.id,
                    articleData.article.type,
                    articleData.article.questionId
                )
            }

            MenuAction.DELETE -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:delete", "DELETE"))
                articleInteractor.deleteArticle(
                    articleData.article.id,
                    articleData.article.author.id,
                    articleData.article.author.type,
                    articleData.article.isSponsoring
                )
            }

            // Bookmarking is handed to openDetail with the target BookmarkAction.
            MenuAction.BOOKMARK -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:bookmark", "BOOKMARK"))
                articleInteractor.openDetail(
                    articleData.article.id,
                    BookmarkAction.bookmark
                )
            }

            // Same path as BOOKMARK, but with BookmarkAction.none and no click event logged.
            MenuAction.UN_BOOKMARK -> {
                articleInteractor.openDetail(
                    articleData.article.id,
                    BookmarkAction.none
                )
            }

            // statTarget is passed to readArticle along with the article id.
            MenuAction.READ -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:read_post", "READ"))
                articleInteractor.readArticle(
                    articleData.article.id,
                    articleData.statTarget
                )
            }

            // Stopping goes to the player directly, not through the navigator, so the next
            // buildMenuItems call offers READ again.
            MenuAction.STOP_READ -> {
                textToSpeechUtil.onClose()
            }

            // The author's id, type and name are passed to showUnfollowPageOptions, which receives
            // the account details rather than an unfollow command.
            MenuAction.UN_FOLLOW -> {
                feedActions?.showUnfollowPageOptions(
                    feedId = articleData.feed!!.id,
                    articleId = articleData.article.id,
                    accountId = articleData.article.author.id,
                    accountType = articleData.article.author.type,
                    accountName = articleData.article.author.name,
                    statTarget = articleData.statTarget
                )
            }

            // After topic!! succeeds, articleData.topic is smart-cast, so topicName needs no
            // second check. unFollowType is always the fixed string shown.
            MenuAction.UN_FOLLOW_TOPIC -> {
                feedActions?.unfollowTopic(
                    feedId = articleData.feed!!.id,
                    contentId = articleData.article.id,
                    topicId = articleData.topic!!.topicId,
                    topicName = articleData.topic.topicName,
                    unFollowType = "topic_unfollow_confirm",
                    statTarget = articleData.statTarget
                )
            }

            // buildMenuItems adds HIDE_BOOST only when sponsorId is non-null, so ids from that
            // list meet the sponsorId!! here, but feed must still be non-null. The third argument
            // is passed positionally as null.
            MenuAction.HIDE_BOOST -> {
                feedActions?.showLorvaRenMenu(
                    feedId = articleData.feed!!.id,
                    sponsorId = articleData.article.sponsorId!!, null
                )
            }

            // Passes statTarget, so this dialog receives the same target as the menu items.
            MenuAction.HIDE_ACCOUNT -> {
                feedActions?.showHideUserDialog(
                    feedId = articleData.feed!!.id,
                    authorId = articleData.article.author.id,
                    authorType = articleData.article.author.type,
                    authorName = articleData.article.author.name,
                    statTarget = articleData.statTarget
                )
            }

            // Logs the click before handing the article id and statTarget to reportArticle.
            MenuAction.REPORT -> {
                externalAnalyticsUtil.logViewClick(viewClickEvent = EventTracker.ViewClickEvent("$viewTag:report", "REPORT"))
                articleInteractor.reportArticle(
                    articleData.article.id,
                    articleData.statTarget
                )
            }
        }
    }
}
