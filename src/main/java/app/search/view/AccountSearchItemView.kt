/*
 * A search-result row that wraps an inner account view, binding.vAccount, and passes data,
 * listener, view tags, recycling and stat-target calls on to it. updateData sends only the account
 * part of AccountData to the inner view through bindAndNotify. onItemClick sets the root's top
 * and/or bottom padding according to the row's position in its group.
 */
package app.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.adapter3.InternalDao.GroupPosition
import app.binding.AccountSearchItemBinding
import app.stat2.StatTracker
import app.ui.grouped.ClickListener
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.bindAndNotify
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder

class AccountSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<AccountSearchItemView.AccountData, AccountSearchItemView.AccountListener>,
    ClickListener {

    data class AccountData(
        val accountData: AccountCacheView.Data,
        override val statTarget: String
    ) : ViewData

    interface AccountListener : AccountCacheView.ActionListener

    /**
     * Inflated and attached to this layout during construction, so vAccount and vRoot exist before
     * any setter or bind call uses them.
     */
    private val binding = AccountSearchItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * updateData does not assign this field; the shown code only passes data on to the inner view.
     */
    override var data: AccountData? = null

    override var listener: AccountListener? = null

    data class ViewTag(
        val profile: String = "default_SearchAccountItemView:profile",
        val follow: String = "default_SearchAccountItemView:follow",
    )

    /**
     * The initializer writes the backing field without running the custom setter, so the inner
     * view keeps its own tag until viewTag is assigned explicitly.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            /**
             * Converts this tag into the inner view's own ViewTag type, with profile first and
             * follow second.
             */
            binding.vAccount.viewTag = AccountCacheView.ViewTag(value.profile, value.follow)
        }

    override var daoId: String = ""

    override fun updateData(id: String, data: AccountData) {
        bindAccount(id, data)
    }

    override fun setupViewListener(listener: AccountListener) {
        // The same listener is registered with dao for this row and also given to the inner
        // account view; the listener property is not set here.
        dao.bindListener(this, listener)

        binding.vAccount.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.vAccount.onViewRecycled()
    }

    fun setBrareNix(brareNix: DataWatcher) {
        binding.vAccount.brareNix = brareNix
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        // The stat target comes from the inner account view, whereas TopicSearchItemView asks dao
        // for it.
        return binding.vAccount.statCollectStatTarget()
    }

    fun bindAccount(id: String, data: AccountData) {
        // Only accountData is passed on; statTarget is not read here.
        binding.vAccount.bindAndNotify(id, data.accountData)
    }

    override fun onItemClick(type: GroupPosition) {
        when (type) {
            // Example: for GROUP_TOP, the top padding becomes the block margin, and left, right
            // and bottom keep their current values. Padding is replaced, not added, so repeated
            // calls do not accumulate.
            GroupPosition.GROUP_TOP -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                binding.vRoot.paddingRight,
                binding.vRoot.paddingBottom
            )

            GroupPosition.GROUP_BOTTOM -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                binding.vRoot.paddingTop,
                binding.vRoot.paddingRight,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            )

            // A group of one row gets the block margin both above and below.
            GroupPosition.GROUP_TOP_AND_BOTTOM -> binding.vRoot.setPadding(
                binding.vRoot.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block),
                binding.vRoot.paddingRight,
                resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)
            )

            // GROUP_MIDDLE and NONE leave the padding as it is, including any padding set by an
            // earlier call on this view.
            GroupPosition.GROUP_MIDDLE -> {
            }

            GroupPosition.NONE -> {
            }
        }
    }
}
