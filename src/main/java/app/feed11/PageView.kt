/*
 * Shows a page as an account row. updateData calls bindPage, which converts the wrapped
 * PageFragment into an account cache item with ProfileMapper and binds it, with the DAO id, to the
 * layout's account view. The binding is inflated and attached as this frame's child while the view
 * is constructed.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BoostSearchPreviewBinding
import app.schema.FollowAction
import app.brarenix.ViewData
import dao.DaoDataHolder
import app.profile.mapping.ProfileMapper
import app.feed12.PageFragment

class PageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<PageView.Data, Any> {
    private val binding: BoostSearchPreviewBinding = BoostSearchPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var daoId: String = ""
    override var listener: Any? = null
    override var data: Data? = null

    fun bindPage(daoId: String, data: Data) {
        // The flags show account detail and the follow UI but hide the follower count, sponsor UI,
        // starred count and options. The stat target is the "::NoStatTarget::" literal rather than
        // data.statTarget, and the follow action is none.
        binding.accountView.bindData(
            daoId,
            ProfileMapper.toAccountCacheItem(
                receiver = data.page,
                showAccountDetail = true,
                starPostCount = null,
                showFollowUI = true,
                showFollowerCount = false,
                showSponsorUI = false,
                showStarredCount = false,
                showOptions = false,
                statTarget = "::NoStatTarget::",
                followAction = FollowAction.none,
            )
        )
    }

    override fun onViewRecycled() = Unit

    override fun updateData(daoId: String, data: Data) {
        bindPage(daoId, data)
    }

    data class Data(
        val page: PageFragment,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
