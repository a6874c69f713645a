/*
 * Loads the users a person has hidden from HiddenUserManager, twenty at a time, keyed by a server
 * cursor, and turns each user into an account row grouped under one list group for
 * BaseListViewModel. The cursor from each response is stored for the next call and cleared by
 * clearCursor before a fresh load. Follow, hide and unhide taps become LiveData events for the
 * view to handle. Only the unhide method changes data: it asks the manager to unhide, then removes
 * the row locally and reloads, or shows an error if the call fails.
 */
package com.meltatra.longtunman.feature.accountList.hiddenAccount.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ko.ListItem.ItemType
import no.AccountRow.AccountRowData
import oo.AccountActionEvents
import app.feed.dao.SyteVanItemContent as EmptyState
import app.error.toErrorInfo
import pm.ListGroupModel
import pm.ListItemModel
import r3.UserItem
import app.profile.mapping.getFollowAction
import sk.isFollowing
import app.base.BaseListViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import context.ContextProvider
import yo.HiddenUserManager
import app.stat2.SinkManager
import mo.AccountActions

class HiddenUsersVM(
    private val contextProvider: ContextProvider,
    private val hiddenUserManager: HiddenUserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), AccountActions, HiddenAccountActions {

  override fun onDaoChanged(daoId: String) {
    // nothing to do
  }

  override var pageOffset: Int = 0
  /**
   * Holds the cursor from the last response; null on the first request and after clearCursor.
   */
  private var nextCursor: String? = null
  protected val pageSize: Int = 20
  /**
   * Loading and empty placeholder rows used by the base list; the empty one shows the no-user
   * image and the hidden-user empty message.
   */
  override val loadingState = ListItemModel("LOADING", ItemType.LOADING, BaseLoadingView.LoadingConfig("::NoStatTarget::"))
  override val emptyState = ListItemModel(
      "EMPTY", ItemType.EMPTY,
      EmptyUITemplateView.EmptyUIData(
          R.drawable.img_100_solid_no_user,
          R.string.edit_user__hidden_user_empty,
          null,
          null,
          "::NoStatTarget::"
      )
  )
  /**
   * Follow taps are only forwarded through these events; this view model does not follow anyone
   * itself.
   */
  override val followEvents = MutableLiveData<AccountActionEvents.FollowEvent>()
  val hideEvents = MutableLiveData<HiddenAccountActions.HideEvent>()
  val unhideEvents = MutableLiveData<HiddenAccountActions.UnhideEvent>()

  override fun onReset() = Unit

  /**
   * The network call runs on io; map runs on the main thread and updates nextCursor there. Five
   * users yield one group of five rows, no users yield an empty array, and result.hasMore tells
   * the base list whether to load more.
   */
  override fun loadItems(): Single<BaseListViewModel.ListState> {
    return hiddenUserManager.getHiddenUsers(
        cursor = nextCursor,
        from = null,
        size = pageSize
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { result ->
          val filteredContent = mutableListOf<EmptyState>()

          // Save cursor for load more
          nextCursor = result.nextCursor

          // Hidden Users
          result.items.map { it.hiddenUser() }
              .takeIf { it.isNotEmpty() }
              ?.let {
                // Skipped for an empty page so no empty group is shown.
                filteredContent.add(
                    ListGroupModel(
                        "HIDDEN_USER_GROUP_ID", it
                    )
                )
              }

          ListState(filteredContent.toTypedArray(), result.hasMore)
        }
  }

  /**
   * Rows get no avatar, can be unhidden but not followed, use UNKNOWN__ when no follow action is
   * found and an empty title when the name is null.
   */
  private fun UserItem.hiddenUser() = ListItemModel(
      this.id,
      ItemType.ITEM,
      AccountRowData(
          id = this.id,
          type = AuthorType.USER,
          avatarData = null,
          createdAt = this.getCreatedAt(),
          actionText = contextProvider.context.getString(R.string.user_settings_hidden__button_unhide),

          canUnhide = true,
          canFollow = false,
          isFollowing = this.isFollowing(),
          followAction = this.getFollowAction() ?: FollowAction.UNKNOWN__,

          title = this.getName() ?: "",
          description = this.getDescription(),
          imageData = this.getPhoto()?.photoFile?.let {
            // Only created when the user has a photo file; otherwise the row gets no image.
            PhotoInfo(
                name = it.name,
                uri = Uri.parse(it.image.photo.url),
                caption = it.caption,
                width = it.image.photo.width,
                height = it.image.photo.height
            )
          },
          statTarget = this.getStatTarget()
      )
  )

  /**
   * Resets paging so the next loadItems starts without a cursor.
   */
  override fun clearCursor() {
    nextCursor = null
  }

  override fun handleFollowAction(
      accountId: String,
      accountType: AuthorType,
      accountName: String,
      followAction: FollowAction,
      statTarget: String) {
    // LiveData setValue requires the main thread, so callers must be on it.
    followEvents.setValue(AccountActionEvents.FollowEvent(
        targetId = accountId,
        targetType = accountType,
        targetName = accountName,
        followAction = followAction,
        eventSource = statTarget
    ))
  }

  /**
   * Success removes the row right away and then reloads the list; failure shows the error and
   * keeps the row. The subscription is added to disposables.
   */
  override fun unhide(id: String, type: AuthorType) {
    hiddenUserManager.unhide(id, type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          removeItem(id)
          reload()
        }, {
          showError(it.toErrorInfo())
        })
        .let { disposables.add(it) }
  }

  /**
   * Publishes the request only; the manager is called later through unhide.
   */
  override fun handleUnhideAction(id: String, type: AuthorType) {
    unhideEvents.setValue(HiddenAccountActions.UnhideEvent(
        targetId = id,
        targetType = type
    ))
  }

  /**
   * Emits a hide request for the view to handle; no hiding is done in this view model.
   */
  override fun handleHideAction(id: String, type: AuthorType) {
    hideEvents.setValue(HiddenAccountActions.HideEvent(
        targetId = id,
        targetType = type
    ))
  }
}
