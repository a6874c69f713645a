/*
 * Shows a chat room as a paged list backed by ChatRoomViewModel, which createPresenter sets up
 * with the target and subscription ids from the fragment arguments. Rows are drawn by
 * ActivityLogAdapter, and their actions go through a single lazily built ChatRoomPresenter. That
 * presenter reaches the host only through providers that return null once the fragment is detached
 * or the activity is destroyed. View state arrives through LiveData, and any handled field is
 * reset on the view model. Writing a message opens ChatCreateActivity and a RESULT_OK refreshes
 * the list, while the options menu is tied to its dialog result by request code 7.
 */
package app.auth6

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import app.adapter3.DaoListManager
import app.analytics5.ClickTracker
import app.base.PagingViewModel
import app.base2.BaseActivity
import accountactions.AccountActionsPresenter
import app.callback.InAppLinkHandler
import app.callback.StringCallback
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import app.photo.preview.PhotoPreviewLauncher
import app.ui.sheet.DialogListener
import app.callbacks.InboxSubscriptionPresenter
import app.callbacks.StringPairListener
import app.chatroom.ChatRoomPresenter
import app.chatroom.RoomToolbarListener
import app.constants2.ChatRoomViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorInfo
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.menu.InboxMenuProvider
import app.repository.InboxSubscriptionRepository
import activitylog.adapter.ActivityLogAdapter
import app.binding.ChatRoomBinding
import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity

class ChatRoomFragment :
        BaseAuthFragment<ActivityLogAdapter.ItemType, RoomToolbarListener>(), DialogListener {

    /**
     * Set in inflateView and cleared in onDestroyView; the `!!` uses in onResume, handleUiState
     * and bindClickListeners rely on being called while a view exists.
     */
    private var binding: ChatRoomBinding? = null
    /**
     * Lazy, so the adapter made in createListAdapter and any later caller share one presenter
     * instance.
     */
    val chatPresenter by lazy { createChatPresenter() }
    lateinit var inboxSubscriptionActionOptionsDialog: InboxMenuProvider
    lateinit var inboxSubscriptionManager: InboxSubscriptionRepository
    private val inboxActions: StringPairListener by lazy { createInboxActions() }

    val usesToolbar: Boolean = true

    override val screenName: String
        get() = "inbox:chatroom"

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is started;
     * openChatCreate launches through it.
     */
    private val activityLauncher = registerForActivityResult(
            StartActivityForResultContract()) { result: ActivityResult ->
        onChatCreated(result)
    }

    private fun onChatCreated(result: ActivityResult) {
        // Only RESULT_OK reloads the list, so a cancelled compose screen leaves it as it was; with
        // no presenter the safe call skips the refresh.
        if (result.resultCode == Activity.RESULT_OK) {
            presenter?.refresh()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatRoomBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /** The account actions of the room's rows (opening a profile), built from this list's injected fields. */
    private val accountInteractor: AccountActionsPresenter by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { attachedBaseActivity }, { null }, { null }, { currentPresenter }
        )
    }

    /** Opens a message's photos full screen. */
    private val uploadHelper: PhotoPreviewLauncher by lazy { PhotoPreviewLauncher { attachedBaseActivity } }

    /** Opens the links of the messages in the app. */
    private val urlInteractor: StringCallback by lazy { InAppLinkHandler(inAppLink, modalDisplayUtil) { attachedBaseActivity } }

    /** Copies a message's text. */
    private val statCollector: TextConsumer by lazy { ClipboardCopier { context } }

    private fun createChatPresenter(): ChatRoomPresenter {
        return ChatRoomPresenter(
                accountInteractor = accountInteractor,
                photoUploadLauncher = uploadHelper,
                hostProvider = {
                    fragmentIfVisible()
                },
                activityProvider = {
                    chatRoomActivity
                },
                appStoreInteractor = appStoreInteractor,
                deeplinkHandler = urlInteractor,
                statCollector = statCollector)
    }

    /**
     * Returning null once detached lets presenter callbacks skip work that needs a hosted
     * fragment.
     */
    private fun fragmentIfVisible(): ChatRoomFragment? {
        return if (this.isFragmentDetached) null else this
    }

    /**
     * Yields null when there is no activity or it is destroyed; otherwise the activity is cast to
     * ChatRoomActivity, so this property assumes that host.
     */
    private val chatRoomActivity: ChatRoomActivity?
        get() {
            var activity: ChatRoomActivity? = null
            val attachedActivity = this.activity
            if (attachedActivity != null && !isActivityDestroyed(attachedActivity)) {
                activity = this.activity as ChatRoomActivity
            }
            return activity
        }

    /**
     * Casts the presenter made by createPresenter, so it must not be read before the base class
     * has created the presenter.
     */
    val viewModel: ChatRoomViewModel
        get() = presenter as ChatRoomViewModel

    override fun createPresenter(): PagingViewModel {
        // The viewModels() delegate scopes the view model to this fragment; missing arguments pass
        // null for both ids to setSubscriptionTarget.
        val chatRoomViewModel: ChatRoomViewModel by viewModels()
        return chatRoomViewModel.apply {
            val targetId = arguments?.getString("CHAT_ROOM_TARGET_ID")
            val subscriptionId = arguments?.getString("CHAT_ROOM_SUBSCRIPTION_ID")
            setSubscriptionTarget(subscriptionId, targetId)
        }
    }

    /**
     * Load errors are shown only when the first page fails, so failures on later pages stay
     * silent; any other presenter type always shows them.
     */
    override fun shouldShowError(e: ErrorInfo): Boolean {
        val presenter = presenter
        return if (presenter is ChatRoomViewModel) {
            presenter.getIsFirstPage()
        } else {
            true
        }
    }

    override fun createListAdapter(): DaoListManager {
        return ActivityLogAdapter(appExecutors, this.chatPresenter)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Fills the button with the message stored for this subscription; with none stored the
        // text is set to null and shows empty.
        binding!!.btnWriteMessage.text = inboxSubscriptionManager.getMessageData(this.viewModel.subscriptionId)?.message
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, the same point where
        // binding is cleared.
        viewModel.viewState.observe(viewLifecycleOwner, { handleUiState(it) })
    }

    private fun handleUiState(state: ChatRoomViewModel.ChatRoomViewState) {
        // Any non-null field counts as handled; resetViewState runs once after all three checks
        // and only if at least one was set. Example: a state with only canWriteMessage = false
        // hides the write layout, then resets.
        var shouldResetViewState = false

        // A safe cast here, unlike chatRoomActivity, so the toolbar is bound only when the host is
        // a ChatRoomActivity.
        state.targetData?.let {
            (activity as? ChatRoomActivity)?.bindToolbar(it.id, it.type, it.pageOfficialAccount, it.accountVerifiedTime, it.name, it.profileS)
            shouldResetViewState = true
        }

        state.canWriteMessage?.let {
            binding!!.vWriteMessageLayout.visibility = if (!it) View.GONE else View.VISIBLE
            shouldResetViewState = true
        }

        // false still counts as handled and triggers the reset; only true asks the adapter to
        // register its scroll observer.
        state.scrollToBottom?.let {
            if (it) {
                refreshRoom()
            }
            shouldResetViewState = true
        }
        if (shouldResetViewState) {
            viewModel.resetViewState()
        }
    }

    private fun refreshRoom() {
        (adapter as? ActivityLogAdapter)?.registerScrollObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The layout and the button both open the same compose screen through debounced listeners.
        ClickTracker.setDebouncedClickListener(binding!!.vWriteMessageLayout, { null }, { openChatCreate() })
        ClickTracker.setDebouncedClickListener(binding!!.btnWriteMessage, { null }, { openChatCreate() })
    }

    /**
     * The result returns through activityLauncher to onChatCreated.
     */
    fun openChatCreate() {
        activityLauncher.launch(ChatCreateActivity.createIntent(
                context = this.requireUnwrappedContext(),
                subscriptionId = this.viewModel.subscriptionId))
    }

    fun showSubscriptionOptionsMenu() {
        showSubscriptionOptions()
    }

    fun showSubscriptionOptions() {
        // 7 is the request code the dialog result comes back with
        this.inboxSubscriptionActionOptionsDialog.showMenuFromFragment(this, 7, Bundle(), this.viewModel.buildHeaderState())
    }

    /**
     * Uses the same host check as chatRoomActivity but casts to BaseActivity; the account, link,
     * photo and inbox helpers get it through lambdas, so they see null after the activity is
     * destroyed.
     */
    private val attachedBaseActivity: BaseActivity?
        get() {
            val attachedActivity = this.activity
            if (attachedActivity != null && !isActivityDestroyed(attachedActivity)) {
                return this.activity as BaseActivity
            }
            return null
        }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the code passed in showSubscriptionOptions; the header state is rebuilt when the
        // result arrives instead of reusing the one shown with the menu.
        if (requestCode == 7) {
            val headerState = this.viewModel.buildHeaderState()
            this.inboxSubscriptionActionOptionsDialog.performAction(resultCode, headerState, this.inboxActions)
        }
    }

    /**
     * Built lazily through inboxActions, so inboxSubscriptionManager must be set before the first
     * dialog result arrives.
     */
    private fun createInboxActions(): InboxSubscriptionPresenter {
        return InboxSubscriptionPresenter(
                manager = this.inboxSubscriptionManager,
                alertDialog = this.alertDialog,
                errorDialog = this.errorDialog,
                fragmentProvider = { this.attachedBaseActivity },
                presenterProvider = { this.currentPresenter })
    }

    // Falls back to an already disposed container when no view model is attached
    private val currentPresenter: CompositeDisposable
        get() = presenter?.getCompositeDisposable() ?: CompositeDisposable().apply { dispose() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    companion object {
        /**
         * The bundle is expected to carry CHAT_ROOM_TARGET_ID and CHAT_ROOM_SUBSCRIPTION_ID, which
         * createPresenter reads.
         */
        fun newInstance(arguments: Bundle?): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
