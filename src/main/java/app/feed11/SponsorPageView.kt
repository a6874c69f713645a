/*
 * Shows a sponsored page as a cover-and-follow block. updateData routes through bindSponsorPage,
 * which turns the page fragment into a sponsor item with ProfileMapper and binds it, with the DAO
 * id, to the layout's pageProfileCoverAndFollow view. Unlike the multi-column previews, init only
 * inflates and sets no layout params.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewBoostPageFeedPreviewBinding
import app.schema.FollowAction
import app.brarenix.ViewData
import dao.DaoDataHolder
import app.profile.mapping.ProfileMapper
import app.feed12.PageFragment

class SponsorPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<SponsorPageView.Data, Any> {
    private val binding: ViewBoostPageFeedPreviewBinding
    override var data: Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        binding = ViewBoostPageFeedPreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindSponsorPage(daoId: String, data: Data) {
        // The mapping receives the "::NoStatTarget::" literal and FollowAction.none, so the Data's
        // own statTarget never reaches the bound item.
        val sponsoredPageData = ProfileMapper.toSponsorItem(
            receiver = data.page,
            statTarget = "::NoStatTarget::",
            followAction = FollowAction.none,
        )
        binding.pageProfileCoverAndFollow.bindData(daoId, sponsoredPageData)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) {
        this.bindSponsorPage(id, data)
    }

    data class Data(
        val page: PageFragment,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
