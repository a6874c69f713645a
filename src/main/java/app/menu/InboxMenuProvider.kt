/*
 * Builds the bottom-sheet menu for an inbox entry and turns the user's pick back into a listener
 * call. Each item stores its InboxAction ordinal, and performAction looks that ordinal up again in
 * InboxAction.entries. The untyped launcher overrides cast their data to InboxData before building
 * items or a title.
 */
package app.menu

import android.content.Context
import app.callbacks.StringPairListener
import app.schema.InboxSubscriptionActionEnum
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class InboxMenuProvider : BottomMenuLauncher() {
  /**
   * Always false, so this menu reports itself as not cancelable to the launcher.
   */
  override fun isCancelable(): Boolean = false

  /**
   * Unchecked cast: data must be InboxData or null, otherwise a ClassCastException is thrown.
   */
  override fun createItems(context: Context, data: Any?): List<MenuBottomItem> = buildMenuItems(context, data as InboxData?)

  override fun createTitle(context: Context, data: Any?): String? = buildSubtitle(context, data as InboxData?)

  /**
   * Null data yields an empty list. Delete always comes first, and each move item follows only
   * when its flag is set. For example, showMoveToInbox false and showMoveToSpam true give Delete
   * (ordinal 0), then Move to spam (ordinal 1).
   */
  fun buildMenuItems(context: Context, data: InboxData?): List<MenuBottomItem> {
    return mutableListOf<MenuBottomItem>().apply {
      data?.let {
        add(
          MenuBottomItem(
            title = context.getString(R.string.inbox_option__delete_title),
            subtitle = null,
            icon = R.drawable.ic_delete,
            itemTypeOrdinal = InboxAction.DELETE.ordinal,
            false,
            menuStatAction = null
          )
        )
        if (data.menu.showMoveToInbox) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.inbox_option__move_to_inbox_title),
              subtitle = null,
              icon = R.drawable.ic_inbox,
              itemTypeOrdinal = InboxAction.MOVE_TO_INBOX.ordinal,
              false,
              menuStatAction = null
            )
          )
        }
        if (data.menu.showMoveToSpam) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.inbox_option__move_to_spam_title),
              subtitle = null,
              icon = R.drawable.ic_alert,
              itemTypeOrdinal = InboxAction.MOVE_TO_SPAM.ordinal,
              false,
              menuStatAction = null
            )
          )
        }
      }
    }
  }

  /**
   * Always null, so the inbox sheet gets no title text.
   */
  fun buildSubtitle(context: Context, data: InboxData?): String? = null

  /**
   * actionIndex must be a valid InboxAction ordinal, otherwise entries[actionIndex] throws
   * IndexOutOfBoundsException. Both move actions pass the identity id, the subscription id and the
   * target state (active or spam), while delete passes only the two ids through onStringPair.
   */
  fun performAction(actionIndex: Int, data: InboxData, interactor: StringPairListener) {
    when (InboxAction.entries[actionIndex]) {
      InboxAction.MOVE_TO_INBOX -> interactor.onStringPairWithParams(data.identity.id, data.inboxSubscriptionAction.subscriptionId, InboxSubscriptionActionEnum.active)
      InboxAction.MOVE_TO_SPAM -> interactor.onStringPairWithParams(data.identity.id, data.inboxSubscriptionAction.subscriptionId, InboxSubscriptionActionEnum.spam)
      InboxAction.DELETE -> interactor.onStringPair(data.identity.id, data.inboxSubscriptionAction.subscriptionId)
    }
  }

  data class InboxData(
    val identity: CurrentIdentity,
    val inboxSubscriptionAction: InboxSubscriptionAction,
    val menu: MenuOptions
  ) {
    data class CurrentIdentity(val id: String)
    data class InboxSubscriptionAction(val subscriptionId: String)
    data class MenuOptions(val showMoveToInbox: Boolean, val showMoveToSpam: Boolean)
  }

  /**
   * Declaration order sets the ordinals stored in items (DELETE 0, MOVE_TO_SPAM 1, MOVE_TO_INBOX
   * 2); the order shown to the user comes from buildMenuItems.
   */
  enum class InboxAction { DELETE, MOVE_TO_SPAM, MOVE_TO_INBOX }
}
