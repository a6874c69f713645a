/*
 * Builds the bottom-sheet menu for a location and carries out the chosen action. buildMenuItems
 * picks items from the location's flags and coordinates, and tags each one with its LocationAction
 * ordinal and, for most, a stat action on statTarget. handleAction maps that ordinal back, logs a
 * view click through the injected AnalyticsLogger and forwards the location id to an
 * AnalyticsTracker call. Claim and unclaim go through a decision dialog, and claim first asks for
 * a community in an account-switch sheet, so their tracker calls run only on confirmation.
 */
package app.menu

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto.ActionType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker.ViewClickEvent
import app.analytics2.AnalyticsTracker
import app.schema.BookmarkAction
import app.schema.PageOfficialAccountTypeEnum
import app.share.options.ShareOptionsDialog
import app.ui.alert.AlertFactory
import app.ui.alert.DialogDefaults
import bottommenu.BottomMenuLauncher
import java.util.Calendar

//region - LOCATION ACTION
class LocationMenuProvider(private val externalAnalyticsUtil: AnalyticsLogger) : BottomMenuLauncher() {
  /**
   * Always false, so the location sheet reports itself as not cancelable.
   */
  override fun isCancelable(): Boolean = false

  /**
   * Unchecked cast: data must be LocationData or null, otherwise a ClassCastException is thrown.
   */
  override fun createItems(context: Context, data: Any?): List<MenuBottomItem> = buildMenuItems(context, data as LocationData?)

  /**
   * The result is always null, because buildSubtitle returns null.
   */
  override fun createTitle(context: Context, data: Any?): String? = buildSubtitle(context, data as LocationData?)

  /**
   * Null data yields an empty list. Bookmark and copy link always come first. Edit, open map,
   * claim, unclaim and report follow in that order, each only when its condition holds. For
   * example, canEdit true with no coordinates and every other flag false gives bookmark (ordinal
   * 6), copy link (0), then edit (2).
   */
  fun buildMenuItems(context: Context, data: LocationData?): List<MenuBottomItem> {
    val menuItems = mutableListOf<MenuBottomItem>()

    menuItems.apply {
      data?.also { itemData ->
        val location = itemData.location

        // The bookmark item follows the current state. bookmarkAction equal to bookmark shows the
        // unbookmark title and records ACTION_OTHERS, while none or null shows the bookmark title
        // and records ACTION_BOOKMARK.
        add(
          MenuBottomItem(
            title = when (itemData.location.bookmarkAction) {
              BookmarkAction.bookmark -> context.getString(R.string.location__option_unbookmark_title)
              else -> context.getString(R.string.location__option_bookmark_title)
            },
            subtitle = null,
            icon = R.drawable.ic_ribbon,
            itemTypeOrdinal = LocationAction.BOOKMARK.ordinal,
            false,
            menuStatAction = when (data.location.bookmarkAction) {
              BookmarkAction.bookmark -> MenuBottomItem.MenuStatAction(ActionType.ACTION_OTHERS, data.statTarget)
              else -> MenuBottomItem.MenuStatAction(ActionType.ACTION_BOOKMARK, data.statTarget)
            }
          )
        )

        // Copy link is listed even when location.url is null, and handleAction passes that url
        // unchanged to shareLink.
        add(
          MenuBottomItem(
            title = context.getString(R.string.location__option_copy_title),
            subtitle = null,
            icon = R.drawable.ic_link,
            itemTypeOrdinal = LocationAction.COPY_LINK.ordinal,
            false,
            menuStatAction = MenuBottomItem.MenuStatAction(ActionType.ACTION_SHARE, data.statTarget)
          )
        )

        if (location.canEdit) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.location__option_edit_title),
              subtitle = null,
              icon = R.drawable.ic_edit,
              itemTypeOrdinal = LocationAction.EDIT.ordinal,
              false,
              menuStatAction = null
            )
          )
        }

        // Open map needs both coordinates, so one missing value hides it; handleAction checks them
        // again before calling setLocation.
        if (data.location.latitude != null && data.location.longitude != null) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.location__option_open_map_title),
              subtitle = null,
              icon = R.drawable.ic_direction,
              itemTypeOrdinal = LocationAction.OPEN_MAP.ordinal,
              false,
              menuStatAction = MenuBottomItem.MenuStatAction(ActionType.ACTION_OTHERS, data.statTarget)
            )
          )
        }

        if (location.canClaim) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.location__option_claim_title),
              subtitle = null,
              icon = R.drawable.ic_pin,
              itemTypeOrdinal = LocationAction.CLAIM.ordinal,
              false,
              menuStatAction = MenuBottomItem.MenuStatAction(ActionType.ACTION_OTHERS, data.statTarget)

            )
          )
        }

        if (location.canUnClaim) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.location__option_unclaim_title),
              subtitle = null,
              icon = R.drawable.ic_une,
              itemTypeOrdinal = LocationAction.UN_CLAIM.ordinal,
              false,
              menuStatAction = MenuBottomItem.MenuStatAction(ActionType.ACTION_OTHERS, data.statTarget)

            )
          )
        }

        // Report is the only item with a subtitle, and like edit it records no stat action.
        if (location.canFeedback) {
          add(
            MenuBottomItem(
              title = context.getString(R.string.location__option_report_title),
              subtitle = context.getString(R.string.article__option_report_description),
              icon = R.drawable.ic_report,
              itemTypeOrdinal = LocationAction.REPORT.ordinal,
              false,
              menuStatAction = null
            )
          )
        }
      }
    }

    return menuItems
  }

  fun buildSubtitle(context: Context, data: LocationData?): String? = null
  //endregion

  //region - LOCATION ACTION PERFORM
  fun handleAction(
    context: Context,
    activity: Activity,
    actionIndex: Int,
    data: LocationData,
    locationInteractor: AnalyticsTracker,
    shareInteractor: ShareOptionsDialog,
    viewTag: String,
    fragmentManager: FragmentManager,
    alertDialog: AlertFactory
  ) {
    // actionIndex must be a LocationAction ordinal, normally the itemTypeOrdinal of a tapped item;
    // an out-of-range value throws IndexOutOfBoundsException. Each branch logs a click with
    // viewTag plus a suffix such as ":map" and the action name as viewPath, but unclaim may return
    // before logging.
    when (LocationAction.entries[actionIndex]) {
      LocationAction.OPEN_MAP -> {
        // The click is logged even when coordinates are missing. The repeated null check lets both
        // Double? values be smart-cast for setLocation.
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:map", viewPath = "OPEN_MAP"))
        if (data.location.latitude != null && data.location.longitude != null) {
          locationInteractor.setLocation(data.location.latitude, data.location.longitude)
        }
      }
      LocationAction.BOOKMARK -> {
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:bookmark", viewPath = "BOOKMARK"))
        // Sends the toggled state: bookmark becomes none, and none or null becomes bookmark. For
        // example, a location not yet bookmarked passes BookmarkAction.bookmark.
        locationInteractor.logPurchase(data.location.id, if (data.location.bookmarkAction == BookmarkAction.bookmark) BookmarkAction.none else BookmarkAction.bookmark)
      }
      LocationAction.COPY_LINK -> {
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:share", viewPath = "COPY_LINK"))
        shareInteractor.shareLink(data.statTarget, data.location.url)
      }
      LocationAction.REPORT -> {
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:report", viewPath = "REPORT"))
        locationInteractor.logScreen(data.location.id, data.statTarget)
      }
      LocationAction.EDIT -> {
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:edit", viewPath = "EDIT"))
        locationInteractor.logView(data.location.id)
      }
      LocationAction.CLAIM -> {
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:claim", viewPath = "CLAIM"))
        // Nothing is claimed here. The community chosen in this sheet opens a confirm dialog, and
        // only that dialog's confirm calls claimLocation.
        val bottomSheet = SwitchAccountBottomSheetDialogFragment.newInstance(
          data = SwitchAccountBottomSheetDialogFragment.Data(
            title = context.getString(R.string.page__option_title),
            null,
            null,
            false,
            false,
            false
          ),
          listener = object : SwitchAccountBottomSheetDialogFragment.SwitchAccountListener {
            // Changing the account alone does nothing; only choosing a community continues the
            // claim.
            override fun onAccountIdChanged(accountId: String) {}

            override fun onCommunityChosen(
              id: String?,
              type: AuthorType?,
              name: String?,
              info: PhotoInfo?,
              onOfficialAccountType: PageOfficialAccountTypeEnum?,
              publishDate: Calendar?
            ) {
              // The chosen name fills the dialog message, and the chosen id, which may be null, is
              // what claimLocation sends on confirm.
              alertDialog.decisionDialog(
                activity = activity,
                dialogKey = "location_claim_confirm",
                title = context.getString(R.string.location__option_claim_confirm_dialog_title),
                message = context.getString(R.string.location__option_claim_confirm_dialog_message, name),
                positiveButton = context.getString(R.string.location__option_claim_confirm_dialog_claim),
                onClickCancel = context.getString(R.string.location__option_claim_confirm_dialog_cancel)
              )
                .onConfirm { claimLocation(locationInteractor, data, id) }
                .show()
            }
          }
        )

        // The sheet's simple class name is used as the fragment tag.
        bottomSheet.show(fragmentManager, bottomSheet::class.java.simpleName)
      }
      LocationAction.UN_CLAIM -> {
        // Without a page there is nothing to unclaim, so the branch returns before logging the
        // click or showing a dialog.
        val page = data.page ?: return
        externalAnalyticsUtil.logViewClick(ViewClickEvent(viewTag = "$viewTag:unclaim", viewPath = "UN_CLAIM"))
        // The dialog names the page, and only confirming it calls updateLocation with that page.
        alertDialog.decisionDialog(
          activity = activity,
          dialogKey = "location_unclaim_confirm",
          title = context.getString(R.string.location__option_unclaim_confirm_dialog_title),
          message = context.getString(R.string.location__option_unclaim_confirm_dialog_message, page.name),
          positiveButton = context.getString(R.string.location__option_unclaim_confirm_dialog_confirm),
          onClickCancel = context.getString(R.string.location__option_unclaim_confirm_dialog_cancel)
        )
          .onConfirm { updateLocation(locationInteractor, data, page) }
          .show()
      }
    }
  }

  /**
   * Passes the location id and the page id to setUserProperty; it is reached only from the unclaim
   * confirmation.
   */
  private fun updateLocation(
    analyticsTracker: AnalyticsTracker,
    data: LocationData,
    page: LocationData.Page
  ) {
    analyticsTracker.setUserProperty(data.location.id, page.id)
  }

  /**
   * Passes the location id and the chosen community id, which may be null, to logError; it is
   * reached only from the claim confirmation.
   */
  private fun claimLocation(
    analyticsTracker: AnalyticsTracker,
    data: LocationData,
    id: String?
  ) {
    analyticsTracker.logError(data.location.id, id)
  }

  /**
   * statTarget feeds the stat actions, the share call and report, while page is read only by
   * unclaim.
   */
  data class LocationData(
    val statTarget: String,
    val location: Location,
    val page: Page?,
  ) {
    /**
     * The can* flags only decide which items appear. handleAction does not check them again, so
     * any valid ordinal passed in runs its action.
     */
    data class Location(
      val id: String,
      val url: String?,
      val latitude: Double?,
      val longitude: Double?,
      val canFeedback: Boolean,
      val canEdit: Boolean,
      val canClaim: Boolean,
      val canUnClaim: Boolean,
      val bookmarkAction: BookmarkAction?
    )

    data class Page(val id: String, val name: String)
  }

  /**
   * Declaration order fixes the ordinals stored in items (COPY_LINK 0 through BOOKMARK 6),
   * separate from display order, so reordering changes every stored ordinal.
   */
  enum class LocationAction {
    COPY_LINK,
    REPORT,
    EDIT,
    OPEN_MAP,
    CLAIM,
    UN_CLAIM,
    BOOKMARK
  }
  //endregion
}
