/*
 * Shows a paged inbox list for one identity, backed by an InboxViewModel that serves as the
 * fragment's presenter. newInstance puts the identity id and AuthorType ordinal into the
 * arguments, and createPresenter reads them back into the view model. createPresenter also
 * subscribes to the view model's commands, so each new chat state opens the chat room once. The
 * host can later call setIdentity or setSelectedType, which change view-model fields and refresh.
 * A host activity that implements Listener is told once the view exists.
 */
package app.base6

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.inbox.ChatViewState
import app.inbox.InboxViewModel
import app.menu.InboxFilterMenuProvider
import app.presenter.InboxPresenter
import app.review.adapter.ReviewStateAdapter
import app.screen.ActivityExtras
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity

class InboxFragment : HiltBaseActivityFragment<ReviewStateAdapter.ViewType, InboxPresenter>() {

    private var binding: FragmentBaseListPrimaryBinding? = null
    private var listener: Listener? = null

    private val isRefreshable = true

    override val screenName get() = "inbox"
    fun hasToolbar() = true
    fun hasFooter() = true

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives from here until onDestroyView clears it, so the nullable getters below
        // return null outside that window.
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun createListAdapter(): DaoListManager {
        // If the presenter is not an InboxPresenter, the safe cast passes null as listExtra.
        return ReviewStateAdapter(
            appExecutors = appExecutors,
            listExtra = presenter as? InboxPresenter
        )
    }

    override fun createPresenter(): PagingViewModel {
        val viewModel: InboxViewModel by viewModels()
        viewModel.apply {
            // Both reads use `!!`, so a fragment built without newInstance's arguments throws
            // here.
            identityId = arguments?.getString(IN_EX_IDENTITY_ID)!!
            // The type is stored as an ordinal and restored by indexing values(), so ordinal 1
            // gives the second AuthorType constant.
            identityType = AuthorType.values()[arguments?.getInt(IN_EX_IDENTITY_TYPE)!!]
            // Reading viewLifecycleOwner requires the view to exist, so this must run after the
            // view is created.
            getCommands().observe(viewLifecycleOwner) { openChatRoom(it) }
        }
        return viewModel
    }

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host activity does not implement Listener.
        listener = activity as? Listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onDataReady()
    }

    /**
     * If the presenter is not an InboxViewModel, both setters do nothing.
     */
    fun setIdentity(identityId: String, identityType: AuthorType) {
        (presenter as? InboxViewModel)?.apply {
            this.identityId = identityId
            this.identityType = identityType
            refresh()
        }
    }

    fun setSelectedType(selectedType: InboxFilterMenuProvider.InboxType) {
        (presenter as? InboxViewModel)?.apply {
            this.inboxFolder = selectedType
            refresh()
        }
    }

    private fun requireBinding() = binding!!

    private fun openChatRoom(state: ChatViewState?) {
        // Marking the state handled stops a state that is delivered again, for example to a new
        // observer after the view is recreated, from opening the room a second time.
        if (state != null && !state.isHandle) {
            state.isHandle = true
            // No activity starts when unwrapContext returns null.
            unwrapContext()?.let {
                ActivityExtras.startActivityWithAnimations(it, ChatRoomActivity.createSubscriptionIntent(it, state.subscriptionId))
            }
        }
    }

    interface Listener {
        fun onDataReady()
    }

    companion object {
        private const val IN_EX_IDENTITY_ID = "IN_EX_IDENTITY_ID"
        private const val IN_EX_IDENTITY_TYPE = "IN_EX_IDENTITY_TYPE"

        fun newInstance(accountId: String, accountType: AuthorType) = InboxFragment().apply {
            arguments = Bundle().apply {
                putString(IN_EX_IDENTITY_ID, accountId)
                putInt(IN_EX_IDENTITY_TYPE, accountType.ordinal)
            }
        }
    }

}
