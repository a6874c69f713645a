/*
 * Hosts the chat-message composer list inside ChatCreateActivity and bridges it to a
 * ComposerViewModel. createViewModel collects account info and sending state while the view is
 * resumed, sending them to the activity's toolbar and loading indicator. onViewModelReady then
 * passes the subscription id from the arguments to the view model. A cropped photo is added to the
 * view model, which disables the insert button and re-evaluates the activity's next action through
 * saveDraft. The activity drives submit and resetForm, and a successful send finishes it with
 * RESULT_OK.
 */
package app.chatcreate

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics5.ClickTracker
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.chat.create2.ChatCreatePresenter
import app.flags4.ComposerViewModel
import app.photo4.PhotoCropLauncher
import app.adapter3.DaoListManager
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.binding.ChatCreateBinding
import com.meltatra.longtunman.feature.chat.chatCreate.activity.ChatCreateActivity
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import composer2.ComposerAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment for creating a new chat message.
 * Use the {@link ChatCreateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
class ChatCreateFragment: InjectableFragment<ChatCreateBinding>(ChatCreateBinding::inflate) {

    override fun createAdapter(): DaoListManager
        = ComposerAdapter(appExecutors, presenter)

    private var isLoadingInitially = false
    override val screenName: String = "inbox:message_create"

    /**
     * Built lazily on first use, such as from createAdapter; the lambdas re-check fragment and
     * activity state on every call instead of capturing them once.
     */
    val presenter: ChatCreatePresenter by lazy { createPresenter(this) }
    private fun createPresenter(fragment: ChatCreateFragment) = ChatCreatePresenter(
            { validFragmentOrNull(fragment) },
            { activityOrNull(fragment) },
            appStoreInteractor
    )

    /**
     * Yields null once the fragment is detached, so presenter callbacks can skip stale work.
     */
    private fun validFragmentOrNull(fragment: ChatCreateFragment) = fragment.takeUnless {
        it.isFragmentDetached
    }

    /**
     * Null when no activity is attached or it is destroyed; otherwise the activity is cast to
     * ChatCreateActivity, which throws for any other host type.
     */
    private fun activityOrNull(fragment: ChatCreateFragment) = fragment.activity?.takeUnless {
        it.isActivityDestroyed
    }?.let { fragment.activity as ChatCreateActivity }

    private val supportsPaging = true

    /**
     * Relies on viewLifecycleOwner, so it must run after the view is created; flowWithLifecycle
     * stops collecting below RESUMED, and collectLatest abandons handling of an older value when a
     * newer one arrives.
     */
    override fun createViewModel(): ListLoaderViewModel {
        return viewModels<ComposerViewModel>().value.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                getAccountInfo().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest {
                        // A null account info leaves the toolbar unchanged.
                        it?.run {
                            (activity as? ChatCreateActivity)?.bindToolbar(id, type, pageOfficialAccount, accountVerifiedTime, name, profileS)
                        }

                    }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                getSending().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest {
                        (activity as? ChatCreateActivity)?.setLoading(it)
                    }
            }
        }
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        // Supplied by newInstance; if it is absent, the view model never receives a chat id.
        val chatId = arguments?.getString(KEY_CHAT_CREATE_SUBSCRIPTION_ID)
        if(chatId != null) {
            (viewModel as? ComposerViewModel)?.setChatId(chatId)
        }
    }

    /**
     * isLoadingInitially is never set to true in this class, so swipe refresh stays disabled.
     */
    override fun isSwipeRefreshEnabled(): Boolean
        = isLoadingInitially

    override fun shouldRefreshOnResume(): Boolean {
        return supportsPaging
    }

    override fun onViewStateChanged(viewAction: ActionEvent) {
        // Only ComposerViewModel.ViewAction events are expected here; any other ActionEvent fails
        // the cast.
        handleFinishAction(viewAction as ComposerViewModel.ViewAction)
    }

    override fun getRecyclerView(): RecyclerView
        = binding.recyclerView

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout
        = binding.swipeRefreshLayout

    /**
     * Looked up again on each access rather than cached.
     */
    private val chatCreateViewModel: ComposerViewModel
        get() = getViewModelSafely() as ComposerViewModel

    //photo
    private val photoSelector = PhotoCropLauncher(this, ::onPhotoSelected)

    private fun onPhotoSelected(result: PhotoCropLauncher.CropResult?) {
        // A cancelled pick gives a null result or cropUri and changes nothing; after a photo is
        // added, the disabled button blocks a second one until resetForm re-enables it.
        result?.cropUri?.let {
            chatCreateViewModel.addPhoto(it)
            binding.insertImageButton.isEnabled = false
            updateActivityState()
        }
    }

    private fun setupInsertImageButton() {
        // Debounced so rapid taps open the picker once, with the lambda supplying the tracking
        // key.
        ClickTracker.setDebouncedClickListener(
                binding.insertImageButton,
                { "chat_create_insert_photo" },
                {
                    photoSelector.launchPicker(
                            PhotoSpec.Default(true)
                    )
                }
        )
    }

    companion object {
        private const val KEY_CHAT_CREATE_SUBSCRIPTION_ID = "CHAT_CREATE_SUBSCRIPTION_ID"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment ChatCreateFragment.
         */
        fun newInstance(subscriptionId: String) = ChatCreateFragment().apply {
            // Stored in arguments so the id survives fragment recreation.
            val bundle = Bundle()
            bundle.putString(KEY_CHAT_CREATE_SUBSCRIPTION_ID, subscriptionId)
            this.arguments = bundle
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsertImageButton()
    }

    /**
     * Undoes onPhotoSelected: drops photo items, re-enables the button and recomputes the
     * activity's next action.
     */
    fun resetForm() {
        chatCreateViewModel.removePhotoItems()
        binding.insertImageButton.isEnabled = true
        updateActivityState()
    }

    //Submit
    fun submit() {
        chatCreateViewModel.sendMessage()
    }

    /**
     * The when is an expression, so it must be exhaustive; the explicit Unit gives the branch a
     * fixed type.
     */
    fun handleFinishAction(action: ComposerViewModel.ViewAction) = when(action) {
        ComposerViewModel.ViewAction.ActionSendSuccessfully -> {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
            Unit
        }
    }

    /**
     * The Boolean from saveDraft decides whether the activity enables its next action.
     */
    fun updateActivityState() {
        (activity as? ChatCreateActivity)?.setNextEnabled(chatCreateViewModel.saveDraft())
    }
}
