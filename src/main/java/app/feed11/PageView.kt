package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BoostSearchPreviewBinding
import app.schema.FollowAction
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import app.profile.mapping.ProfileMapper
import app.feed12.PageFragment

class PageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder {
    private val binding: BoostSearchPreviewBinding = BoostSearchPreviewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override var daoId: String = ""
    override var listener: Any? = null
    private var data: Data? = null

    fun bindPage(daoId: String, data: Data) {
        // Every display flag is fixed here, so all pages render alike, and the child gets the
        // marker stat target rather than data.statTarget.
        binding.accountView.bindData(
            daoId,
            ProfileMapper.toAccountCacheItem(
                source = data.page,
                showStatus = true,
                messageListener = null,
                showName = true,
                showDescription = true,
                showAvatar = true,
                showFollowersCount = false,
                statTarget = "::NoStatTarget::",
                followAction = FollowAction.none,
            )
        )
    }

    /**
     * The alias reaches the extension; a bare bindData call would recurse into this member.
     */
    override fun bindData(daoId: String, data: ViewData) = bindDaoData(daoId, data)

    override fun getData(): Data? = data

    override fun onViewRecycled() = Unit

    /**
     * An assignment is not an expression in Kotlin, so run wraps it to give this expression body a
     * Unit result; a non-Data value throws ClassCastException.
     */
    override fun setData(data: ViewData) = run { this.data = data as Data }

    fun setData(data: Data?) {
        this.data = data
    }

    override fun setupViewListener(listener: Any?) = bindListener(listener)

    override fun statCollectStatTarget(): StatTracker.StatTarget? = getStatInfo()

    override fun updateData(daoId: String, data: ViewData) {
        // Only the account view is bound; the data field keeps what setData stored.
        bindPage(daoId, data as Data)
    }

    data class Data(
        val page: PageFragment,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData
}
