/*
 * Builds a one-item bottom menu that offers to hide or unhide an account and then carries out the
 * choice. The overrides createItems and createTitle cast the attachment to AccountHideData and
 * delegate to buildHideMenuItems and getMenuTitleForData. The single item records an
 * AccountHideAction ordinal. handleAction turns a position back into that enum through entries,
 * logs a view-click event to the injected AnalyticsLogger, then calls the matching
 * AccountInteractor method. The enum order is what ties the built item to the handled action.
 */
package app.menu

import accountactions.AccountInteractor
import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.schema.HideAction
import bottommenu.BottomMenuLauncher
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class AccountHideMenuProvider(
    private val analyticUtil: AnalyticsLogger
) : BottomMenuLauncher() {
    /**
     * Constant order matters: HIDE_ACCOUNT is ordinal 0 and UNHIDE_ACCOUNT is ordinal 1. Both
     * buildHideMenuItems and handleAction rely on these ordinals, so reordering the constants
     * swaps the two actions.
     */
    enum class AccountHideAction {
        HIDE_ACCOUNT,
        UNHIDE_ACCOUNT
    }

    /**
     * Attachment for the menu; statTarget is forwarded only on the hide path.
     */
    data class AccountHideData(
        val author: AuthorInfo,
        val statTarget: String
    ) {
        /**
         * These fields are passed straight into the interactor calls; type picks user or page
         * strings, and hideAction picks which item is shown.
         */
        data class AuthorInfo(
            val id: String,
            val type: AuthorType,
            val name: String,
            val hideAction: HideAction?
        )
    }

    override fun isCancelable(): Boolean = false

    override fun createItems(
        context: Context,
        attachment: Any?
    ): List<MenuBottomItem> {
        // The attachment must be null or an AccountHideData, otherwise the cast throws
        // ClassCastException; null yields an empty list.
        return buildHideMenuItems(context, attachment as AccountHideData?)
    }

    override fun createTitle(
        context: Context,
        attachment: Any?
    ): String? {
        return getMenuTitleForData(context, attachment as AccountHideData?)
    }

    fun buildHideMenuItems(
        context: Context,
        data: AccountHideData?
    ): List<MenuBottomItem> {
        return mutableListOf<MenuBottomItem>().apply {
            // With null data the apply block adds nothing, so the menu has no items. Inside the
            // block, data and it are the same object.
            data?.let {
                // An author already marked HideAction.hide is offered the unhide item. A null
                // hideAction, or any other value, falls to the else branch and gets the hide item.
                when (data.author.hideAction) {
                    HideAction.hide -> {
                        // The unhide item uses user strings only for AuthorType.USER, and every
                        // other type gets page strings. Each subtitle formats the author's name
                        // into the text, and the item carries ordinal 1.
                        add(
                            MenuBottomItem(
                                title = if (data.author.type == AuthorType.USER) {
                                    context.getString(
                                        R.string.user__action_unhide_user_title,
                                    )
                                } else {
                                    context.getString(
                                        R.string.page__action_unhide_page_title,
                                    )
                                },
                                subtitle = if (data.author.type == AuthorType.USER) {
                                    context.getString(
                                        R.string.user__action_unhide_user_description,
                                        it.author.name
                                    )
                                } else {
                                    context.getString(
                                        R.string.page__action_unhide_page_description,
                                        it.author.name
                                    )
                                },
                                icon = R.drawable.ic_hide_24,
                                itemTypeOrdinal = AccountHideAction.UNHIDE_ACCOUNT.ordinal,
                                isSelected = false,
                            )
                        )
                    }

                    else -> {
                        // Mirrors the unhide item with the hide strings and the same icon, but
                        // stores ordinal 0 so handleAction resolves it to HIDE_ACCOUNT.
                        add(
                            MenuBottomItem(
                                title = if (data.author.type == AuthorType.USER) {
                                    context.getString(
                                        R.string.user__action_hide_user_title,
                                    )
                                } else {
                                    context.getString(
                                        R.string.page__action_hide_page_title
                                    )
                                },
                                subtitle = if (data.author.type == AuthorType.USER) {
                                    context.getString(
                                        R.string.user__action_hide_user_description,
                                        it.author.name
                                    )
                                } else {
                                    context.getString(
                                        R.string.page__action_hide_page_description,
                                        it.author.name
                                    )
                                },
                                icon = R.drawable.ic_hide_24,
                                itemTypeOrdinal = AccountHideAction.HIDE_ACCOUNT.ordinal,
                                isSelected = false,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null for every input, so createTitle never supplies a title.
     */
    fun getMenuTitleForData(
        context: Context,
        data: AccountHideData?
    ): String? {
        return null
    }

    fun handleAction(
        position: Int,
        data: AccountHideData,
        interactor: AccountInteractor
    ) {
        // position is read as an AccountHideAction ordinal, matching itemTypeOrdinal: 0 hides and
        // 1 unhides. Any other value throws IndexOutOfBoundsException.
        when (AccountHideAction.entries[position]) {
            AccountHideAction.HIDE_ACCOUNT -> {
                // The click is logged before the interactor call, with the enum name, for example
                // HIDE_ACCOUNT, as viewPath and a tag distinct from the unhide branch.
                analyticUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "account:header:option:hide",
                        viewPath = AccountHideAction.HIDE_ACCOUNT.name
                    )
                )

                // Passes statTarget along with the author's id, type and name.
                interactor.confirmHideUser(
                    authorId = data.author.id,
                    authorType = data.author.type,
                    authorName = data.author.name,
                    statTarget = data.statTarget
                )
            }
            AccountHideAction.UNHIDE_ACCOUNT -> {
                analyticUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        viewTag = "account:header:option:unhide",
                        viewPath = AccountHideAction.UNHIDE_ACCOUNT.name
                    )
                )

                // Unlike hiding, no statTarget is passed here.
                interactor.unhideUser(
                    authorId = data.author.id,
                    authorType = data.author.type,
                    authorName = data.author.name
                )
            }
        }
    }
}
