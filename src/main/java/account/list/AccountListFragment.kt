/*
 * Shows a list of accounts and reports choices to whichever parent fragment or activity implements
 * AccountListCallback. newInstance stores the initial account id, author type and three flags in
 * the arguments bundle. createPresenter reads them back into an AccountSelectViewModel and
 * observes its selected-account and accounts data for as long as the view lives. Each emission
 * goes through a notify method that marks the object as handled before calling the listener, so an
 * object already marked is not reported again. The binding exists only between inflateView and
 * onDestroyView, and getRecyclerView depends on it.
 */
package account.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account3.AccountSelectViewModel
import app.account3.SelectedAccount
import app.account3.SelectionItem
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.AccountSelectorBinding
import app.feed.util.ParcelableCompat
import app.schema.PageOfficialAccountTypeEnum
import app.userlist.adapter.UserListAdapter
import app.userlist.callback.ItemDiffCallback
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

class AccountListFragment :
    AccountFieldsAdapter<
        UserListAdapter.ViewType,
        ItemDiffCallback>() {

    interface AccountListCallback {
        fun onAccountIdChanged(accountId: String)
        fun onCommunityChosen(
            accountId: String?,
            accountType: AuthorType?,
            accountName: String?,
            accountPhoto: PhotoInfo?,
            pageOfficialAccount: PageOfficialAccountTypeEnum?,
            verifiedTime: Calendar?
        )
    }

    private var binding: AccountSelectorBinding? = null
    override var screenName: String? = null
    private var listener: AccountListCallback? = null

    val refreshEnabled: Boolean
        get() = true

    /**
     * An item already marked selected is ignored. Otherwise it is marked and its id is reported,
     * so LiveData re-delivering the same object, as it does to a restarted observer, causes no
     * second callback. With no listener attached, the item is still marked.
     */
    private fun notifyAccountSelected(item: SelectionItem) {
        val toSelect = if (item.selected) {
            null
        } else item
        toSelect?.let {
            it.selected = true
            listener?.onAccountIdChanged(item.id)
        }
    }

    /**
     * Same guard as notifyAccountSelected, but using isHandle: the first delivery of a
     * SelectedAccount reports all of its fields, and later deliveries of that object do nothing.
     */
    private fun notifyCommunityLoaded(account: SelectedAccount) {
        val toNotify = if (account.isHandle) {
            null
        } else
            account
        toNotify?.let {
            it.isHandle = true
            listener?.onCommunityChosen(
                accountId = account.accountId,
                accountType = account.accountType,
                accountName = account.accountName,
                accountPhoto = account.accountPhotoS,
                pageOfficialAccount = account.pageOfficialAccount,
                verifiedTime = account.accountVerifiedTime
            )
        }
    }

    /**
     * If the presenter does not implement ItemDiffCallback, the adapter is given null.
     */
    override fun createListAdapter(): DaoListManager =
        UserListAdapter(
            appExecutors,
            presenter as? ItemDiffCallback
        )

    override fun createPresenter(): PagingViewModel {
        // Missing arguments leave the id and type null and every flag false, since both a null
        // bundle and an absent key fall back to false.
        return viewModels<AccountSelectViewModel>().value.apply {
            setSelectedAccountId(arguments?.getString(IN_EX_ACCOUNT_ID))
            setSelectedAuthorType(arguments?.let {
                ParcelableCompat.getParcelableCompat(
                    it,
                    IN_EX_ACCOUNT_TYPE,
                    AuthorType::class.java
                )
            })
            setAnonymousEnabled(arguments?.getBoolean(IN_EX_IS_INCLUDE_ANONYMOUS) ?: false)
            setInboxUnreadEnabled(arguments?.getBoolean(
                IN_EX_IS_SHOW_INBOX_SUBSCRIPTION_UNREAD_COUNT
            ) ?: false)
            setSubscriptionEnabled(arguments?.getBoolean(IN_EX_IS_LOAD_CURRENT_USER) ?: false)

            // viewLifecycleOwner exists only while the view does, so this must run after
            // inflateView; the observers are removed when the view is destroyed.
            selectedAccountData.observe(viewLifecycleOwner) { item ->
                notifyAccountSelected(item)
            }

            accountsData.observe(viewLifecycleOwner) { account ->
                notifyCommunityLoaded(account)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView? = binding?.senderList

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountSelectorBinding.inflate(inflater, container, false)
        // The binding is assigned on the line above, so the assertion cannot fail here.
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity; if neither implements the
        // callback, listener stays null and notifications are dropped.
        this.listener = parentFragment as? AccountListCallback ?: activity as? AccountListCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed;
        // getRecyclerView returns null from then on.
        binding = null
    }

    companion object FACTORY {
        private const val IN_EX_ACCOUNT_ID = "IN_EX_ACCOUNT_ID"
        private const val IN_EX_ACCOUNT_TYPE = "IN_EX_ACCOUNT_TYPE"
        private const val IN_EX_IS_INCLUDE_ANONYMOUS = "IN_EX_IS_INCLUDE_ANONYMOUS"
        private const val IN_EX_IS_SHOW_INBOX_SUBSCRIPTION_UNREAD_COUNT =
            "IN_EX_IS_SHOW_INBOX_SUBSCRIPTION_UNREAD_COUNT"
        private const val IN_EX_IS_LOAD_CURRENT_USER = "IN_EX_IS_LOAD_CURRENT_USER"

        fun newInstance(
            accountId: String?,
            accountType: AuthorType?,
            isAnonymousEnable: Boolean,
            isInboxUnreadEnable: Boolean,
            isSubscriptionEnable: Boolean
        ) = AccountListFragment().apply {
            // These keys must match the ones read in createPresenter; AuthorType is stored as a
            // Parcelable and read back through ParcelableCompat.
            arguments = Bundle().apply {
                putString(IN_EX_ACCOUNT_ID, accountId)
                putParcelable(IN_EX_ACCOUNT_TYPE, accountType)
                putBoolean(IN_EX_IS_INCLUDE_ANONYMOUS, isAnonymousEnable)
                putBoolean(
                    IN_EX_IS_SHOW_INBOX_SUBSCRIPTION_UNREAD_COUNT,
                    isInboxUnreadEnable
                )
                putBoolean(IN_EX_IS_LOAD_CURRENT_USER, isSubscriptionEnable)
            }
        }
    }
}
