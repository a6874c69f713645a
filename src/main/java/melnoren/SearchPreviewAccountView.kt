/*
 * Shows one account in the search preview and acts as the ActionListener of its inner account
 * cache view. setupViewListener keeps the caller's listener and registers this view with the inner
 * view. Actions then flow from the inner view, through this row, to the caller. A profile click
 * becomes onAuthorClicked with the name taken from the bound data, follow changes pass through
 * unchanged, and option clicks are ignored. updateData applies a top margin from a dimension
 * resource and then binds the nested account data.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.binding.SearchPreviewAccountBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder
import app.schema.FollowAction
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class SearchPreviewAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<SearchPreviewAccountView.Data, SearchPreviewAccountView.AccountListener>,
    AccountCacheView.ActionListener {

    interface AccountListener {
        fun onAuthorClicked(authorId: String, authorType: AuthorType, authorName: String)
        fun onFollowChanged(
            accountId: String,
            accountType: AuthorType,
            accountName: String,
            followAction: FollowAction,
            statTarget: String
        )
    }

    data class Data(
        val accountData: AccountCacheView.Data,
        val viewUI: ViewUI,
        override val statTarget: String
    ) : ViewData

    data class ViewUI(
        val marginTop: Int
    )

    /**
     * These default tag strings apply until a caller assigns its own ViewTag.
     */
    data class ViewTag(
        val profile: String = "default_SearchPreviewAccountView:profile",
        val follow: String = "default_SearchPreviewAccountView:follow"
    )

    override var daoId = ""
    override var listener: AccountListener? = null
    override var data: Data? = null
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            // The two tags are copied into the inner view's own ViewTag type in the same order.
            binding.vAccount.viewTag = AccountCacheView.ViewTag(value.profile, value.follow)
        }

    private val binding = SearchPreviewAccountBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onProfileClicked(authorId: String, authorType: AuthorType) {
        // A click that arrives before any data is bound is dropped, and the author name comes from
        // the bound data, not from the click.
        data?.let {
            listener?.onAuthorClicked(authorId, authorType, it.accountData.account.name)
        }
    }

    override fun onOptionsClicked(daoId: String) {
        // no-op
    }

    override fun onFollowChanged(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        // Every argument, statTarget included, is forwarded unchanged.
        listener?.onFollowChanged(accountId, accountType, accountName, followAction, statTarget)
    }

    override fun onViewRecycled() {
        // Recycling is delegated so the inner view can release its own state.
        binding.vAccount.onViewRecycled()
    }

    override fun setupViewListener(listener: AccountListener) {
        super.setupViewListener(listener)
        // The account view reports its actions to this view, which forwards them to the listener.
        binding.vAccount.setupViewListener(this)
    }

    override fun updateData(daoId: String, data: Data) {
        bindAccount(daoId, data)
    }

    private fun bindAccount(daoId: String, data: Data) {
        // updateLayoutParams writes the params back so the new margin takes effect. The margin is
        // set only when the params support margins, and otherwise the layout is left unchanged.
        binding.vAccount.updateLayoutParams<ViewGroup.LayoutParams> {
            (this as? ViewGroup.MarginLayoutParams)?.setMargins(0, resources.getDimension(data.viewUI.marginTop).toInt(), 0, 0)
        }
        binding.vAccount.bindAndNotify(daoId, data.accountData)
    }
}
