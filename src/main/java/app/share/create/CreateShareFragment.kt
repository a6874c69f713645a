/*
 * Hosts the share-composer screen. It reads the share origin and an optional edited article id
 * from its arguments, passes them to a CreateSharePresenter view model, and turns the presenter's
 * events into dialogs and calls on the host activity. Three events (author picker, content update,
 * clear) each carry a flag that the handler sets on first delivery, so a redelivered state after
 * the view is recreated does not repeat the action. The presenter's view states drive an error
 * dialog that finishes the activity and set whether the share button is enabled. An account picked
 * in the bottom sheet comes back through onCommunityChosen and goes on to the presenter's
 * selectAuthor.
 */
package app.share.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.binding.CreateShareBinding
import app.error.ErrorInfo
import app.feed.dao.FeedItem
import util.getParcelableCompat
import app.graphql4.GraphqlClient
import app.schema.PageOfficialAccountTypeEnum
import app.share.action.ShareActionListener
import app.share.adapter.ShareAdapter
import app.ui.grouped.GroupedContainerViewHolder
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment.SwitchAccountBottomSheetDialogFragment
import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity
import com.meltatra.longtunman.room.BditRoomDatabase
import createshare.ContentEvent as ContentUpdateState
import createshare.CreateSharePresenter
import createshare.ClearEvent as StepState
import createshare.AuthorSelectedEvent as SwitchAccountState
import java.util.Calendar

class CreateShareFragment :
    AppComponent<FeedItem, RecyclerView.ViewHolder>(),
    SwitchAccountBottomSheetDialogFragment.SwitchAccountListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window the recyclerView
     * and swipeRefreshLayout getters return null.
     */
    private var binding: CreateShareBinding? = null

    /**
     * onCreate sets this from the arguments. Because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var origin: NorroVex

    override val recyclerView: RecyclerView?
        get() = binding?.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefreshLayout

    override val screenName: String
        get() = "post_create:share"

    override fun isActionBarEnabled(): Boolean = true

    private var editedArticleId: String? = null
    lateinit var roomDatabase: BditRoomDatabase
    private var isLoading = false

    override fun isLoadingIndicatorShown(): Boolean = isLoading

    /**
     * This is a hard cast, so it throws ClassCastException if the presenter is some other view
     * model.
     */
    val authorType get() = (presenter as CreateSharePresenter).selectedAuthorType
    /**
     * When the presenter is a CreateSharePresenter, both arguments are force-unwrapped, so a null
     * id or type throws NullPointerException. Otherwise submitShare is never reached and a Failure
     * result is returned.
     */
    suspend fun saveShare(selectedIdentityId: String?, selectedIdentityType: AuthorType?) =
        (presenter as? CreateSharePresenter)?.submitShare(
            selectedIdentityId!!,
            selectedIdentityType!!
        ) ?: GraphqlClient.Result.Failure(
            "saveShare",
            ErrorInfo("ViewModel doesn't support")
        )

    override fun onCommunityChosen(
        id: String?,
        type: AuthorType?,
        name: String?,
        photoS: PhotoInfo?,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?
    ) {
        // Nulls from the dialog are ignored, and only a complete id and type pair is forwarded to
        // the presenter.
        if (id != null && type != null) (presenter as? CreateSharePresenter)?.selectAuthor(
            id,
            type,
            pageOfficialAccount,
            accountVerifiedTime
        )
    }

    /** The switcher reports the chosen account through onCommunityChosen. */
    override fun onAccountIdChanged(accountId: String) = Unit

    /**
     * Copies origin and the edited article id into the presenter, then ties the three events to
     * the view lifecycle so their observers detach at onDestroyView. It reads origin, which
     * onCreate sets, so it must run after onCreate.
     */
    override fun createViewModel(): BaseListViewModel {
        return viewModels<CreateSharePresenter>().value
            .apply {
                // Inside apply the bare name refers to the presenter's own property, so the
                // qualified this is needed to read the fragment's field.
                origin = this@CreateShareFragment.origin
                articleId = this@CreateShareFragment.editedArticleId

                authorSelectedEvent.observe(viewLifecycleOwner) { state ->
                    showSwitchAccountDialog(state)
                }

                contentEvent.observe(viewLifecycleOwner) { state ->
                    handlePageSelected(state)
                }

                clearEvent.observe(viewLifecycleOwner) { state ->
                    handleStepCompleted(state)
                }
            }
    }

    /**
     * The presenter acts as the adapter's action listener only if it implements
     * ShareActionListener; otherwise null is passed.
     */
    override fun createLayoutManager(): ListAdapter<FeedItem, RecyclerView.ViewHolder> =
        ShareAdapter(
            appExecutors = appExecutors,
            actionListener = presenter as? ShareActionListener
        )

    fun getAccountId(): String? {
        return (presenter as CreateSharePresenter).selectedAuthorId
    }

    /**
     * Returns the result of validateContentLength, or null when the presenter is not a
     * CreateSharePresenter.
     */
    fun getSharedText(): String? =
        (presenter as? CreateSharePresenter)?.validateContentLength()

    companion object {
        // These argument keys must match the ones onCreate reads back. Bundle arguments are kept
        // across fragment recreation.
        fun newInstance(origin: NorroVex, editedArticleId: String?): CreateShareFragment {
            return CreateShareFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CREATE_SHARE_ORIGIN", origin)
                    putString("CREATE_SHARE_EDITED_ARTICLE_ID", editedArticleId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editedArticleId = arguments?.getString("CREATE_SHARE_EDITED_ARTICLE_ID")
        // The !! throws if the fragment was created without these arguments or the origin entry is
        // missing.
        origin = arguments?.getParcelableCompat("CREATE_SHARE_ORIGIN", NorroVex::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateShareBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as? CreateSharePresenter)?.apply {
            createShareViewState.observe(viewLifecycleOwner) { state ->
                showCreateShareError(state)
            }
            dataViewState.observe(viewLifecycleOwner, ::onShareCreated)
        }
    }

    private fun showCreateShareError(state: CreateSharePresenter.CreateShareViewState?) {
        if (state == null) return
        // Only the article-not-found flag leads to a dialog; any other state is ignored.
        if (state.showArticleNotFoundDialog) {
            activity?.let {
                alertFactory.confirmDialog(
                    context = it,
                    analyticsTag = "error",
                    title = "",
                    message = when (state.type) {
                        NorroVex.NorroVexType.ARTICLE -> getString(
                            R.string.share_create__error_nonpublished_article
                        )
                        NorroVex.NorroVexType.USER -> getString(
                            R.string.share_create__error_inactive_user
                        )
                        NorroVex.NorroVexType.PAGE -> getString(
                            R.string.share_create__error_inactive_page
                        )
                        NorroVex.NorroVexType.QUESTION -> getString(
                            R.string.share_create__error_inactive_question
                        )
                        else -> getString(R.string.share_create__error_nonpublished_article)
                    },
                    positiveText = getString(R.string.all__ok),
                )
                    .onConfirm(this::finishActivity)
                    .show()
            }
        }
    }

    private fun onShareCreated(state: CreateSharePresenter.DataViewState?) {
        if (state == null) return
        (activity as? CreateShareActivity)?.setShareEnabled(state.isReady)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun showSwitchAccountDialog(state: SwitchAccountState?) {
        // isOpen marks the event as handled, so redelivering the same state after the view is
        // recreated does not open a second sheet.
        if (state == null || state.isOpen) return
        state.isOpen = true
        val data = SwitchAccountBottomSheetDialogFragment.Data(
            accountId = state.accountId,
            accountType = state.accountType,
            isIncludeAnonymous = false,
            isShowInboxSubscriptionUnreadCount = false
        )
        val dialog =
            SwitchAccountBottomSheetDialogFragment.newInstance(
                data = data,
                listener = this
            )
        // This fragment is passed as the listener, so the account picked in the sheet comes back
        // through onCommunityChosen.
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    private fun handlePageSelected(state: ContentUpdateState?) {
        // Uses the same one-shot flag pattern: isUpdated stops the same content from being applied
        // twice.
        if (state == null || state.isUpdated) return
        state.isUpdated = true
        (presenter as? CreateSharePresenter)?.updateContent(state.content)
    }

    private fun handleStepCompleted(state: StepState?) {
        // isCompleted keeps the presenter from being refreshed a second time for the same event.
        if (state == null || state.isCompleted) return
        state.isCompleted = true
        (presenter as? CreateSharePresenter)?.refresh()
    }
}
