/*
 * Binds a YourPageData onto an inflated item layout and reports a tap on the row to its one-method
 * Listener with the bound page id.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.ClickTracker
import app.binding.UserPageItemBinding
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder

/**
 * One of the user's own pages in the pages row: logo, name and a dot with the unread inbox count.
 * A tap opens the page.
 */
class YourPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<YourPageView.YourPageData, YourPageView.Listener> {
    private val binding = UserPageItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var listener: Listener? = null
    override var data: YourPageData? = null

    init {
        // The tag lambda returns null. The tap reads data at click time, so a tap before any bind
        // sends nothing.
        ClickTracker.setDebouncedClickListener(binding.root, { null }) { data?.let { listener?.onPageClicked(it.pageId) } }
    }

    override fun updateData(id: String, data: YourPageData) {
        binding.profilePhoto.showAccount(data.logo, data.pageName, data.pageId)
        binding.displayNameText.text = data.pageName
        // The dot shows only for a positive count; zero or a negative count hides it. For example,
        // 3 shows "3".
        binding.dotButton.visibility = if (data.inboxCount > 0) VISIBLE else GONE
        binding.dotButton.text = data.inboxCount.toString()
    }

    override fun onViewRecycled() {
        // Only the photo view needs recycling; the texts are overwritten on the next bind.
        binding.profilePhoto.onViewRecycled()
    }

    data class YourPageData(
        val pageId: String,
        val pageName: String,
        val logo: PhotoInfo?,
        val inboxCount: Int,
        override val statTarget: String,
    ) : ViewData

    interface Listener {
        fun onPageClicked(pageId: String)
    }
}
