/*
 * Search suggestion screen that connects an ObleDorSource view model to profile navigation and
 * follow handling. createPresenter observes two LiveData streams: account results open a user
 * profile, and follow-action results pass through the host activity's requireAuthen before a
 * request runs on the io scheduler, with its outcome handled on the main thread. A completed
 * follow shows a snackbar whose undo resets the follow to none, and failures go to the fragment's
 * error dispatcher.
 */
package search.suggest

import accountactions.AccountFollowUtil
import androidx.fragment.app.viewModels
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.error.toErrorInfo
import app.follow.FollowViewState
import app.follow.ProfileTarget
import app.paging.Resources2 as Resource
import app.repository.SearchRepository
import app.schema.FollowAction
import app.ui.alert.AlertFactory
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import obledor.ObleDorSource
import suggestions.SuggestView

class SearchSuggestFragment : SearchBaseFragment() {

  companion object {

    fun create(): SearchSuggestFragment {
      return SearchSuggestFragment()
    }

  }

  override val screenName = "search:suggest"

  override val isSuggestEnabled = true

  override fun createPresenter(): PagingViewModel {
    // viewModels() scopes the model to this fragment, and observing with viewLifecycleOwner stops
    // delivery once the view is destroyed.
    val presenter: ObleDorSource by viewModels()
    presenter.accountList.observe(viewLifecycleOwner) { resource ->
      openProfile(resource)
    }

    presenter.followActionLiveData.observe(viewLifecycleOwner) { resource ->
      handleFollowAction(presenter, resource)
    }
    return presenter
  }

  /**
   * Null when the presenter does not implement SuggestView.
   */
  override val suggestView: SuggestView?
    get() = presenter as? SuggestView

  private fun openProfile(resource: Resource<Any>) {
    // Null data, or a fragment no longer attached to an activity, opens nothing.
    val profileTarget = resource.data as ProfileTarget?
    if (profileTarget != null) {
      val activity = activity
      if (activity != null) {
        startActivity(BaseUserProfileActivity.createIntent(activity, profileTarget.accountId, profileTarget.accountType))
      }
    }
  }

  private fun handleFollowAction(presenter: ObleDorSource, resource: Resource<Any>?) {
    if (resource != null) {
      val followViewState = resource.data as FollowViewState?
      if (followViewState != null) {
        val activity = activity
        if (activity != null) {
          // A host that is not a BaseActivity makes this step a no-op; otherwise the request is
          // handed to requireAuthen as a callback instead of being sent directly.
          val baseActivity = activity as? BaseActivity

          baseActivity?.requireAuthen({
            sendFollowRequest(
              presenter,
              followViewState,
              this@SearchSuggestFragment,
              baseActivity
            )
          }, null)
        }
      }
    }
  }

  private fun sendFollowRequest(
    presenter: ObleDorSource,
    followViewState: FollowViewState,
    baseFragment: SearchSuggestFragment,
    baseActivity: BaseActivity
  ) {
    // Kept in compositeDisposable so it is disposed together with the fragment's other
    // subscriptions; the call runs on io, while both result handlers run on the main thread
    // because they touch views.
    compositeDisposable.add(
      presenter.userManager
        .searchAuthors(
          followViewState.accountId,
          followViewState.accountType,
          followViewState.action
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ result ->
          showFollowSnackbar(
            followViewState,
            baseFragment,
            baseActivity,
            result
          )
        }, { error -> showFollowError(baseFragment, baseActivity, error) })
    )
  }

  private fun showFollowSnackbar(
    followViewState: FollowViewState,
    baseFragment: SearchSuggestFragment,
    baseActivity: BaseActivity,
    result: SearchRepository.SaveFollowResult?
  ) {
    // Only a follow action shows a snackbar; any other action finishes without feedback.
    if (followViewState.action == FollowAction.follow) {
      alertFactory.snackBar(
        baseActivity,
        baseActivity.getContentRootView(),
        getString(R.string.banner__followed, followViewState.accountName),
        action = AlertFactory.SnackBarAction(
          AlertFactory.ActionButton(
            getString(R.string.all__undo),
            AlertFactory.StatAction(StatActionDto.ActionType.ACTION_OTHERS, followViewState.statTarget)
          ),
          "snackbar_follow",
          { undoFollow(baseFragment, followViewState) })
      )
    }
  }

  /**
   * Undo sends FollowAction.none for the same account and stat target through the fragment's
   * followHandler.
   */
  private fun undoFollow(baseFragment: SearchSuggestFragment, followViewState: FollowViewState) {
    AccountFollowUtil.follow(
      baseFragment.followHandler,
      followViewState.accountId,
      followViewState.accountType,
      followViewState.accountName,
      FollowAction.none,
      followViewState.statTarget
    )
  }

  private fun showFollowError(
    baseFragment: SearchSuggestFragment,
    baseActivity: BaseActivity,
    error: Throwable
  ) {
    // The Throwable is converted to error info so the dispatcher can report it against the host
    // activity.
    baseFragment.errorDispatcher.handleError(baseActivity, error.toErrorInfo())
  }

}
