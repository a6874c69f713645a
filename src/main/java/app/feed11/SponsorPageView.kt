package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewBoostPageFeedPreviewBinding
import app.schema.FollowAction
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import app.profile.mapping.ProfileMapper
import app.feed12.PageFragment

class SponsorPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder {
    private val binding: ViewBoostPageFeedPreviewBinding
    private var data: Data? = null

    override var daoId: String = ""

    override var listener: Any? = null

    init {
        // No layout params are set here, so the parent's defaults apply when this view is added.
        binding = ViewBoostPageFeedPreviewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }
    fun bindSponsorPage(daoId: String, data: Data) {
        // The mapped item always gets the no-stat-target marker and FollowAction.none;
        // data.statTarget is not passed on.
        val sponsoredPageData = ProfileMapper.toSponsorItem(
            source = data.page,
            targetId = "::NoStatTarget::",
            followAction = FollowAction.none,
        )
        binding.pageProfileCoverAndFollow.bindData(daoId, sponsoredPageData)
    }

    override fun bindData(id: String, data: ViewData) {
        // The alias reaches the extension; a bare bindData call would recurse into this member.
        this.bindDaoData(id, data)
    }

    override fun getData(): Data? {
        return this.data
    }

    override fun onViewRecycled() {
    }

    override fun setData(data: ViewData) {
        // The cast selects the typed overload; other ViewData types throw ClassCastException.
        this.setData(data as Data)
    }

    fun setData(data: Data?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) {
        return this.bindListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? {
        return this.getStatInfo()
    }

    override fun updateData(id: String, data: ViewData) {
        // Binds into the child view only, without changing the data field.
        this.bindSponsorPage(id, data as Data)
    }

    data class Data(
        val page: PageFragment,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
