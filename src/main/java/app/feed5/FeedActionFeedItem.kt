/*
 * Turns a feed action fragment into a section that holds one ACTION row carrying the fragment's
 * title, content, action and stat target. The tracking tag is chosen lazily from the action type
 * and stored in the row's data. The row itself is also lazy, so every createItems call returns the
 * same row instance. The section loads no sub-items.
 */
package app.feed5

import app.feed.view.ActionButtonsView
import app.feed12.FeedItemActionFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.schema.FeedAction
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class FeedActionFeedItem(
    val fragment: FeedItemActionFragment
) : FeedItemSection() {

    /**
     * The id and stat target are copied from the fragment at construction; the row id and the row
     * data are both built from them.
     */
    override val itemId: String = fragment.id
    override val targetId: String = fragment.stat_target
    override val isHighlighted: Boolean = false
    override var isGrouped: Boolean = false
    val isCollapsing: Boolean = true

    override val hasSeparator: Boolean = true

    /**
     * The specific [ActionButtonsView.ActionViewTag] string used for tracking specific action button clicks
     * within the [FeedActionFeedItem] UI.
     *
     * This is derived from the [fragment]'s action type.
     */
    private val trackingAction: ActionButtonsView.ActionViewTag? by lazy {
        // This when is an expression, so it must cover every FeedAction value, and any new value
        // needs a branch here. A null result means the button gets no tracking tag.
        when (fragment.onFeedItemAction.action) {
            FeedAction.goto_userinfo -> {
                ActionButtonsView.ActionViewTag("feed_action:button:account_view")
            }
            // These two actions have no tracking string, so their row is still built, but with a
            // null viewTag.
            FeedAction.view_popular,
            FeedAction.UNKNOWN__ -> {
                null
            }
            FeedAction.goto_appstore -> {
                ActionButtonsView.ActionViewTag("feed_action:button:update")
            }
            FeedAction.request_location -> {
                ActionButtonsView.ActionViewTag("feed_action:button:request_location")
            }
            FeedAction.open_terms_engagement -> {
                ActionButtonsView.ActionViewTag("feed_action:button:engage_term_view")
            }
            FeedAction.open_faqs_policy_branotix -> {
                ActionButtonsView.ActionViewTag("feed_action:button:branotix_policy_view")
            }
            FeedAction.goto_userinfo_tel -> {
                ActionButtonsView.ActionViewTag("feed_action:button:phone_add")
            }
            FeedAction.view_older_posts -> {
                ActionButtonsView.ActionViewTag("feed_action:button:older_post_view")
            }
        }
    }

    /**
     * The row is built once, on first use. With an itemId of "a1", its id is "a1||ACTION", and its
     * feedId ties it back to this section.
     */
    private val actionItem: FeedSingleDao by lazy {
        FeedSingleDao(
            "${itemId}||ACTION",
            FeedItemType.ACTION,
            ActionButtonsView.ActionData(
                title = fragment.onFeedItemAction.title,
                content = fragment.onFeedItemAction.content,
                action = fragment.onFeedItemAction.action,
                viewTag = trackingAction,
                statTarget = targetId
            ),
            feedId = itemId
        )
    }

    override fun createItems(): List<FeedItem> {
        return listOf(actionItem)
    }

    /**
     * The section has no sub-items to fetch, so there are no subscriptions to dispose.
     */
    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
