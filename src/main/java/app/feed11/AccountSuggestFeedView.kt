/*
 * Shows one page as an account suggestion card inside a row of placeholder cards, reusing the
 * shared account suggest view. The layout is inflated into this frame when it is built, and
 * setting appExecutors passes them on to the inner suggest view. Each updateData call builds a
 * fresh four-item list, wraps it in both a new view model and a single feed dao, and binds both to
 * the inner view.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BoostSuggestPreviewBinding
import pm.ListItemModel as ComposerItem
import app.executor2.AppExecutors
import app.feed12.PageFragment
import app.feed9.FeedSingleDao
import app.injection2.ApplicationHolder
import app.schema.FollowAction
import app.brarenix.ViewData
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestAdapter
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestViewModel
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import dao.DaoDataHolder
import feed.accountsuggest.AccountSuggestView
import feed.accountsuggest.DummyAccountSuggestView

class AccountSuggestFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<AccountSuggestFeedView.Data, Any> {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this frame's child at
     * construction and stays for the view's lifetime.
     */
    private val binding: BoostSuggestPreviewBinding =
        BoostSuggestPreviewBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: Any? = null

    override var data: Data? = null

    override var daoId: String = ""

    var appExecutors: AppExecutors? = null
        set(value) {
            field = value
            // A null value is stored here but not forwarded, so the inner view keeps whatever
            // executors it was given before.
            if (value != null) {
                binding.accountSuggestView.appExecutors = value
            }
        }

    override fun onViewRecycled() {}

    /**
     * Only data.page.id is read from the arguments. The id, this.data and daoId are left as they
     * were, and every call rebinds from scratch, so the page always lands at index 1 of four
     * items.
     */
    override fun updateData(id: String, data: Data) {
        // The page is shown between placeholder cards
        val items = arrayListOf(
            ComposerItem(
                "dummy0", AccountSuggestAdapter.ItemViewType.DUMMY,
                DummyAccountSuggestView.Data()
            ),
            ComposerItem(
                "page",
                AccountSuggestAdapter.ItemViewType.ACCOUNT,
                AccountSuggestView.Data(data.page.id, null, true, FollowAction.none, "::NoStatTarget::"),
            ),
            ComposerItem(
                "dummy1", AccountSuggestAdapter.ItemViewType.DUMMY,
                DummyAccountSuggestView.Data()
            ),
            ComposerItem(
                "dummy2", AccountSuggestAdapter.ItemViewType.DUMMY,
                DummyAccountSuggestView.Data()
            ),
        )
        // ApplicationHolder.application must already be set, since its photo size util, sink
        // manager and Apollo client feed the view model.
        val application = ApplicationHolder.application
        val suggestViewModel = AccountSuggestViewModel(
            items, false, null, application.photoSizeUtil, application.sinkManager, "feedId", null, application.bditApolloClient
        )
        // The same items list goes into both the view model and the dao data, so the two describe
        // identical cards.
        val dao = FeedSingleDao(
            "::NoFeedId::||ACCOUNT_SUGGEST",
            FeedItemType.ACCOUNT_SUGGEST,
            FeedItemAccountSuggestView.AccountSuggestData(false, null, items, "::NoStatTarget::"),
            "::NoFeedId::"
        )
        binding.accountSuggestView.bindItem(dao, suggestViewModel)
    }

    /**
     * statTarget defaults to the same "::NoStatTarget::" marker used for every card built above.
     */
    data class Data(
        val page: PageFragment,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
