/*
 * Offers hide options for a sponsored feed entry and routes the picked option to FeedActions.
 * createItems casts the untyped data and calls buildMenuItems. That method returns nothing unless
 * the data, its feed and the feed's sponsorId are all present; then it adds a hide-boost item and
 * a hide-account item worded for a user or a page. performAction checks the feed and sponsorId
 * again on its own, because it receives the data directly.
 */
package app.menu

import android.content.Context
import app.feed.actions.FeedActions
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class LorvaRenMenuProvider : BottomMenuLauncher() {

    // Data class for runtime menu data
    data class HideMenuData(
        val feed: FeedItem?,
        val statTarget: String
    ) {
        data class FeedItem(
            val feedId: String,
            val sponsorId: String?,
            val author: AuthorInfo
        ) {
            data class AuthorInfo(
                val id: String,
                val type: AuthorType,
                val name: String
            )
        }
    }

    enum class HideOption {
        HIDE_BOOST,
        HIDE_ACCOUNT
    }

    override fun isCancelable() = false

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        return buildMenuItems(context, data as HideMenuData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return getSubtitle(context, data as HideMenuData?)
    }

    fun buildMenuItems(context: Context, data: HideMenuData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()

        // Null data yields an empty list, and so does a null feed or a null sponsorId below,
        // leaving the launcher with no items.
        if (data == null) return items

        data.feed?.let { feed ->
            // Both options are only offered for sponsored feeds
            if (feed.sponsorId != null) {
                // Hide boost option
                items.add(
                    MenuBottomItem(
                        title = context.getString(R.string.article__option_hide_sponsor_title),
                        subtitle = context.getString(R.string.article__option_hide_sponsor_description),
                        icon = 2131231387,
                        itemTypeOrdinal = HideOption.HIDE_BOOST.ordinal,
                        isSelected = false
                    )
                )

                // Hide account option
                items.add(
                    MenuBottomItem(
                        title = when (feed.author.type) {
                            // Neither when has an else branch, so this compiles only while USER
                            // and PAGE cover every AuthorType value.
                            AuthorType.USER -> context.getString(R.string.user__action_hide_user_title)
                            AuthorType.PAGE -> context.getString(R.string.page__action_hide_page_title)
                        },
                        subtitle = when (feed.author.type) {
                            // The description strings take the author's name as a format argument.
                            AuthorType.USER -> context.getString(R.string.user__action_hide_user_description, feed.author.name)
                            AuthorType.PAGE -> context.getString(R.string.page__action_hide_page_description, feed.author.name)
                        },
                        icon = 2131231388,
                        itemTypeOrdinal = HideOption.HIDE_ACCOUNT.ordinal,
                        isSelected = false
                    )
                )
            }
        }

        return items
    }

    fun getSubtitle(context: Context, data: HideMenuData?): String? {
        return null
    }

    // Action handler - uses tag to get the correct action
    fun performAction(
        tag: Int,
        data: HideMenuData,
        interactor: FeedActions
    ) {
        // A null feed makes the call a silent no-op, which matches the empty menu built for it.
        val feed = data.feed ?: return
        
        // Tag 0 is HIDE_BOOST and tag 1 is HIDE_ACCOUNT, the same ordinals set on the items; any
        // other value throws IndexOutOfBoundsException.
        when (HideOption.entries[tag]) {
            HideOption.HIDE_BOOST -> {
                // With a null sponsorId nothing happens. Otherwise showLorvaRenMenu gets the feed
                // id, the sponsor id and null as its third argument.
                feed.sponsorId?.let { sponsorId ->
                    interactor.showLorvaRenMenu(feed.feedId, sponsorId, null)
                }
            }
            HideOption.HIDE_ACCOUNT -> {
                // Only this branch uses statTarget, passing it along with the author's id, type
                // and name.
                interactor.showHideUserDialog(
                    feedId = feed.feedId,
                    authorId = feed.author.id,
                    authorType = feed.author.type,
                    authorName = feed.author.name,
                    statTarget = data.statTarget
                )
            }
        }
    }
}
