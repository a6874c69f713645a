/*
 * Shows a billboard as a swipeable photo pager with a tab indicator above a description view, and
 * reports clicks and page changes to a listener and to stat tracking. Setting appExecutors builds
 * the pager adapter; updateData then submits the photos and jumps back to the stored page.
 * Data.position is shared state: the page callback writes it and bindPhotos reads it, so a rebind
 * returns to the last page viewed. Photo taps and taps on the view itself both end in onClick.
 */
package com.meltatra.longtunman.common.feed.view.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.binding.FeedBillboardPhotosBinding
import com.branotix.sink.models.StatActionDto
import com.google.android.material.tabs.TabLayoutMediator
import pm.ListItemModel as ComposerItem
import dao.DaoDataHolder
import app.executor2.AppExecutors
import app.stat.recordStat
import app.stat.reportStatTarget
import app.stat2.StatTracker.StatTarget
import app.analytics5.setDebouncedClickListener
import app.analytics5.trackClick
import app.brarenix.ViewData

class BillboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BillboardView.Data, BillboardView.BillboardListener>,
    BillboardFeedListener,
    FeedBillboardDescView.Listener {

    /**
     * position is mutable so the page callback can record the current page for later rebinds.
     */
    data class Data(
        var position: Int = 0,

        val articleId: String,
        val clickThrough: String?,
        val shareUrl: String?,
        val feedBillboardDescViewData: FeedBillboardDescView.Data,
        val photoViewDataList: List<FeedBillboardPhotoView.Data>,

        override val statTarget: String,
    ) : ViewData

    interface BillboardListener {
        /**
         * called with the click-through url, or the share url when there is none, on billboard click
         */
        fun onLinkClicked(url: String)

        /**
         * called when the option button is clicked
         */
        fun onOptionClicked(option: String)
    }

    /**
     * hold tags used for click tracking.
     */
    data class ViewTag(
        val url: String = "default_${BillboardView::class.java.simpleName}:url",
        val option: String = "default_${BillboardView::class.java.simpleName}:option",
    )

    override var data: Data? = null

    override var listener: BillboardListener? = null

    @get:JvmName("getAppExecutors")
    var appExecutors: AppExecutors? = null
        @JvmName("setAppExecutors")
        set(value) {
            field = value

            // Until a non-null value is set the adapter stays null, so the submitList in
            // bindPhotos is skipped. Each non-null set builds a new adapter and attaches a new
            // mediator.
            if (value != null) {
                adapter = FeedBillboardAdapter(value, this)

                binding.viewPager.adapter = adapter

                // The mediator adds one tab per page; the empty configure block leaves the tabs
                // unlabelled, so they serve only as a page indicator.
                TabLayoutMediator(binding.vTabLayout, binding.viewPager) { _, _ ->
                    // no-op
                }.attach()
            }
        }

    override var daoId: String = ""

    @get:JvmName("getViewTag")
    @set:JvmName("setViewTag")
    var viewTag: ViewTag = ViewTag()

    private var adapter: FeedBillboardAdapter? = null

    private val pageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            data?.let {
                // Only a real page change is reported; restoring position 2 through setCurrentItem
                // calls back with 2, which already matches, so nothing is sent.
                if (it.position != position) {
                    (this@BillboardView).reportStatTarget(daoId, StatTarget(it.statTarget, StatActionDto.ActionType.ACTION_PHOTO))
                }

                it.position = position
            }
        }
    }

    /**
     * Must stay above the init block, because property initializers run in order and setupListener
     * reads binding.
     */
    private val binding = FeedBillboardPhotosBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupListener()
    }

    private fun onBillboardClick() {
        onClick()
    }

    private fun onOptionClick() {
        // The option callback receives daoId, not a tag or label.
        listener?.onOptionClicked(daoId)
    }

    private fun bindPhotos(data: Data) {
        // One photo hides the indicator; two or more show it.
        val shouldShowIndicator = data.photoViewDataList.size > 1
        binding.vTabLayout.isVisible = shouldShowIndicator

        // Item ids are list indexes, so photos are matched by slot rather than by content.
        adapter?.submitList(data.photoViewDataList.mapIndexed { index, photoViewData ->
            ComposerItem(
                id = index.toString(),
                type = FeedBillboardAdapter.ViewType.PHOTO,
                data = photoViewData,
            )
        })

        // Jumps without animation to the saved page.
        binding.viewPager.setCurrentItem(data.position, false)
    }

    private fun setupListener() {
        // A null tag supplier means no tracking here; onClick tracks viewTag.url itself, and only
        // when it has a url to open.
        setDebouncedClickListener({ null }) { onBillboardClick() }

        binding.ivOption.setDebouncedClickListener({ viewTag.option }) { onOptionClick() }
    }

    override fun updateData(daoId: String, data: Data) {
        bindPhotos(data)
        binding.billboardDescView.bindData(daoId, data.feedBillboardDescViewData)
    }

    override fun onViewRecycled() {
        //no-op
    }

    override fun onZoomClosed() {
        // Closing zoom reports a photo action whether or not the page changed.
        data?.let { reportStatTarget(daoId, StatTarget(it.statTarget, StatActionDto.ActionType.ACTION_PHOTO)) }
    }

    override fun onPhotoClick(data: FeedBillboardPhotoView.Data, imageView: ImageView) {
        onClick()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // The callback only fires while the window is visible, and each visibility change adds or
        // removes it.
        if (visibility == View.VISIBLE) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        } else {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun setupViewListener(listener: BillboardListener) {
        super.setupViewListener(listener)

        // The description view reports to this view instead of to the outer listener.
        binding.billboardDescView.setupViewListener(this)
    }

    /**
     * handle view click
     */
    override fun onClick() {
        // The click-through url wins over the share url; if both are null, nothing is tracked,
        // recorded or sent.
        data?.let { data ->
            (data.clickThrough ?: data.shareUrl)?.let { url ->
                trackClick(this, viewTag.url)
                recordStat(data.statTarget, StatActionDto.ActionType.ACTION_LINK)

                listener?.onLinkClicked(url)
            }
        }
    }
}
