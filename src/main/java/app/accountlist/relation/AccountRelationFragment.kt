/*
 * Shows one of six account lists (hidden users, hidden pages, banned users or pages, and user or
 * page followers) in a recycler view, chosen by an integer mode stored in the fragment arguments.
 * The companion factory writes that mode, plus an account id for ban and follower lists, and
 * createPresenter reads it back to build the matching view model and subscribe to its one-shot
 * events. Each event handler marks its view state as handled, then either opens a profile through
 * the lazily built account interactor or shows an unban or unhide menu whose selection calls back
 * into the view model. A separate follow-state stream, observed in onViewCreated, drives follow
 * toggles.
 */
package app.accountlist.relation

import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.author.AuthorListener
import app.author.BannedPageViewModel
import app.author.BannedUserViewModel
import app.author.EditBanViewState
import app.author.OpenProfileViewState
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.constants.BrinoTixViewModel
import app.constants.FollowerUserViewModel
import app.constants.ProfileViewState
import app.follow2.FollowSource as AccountListFragmentBaseVM
import app.hidden.HiddenPageViewModel
import app.hidden.HiddenUserActions
import app.hidden.HiddenUserViewModel
import app.list.CacheListAdapter
import app.schema.FollowAction
import app.binding.FragmentBaseListSecondaryBinding
import androidx.core.content.ContextCompat
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import listener.HiddenUserListener
import menu.MenuDialogFragment

class AccountRelationFragment : HiltFragment<CacheListAdapter.ViewType, HiddenUserListener>() {

  /**
   * Holds a value only between inflateView and onDestroyView; the nullable getters below return
   * null outside that window.
   */
  private var binding: FragmentBaseListSecondaryBinding? = null

  /**
   * Built on first use; the activity lambda is evaluated on each call, so it yields null once the
   * fragment is detached, while the two { null } providers always supply null.
   */
  private val accountInteractor: AccountInteractor by lazy {
    AccountActionsPresenter(
      userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
      { activity as? BaseActivity }, { null }, { null }, { getDisposables() }
    )
  }

  private fun observeViewModel() {
    getAccountListViewModel()
      .getStateLiveData()
      .observe(viewLifecycleOwner) { handleFollowAction(it) }
  }

  /**
   * LiveData hands its last value to every new observer, for example after the view is recreated,
   * so the isHandle flag lets each state trigger the follow toggle only once.
   */
  private fun handleFollowAction(viewState: AccountListFragmentBaseVM.FollowViewState?) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    followAccount(
      viewState.accountId,
      viewState.accountType,
      viewState.accountName,
      viewState.action,
      viewState.statTarget
    )
  }

  /**
   * observeViewModel relies on the presenter also being this follow-source type; any other
   * presenter makes the cast throw ClassCastException.
   */
  private fun getAccountListViewModel(): AccountListFragmentBaseVM = presenter as AccountListFragmentBaseVM

  private fun followAccount(
    accountId: String,
    accountType: AuthorType,
    accountName: String,
    followAction: FollowAction,
    statTarget: String
  ) {
    accountInteractor.toggleFollow(accountId, accountType, accountName, followAction, statTarget, null)
  }

  /**
   * Overloads are picked by the static type of the event: an EditBanViewState opens the unban
   * prompt, and an OpenProfileViewState opens the profile.
   */
  private fun handleBannedListScreen(view: AccountRelationFragment, viewState: EditBanViewState?) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.promptUnban(viewState.accountId, viewState.accountType)
  }

  private fun handleBannedListScreen(
    view: AccountRelationFragment,
    viewState: OpenProfileViewState?
  ) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.unlistAccount(viewState.accountId, viewState.accountType)
  }

  private fun handleHiddenUsersScreen(
    view: AccountRelationFragment,
    viewState: HiddenUserActions.UnhideViewState?
  ) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.promptUnhide(viewState.id, viewState.type)
  }

  private fun handleHiddenUsersScreen(
    view: AccountRelationFragment,
    viewState: HiddenUserActions.ProfileViewState?
  ) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.unlistAccount(viewState.id, viewState.type)
  }

  private fun handleFollowerListScreen(view: AccountRelationFragment, viewState: ProfileViewState?) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.unlistAccount(viewState.id, viewState.type)
  }

  private fun handleFollowerListPageScreen(
    view: AccountRelationFragment,
    viewState: ProfileViewState?
  ) {
    if (viewState?.isHandle == true) return
    viewState!!.isHandle = true
    view.unlistAccount(viewState.id, viewState.type)
  }

  /**
   * Every profile event from every mode ends here and opens the account's profile through the
   * interactor.
   */
  private fun unlistAccount(accountId: String, accountType: AuthorType) {
    accountInteractor.openAccountProfile(accountId, accountType)
  }

  /**
   * requireAuthen receives the dialog builder as its first lambda and a callback whose Boolean
   * result is discarded.
   */
  private fun promptUnban(accountId: String, accountType: AuthorType) {
    val baseActivity = activity as? BaseActivity
    baseActivity?.requireAuthen(
      { buildUnbanDialog(accountType, this, accountId) }) { result -> ignoreUnbanResult(result) }
  }

  private fun buildUnbanDialog(accountType: AuthorType, view: AccountRelationFragment, accountId: String) {
    // Title, confirm text and cancel text all switch on PAGE versus any other account type.
    val title = if (accountType == AuthorType.PAGE) {
      getString(R.string.page_settings_banned__action_unban_title)
    } else {
      getString(
        R.string.user_settings_banned__action_unban_title
      )
    }
    val items = mutableListOf<String>()
    val itemText = if (accountType == AuthorType.PAGE) {
      getString(R.string.page_settings_banned__action_unban_confirm)
    } else {
      getString(
        R.string.user_settings_banned__action_unban_confirm
      )
    }
    items.add(itemText)
    val dialog = MenuDialogFragment.Factory.newInstance(
      title = title,
      showCancel = true,
      items = items.toTypedArray(),
      listener = object : MenuDialogFragment.MenuItemListener {
        override fun onSelect(index: Int) {
          // The menu has one item, so index 0 matches itemText; the presenter then receives the
          // account only if it implements AuthorListener, and otherwise the choice does nothing.
          if (items[index] == itemText) {
            (view.presenter as? AuthorListener)?.onAuthorSelected(accountId, accountType)
          }
        }
      },
      cancelText = if (accountType == AuthorType.PAGE) {
        getString(R.string.page_settings_banned__action_unban_cancel)
      } else {
        getString(
          R.string.user_settings_banned__action_unban_cancel
        )
      }
    )
    dialog.show(parentFragmentManager, MenuDialogFragment::class.simpleName)
  }

  private fun ignoreUnbanResult(result: Boolean) {}

  private fun promptUnhide(accountId: String, accountType: AuthorType) {
    val baseActivity = activity as? BaseActivity
    baseActivity?.requireAuthen(
      { buildUnhideDialog(this, baseActivity, accountId, accountType) }) { result -> ignoreUnhideResult(result) }
  }

  /**
   * Unlike the unban dialog, this one does not vary by account type and is shown on the activity's
   * fragment manager under a fixed tag.
   */
  private fun buildUnhideDialog(view: AccountRelationFragment, baseActivity: BaseActivity, accountId: String, accountType: AuthorType) {
    val title = view.getString(R.string.user_settings_hidden__action_unhide_title)
    val items = mutableListOf<String>()
    items.add(view.getString(R.string.user_settings_hidden__action_unhide_confirm))
    val dialog = MenuDialogFragment.Factory.newInstance(
      title = title,
      showCancel = true,
      items = items.toTypedArray(),
      listener = object : MenuDialogFragment.MenuItemListener {
        override fun onSelect(index: Int) {
          // Re-reads the confirm string and compares it with the single item; the unhide goes
          // through only when the presenter implements HiddenUserActions.
          if (items[index] == view.getString(R.string.user_settings_hidden__action_unhide_confirm)) {
            (view.presenter as? HiddenUserActions)?.unhideUser(accountId, accountType)
          }
        }
      },
      cancelText = view.getString(R.string.user_settings_hidden__action_unhide_cancel)
    )
    val fragmentManager = baseActivity.supportFragmentManager
    dialog.show(fragmentManager, "Hidden User Option Menu")
  }

  private fun ignoreUnhideResult(result: Boolean) {}

  override fun inflateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the returned root is the view the fragment hosts.
    binding = FragmentBaseListSecondaryBinding.inflate(inflater, container, false)

    // This must come after binding is assigned, since requireBinding throws while binding is null.
    val bgColor = ContextCompat.getColor(requireUnwrappedContext(), R.color.containerPrimary)
    requireBinding().recyclerView.setBackgroundColor(bgColor)

    return requireBinding().root
  }

  private fun requireBinding() = binding!!

  override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

  /**
   * The list is not reloaded on resume; refreshList is the explicit reload path.
   */
  override fun shouldRefreshOnResume(): Boolean = false

  /**
   * The adapter hands the presenter to its rows as their listener: each list's view model
   * implements the listener of the rows it shows.
   */
  override fun createListAdapter(): DaoListManager = CacheListAdapter(appExecutors, presenter)

  override fun createPresenter(): PagingViewModel {
    // A missing mode argument gives ordinal 0, HIDDEN_USERS, and an ordinal above 5 throws
    // ArrayIndexOutOfBoundsException.
    val mode = ListMode.values()[arguments?.getInt("IN_EX_MODE") ?: 0]
    return when (mode) {
      ListMode.HIDDEN_USERS -> {
        // viewModels() scopes each view model to this fragment; observers bound to
        // viewLifecycleOwner are dropped when the view is destroyed.
        val vm: HiddenUserViewModel by viewModels()
        vm.profileState.observe(viewLifecycleOwner) { handleHiddenUsersScreen(this, it) }
        vm.unhideState.observe(viewLifecycleOwner) { handleHiddenUsersScreen(this, it) }
        vm
      }
      ListMode.USER_BAN -> {
        val vm: BannedUserViewModel by viewModels()
        // Ban and follower modes require the account id argument, so the !! throws if it is
        // absent; the factory methods for these modes always write it.
        vm.currentUserId = arguments?.getString("IN_EX_ACCOUNT_ID")!!
        vm.unbanEvents.observe(viewLifecycleOwner) { handleBannedListScreen(this, it) }
        vm.editBanEvents.observe(viewLifecycleOwner) { handleBannedListScreen(this, it) }
        vm
      }
      ListMode.HIDDEN_PAGES -> {
        val vm: HiddenPageViewModel by viewModels()
        // Hidden pages reuse the hidden-users overloads, picked by the types of the states this
        // view model exposes.
        vm.profileState.observe(viewLifecycleOwner) { handleHiddenUsersScreen(this, it) }
        vm.unhideState.observe(viewLifecycleOwner) { handleHiddenUsersScreen(this, it) }
        vm
      }
      ListMode.PAGE_BAN -> {
        val vm: BannedPageViewModel by viewModels()
        vm.currentPageId = arguments?.getString("IN_EX_ACCOUNT_ID")!!
        vm.unbanEvents.observe(viewLifecycleOwner) { handleBannedListScreen(this, it) }
        vm.editBanEvents.observe(viewLifecycleOwner) { handleBannedListScreen(this, it) }
        vm
      }
      ListMode.USER_FOLLOWER -> {
        val vm: FollowerUserViewModel by viewModels()
        // Follower modes pass the id through setAccountId and observe only profile events, with no
        // dialog.
        vm.setAccountId(arguments?.getString("IN_EX_ACCOUNT_ID")!!)
        vm.profileState.observe(viewLifecycleOwner) { handleFollowerListScreen(this, it) }
        vm
      }
      ListMode.PAGE_FOLLOWER -> {
        val vm: BrinoTixViewModel by viewModels()
        vm.setAccountId(arguments?.getString("IN_EX_ACCOUNT_ID")!!)
        vm.profileState.observe(viewLifecycleOwner) { handleFollowerListPageScreen(this, it) }
        vm
      }
    }
  }

  fun refreshList() {
    // Asks the current presenter to reload; this does nothing while presenter is null.
    presenter?.retry()
  }

  override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

  override val screenName get() =
    ListMode.values()[arguments?.getInt("IN_EX_MODE") ?: 0].screenName

  override fun onDestroyView() {
    super.onDestroyView()
    // After super has run, the binding is released so no views outlive this point; later calls to
    // getRecyclerView and getSwipeRefreshLayout return null.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Called after super so that viewLifecycleOwner is available to the observer.
    observeViewModel()
  }

  /**
   * The arguments store ordinals, so the declaration order here is part of the argument format:
   * reordering would remap fragments that were already created.
   */
  enum class ListMode(
    val screenName: String
  ) {
    HIDDEN_USERS("user_setting:account:hidden"),
    HIDDEN_PAGES("user_setting:account:hidden"),
    USER_BAN("user_setting:account:banned"),
    PAGE_BAN("page_setting:account:banned"),
    USER_FOLLOWER("user:follower"),
    PAGE_FOLLOWER("page:follower")
  }

  companion object factory {

    /**
     * Hidden lists carry only the mode; their view models read no account id.
     */
    fun newHiddenUsersList(): AccountRelationFragment {
      return AccountRelationFragment().apply {
        val args = Bundle()
        args.putInt("IN_EX_MODE", ListMode.HIDDEN_USERS.ordinal)
        arguments = args
      }
    }

    fun newHiddenPagesList(): AccountRelationFragment {
      return AccountRelationFragment().apply {
        val args = Bundle()
        args.putInt("IN_EX_MODE", ListMode.HIDDEN_PAGES.ordinal)
        arguments = args
      }
    }

    /**
     * PAGE selects the page variant and every other AuthorType selects the user variant; the id
     * and type are stored beside the mode.
     */
    fun newBannedList(accountId: String, accountType: AuthorType): AccountRelationFragment {
      return AccountRelationFragment().apply {
        val mode = if (accountType == AuthorType.PAGE) {
          ListMode.PAGE_BAN.ordinal
        } else {
          ListMode.USER_BAN.ordinal
        }
        val args = Bundle()
        args.putInt("IN_EX_MODE", mode)
        args.putString("IN_EX_ACCOUNT_ID", accountId)
        args.putParcelable("IN_EX_ACCOUNT_TYPE", accountType)
        arguments = args
      }
    }

    /**
     * Uses the same PAGE-or-user split as newBannedList, producing PAGE_FOLLOWER or USER_FOLLOWER.
     */
    fun newFollowerList(accountId: String, accountType: AuthorType): AccountRelationFragment {
      return AccountRelationFragment().apply {
        val mode = if (accountType == AuthorType.PAGE) {
          ListMode.PAGE_FOLLOWER.ordinal
        } else {
          ListMode.USER_FOLLOWER.ordinal
        }
        val args = Bundle()
        args.putInt("IN_EX_MODE", mode)
        args.putString("IN_EX_ACCOUNT_ID", accountId)
        args.putParcelable("IN_EX_ACCOUNT_TYPE", accountType)
        arguments = args
      }
    }
  }
}
