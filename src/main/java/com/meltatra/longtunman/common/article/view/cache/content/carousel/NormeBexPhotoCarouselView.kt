/*
 * Shows a swipeable pager of feed photos with a tab indicator, plus an optional sponsor
 * call-to-action below it. updateData rebuilds the pager through setupViewPager, then shows or
 * hides the sponsor view. Page changes go through pageChangeCallback, which is registered only
 * while the window is visible. It reports a photo stat when the page differs from the stored
 * position, notifies the listener and writes the new position back into data. Photo clicks come
 * back from the adapter through PhotoCarouselListener and are forwarded as the whole photo list
 * plus the clicked index.
 */
package com.meltatra.longtunman.common.article.view.cache.content.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.executor2.AppExecutors
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.google.android.material.tabs.TabLayoutMediator
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import dao.DaoDataHolder
import photoadapter.PhotoPagerAdapter
import photolistener.PhotoCarouselListener
import app.binding.NormeBexPhotoCarouselBinding
import pm.ListItemModel as ComposerItem

class NormeBexPhotoCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<NormeBexPhotoCarouselView.Data, NormeBexPhotoCarouselView.Listener>, PhotoCarouselListener {
    private val binding = NormeBexPhotoCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: PhotoPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    override var daoId: String = ""

    /**
     * setupViewPager does nothing while this is null: no adapter, ratio, indicator or list is
     * applied, so it must be set before updateData is called.
     */
    var appExecutors: AppExecutors? = null

    override var data: Data? = null
    override var listener: Listener? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            data?.apply {
                // A stat is reported only when the page really changes. Swiping from page 0 to
                // page 1 reports, but a restore to page 2 while data.position is already 2 does
                // not.
                if (this.position != position) {
                    StatViews.reportStatTarget(
                        this@NormeBexPhotoCarouselView,
                        daoId,
                        StatTracker.StatTarget(statTarget, StatActionDto.ActionType.ACTION_PHOTO)
                    )
                }
                // The listener hears every selection, even an unchanged one. The position is
                // stored back into the mutable data so a later updateData returns to the same
                // page.
                listener?.onPhotoSelected(position)
                this.position = position
            }
        }
    }

    interface Listener : FeedCoverSponsorCTAView.ActionListener {
        fun onPhotoSelected(position: Int)
        fun onPhotoClicked(photos: List<PhotoInfo>, selectedPosition: Int, photoView: ImageView)
    }

    data class Data(
        var position: Int = 0,
        val photoDataList: List<PhotoData>,
        val sponsorCTAData: FeedCoverSponsorCTAView.CoverData?,
        override val statTarget: String
    ) : ViewData {
        data class PhotoData(val photo: FeedBillboardPhotoView.Data, val status: Status) {
            enum class Status {
                COMPLETE, ERROR
            }
        }
    }

    override fun onPhotoClick(data: FeedBillboardPhotoView.Data, imageView: ImageView) {
        openPhoto(data, imageView)
    }

    private fun openPhoto(photoData: FeedBillboardPhotoView.Data, photoView: ImageView) {
        data?.apply {
            StatViews.reportStatTarget(
                this@NormeBexPhotoCarouselView,
                daoId,
                StatTracker.StatTarget(statTarget, StatActionDto.ActionType.ACTION_PHOTO)
            )
        }
        // The index is that of the first photo with a matching photoId, so it is -1 when none
        // matches.
        data?.let { nonNullData ->
            listener?.onPhotoClicked(
                nonNullData.photoDataList.map { it.photo.teaserPhoto },
                nonNullData.photoDataList
                    .indexOfFirst { it.photo.teaserPhoto.photoId == photoData.teaserPhoto.photoId },
                photoView
            )
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // While the window is hidden the callback is removed, so page changes then are neither
        // reported nor saved into data.
        if (visibility == VISIBLE) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        } else {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun setupViewPager(data: Data) {
        appExecutors?.apply {
            val newAdapter = PhotoPagerAdapter(this, this@NormeBexPhotoCarouselView)
            adapter = newAdapter
            binding.viewPager.adapter = newAdapter
            // The old mediator is detached before a new one is attached, so only one mediator
            // drives the tab layout. The empty lambda leaves the tabs without text.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(binding.vTabLayout, binding.viewPager) { _, _ -> }
                .also { it.attach() }

            // Only the first photo sets the pager's aspect ratio, and nothing changes if the list
            // is empty.
            val firstPhotoInfo = data.photoDataList.firstOrNull()?.photo?.teaserPhoto
            firstPhotoInfo?.let {
                val photoWidth = it.photoW.toDouble()
                val heightWidthRatio = it.heightWidthRatio
                // Clamp the height so the pager ratio stays between 16:9 and 4:5
                val photoHeight = when {
                    heightWidthRatio > 1.25 -> photoWidth * 1.25
                    heightWidthRatio < (9.0 / 16) -> photoWidth * (9.0 / 16)
                    else -> it.photoH.toDouble()
                }
                binding.viewPager.layoutParams =
                    (binding.viewPager.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        dimensionRatio = "$photoWidth:$photoHeight"
                    }
            }

            // With a single photo the indicator is hidden, and the pager below also blocks
            // swiping.
            binding.vTabLayout.isVisible = data.photoDataList.size > 1

            // Item keys are list indices. Photos with ERROR status become placeholder items
            // instead of photos.
            val updateAdapterList = data.photoDataList.mapIndexed { index, photoData ->
                val itemType = if (photoData.status == Data.PhotoData.Status.COMPLETE) {
                    PhotoPagerAdapter.ItemType.PHOTO
                } else {
                    PhotoPagerAdapter.ItemType.PHOTO_NOT_AVAILABLE
                }
                ComposerItem(index.toString(), itemType, photoData.photo)
            }
            binding.viewPager.isUserInputEnabled = data.photoDataList.size > 1
            adapter?.submitList(updateAdapterList)
            // This runs after submitList and jumps without animation to the stored page.
            binding.viewPager.setCurrentItem(data.position, false)
        }
    }

    override fun trackPhotoStat() {
        data?.apply {
            StatViews.reportStatTarget(
                this@NormeBexPhotoCarouselView,
                daoId,
                StatTracker.StatTarget(statTarget, StatActionDto.ActionType.ACTION_PHOTO)
            )
        }
    }

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        binding.vSponsorCTA.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }

    /**
     * The id goes only to the sponsor view; daoId is not changed here.
     */
    override fun updateData(id: String, data: Data) {
        setupViewPager(data)
        // When sponsorCTAData is null, the sponsor view is hidden, so an item reused from
        // sponsored data does not keep showing the old CTA.
        data.sponsorCTAData?.let {
            binding.vSponsorCTA.bindData(id, it)
            binding.vSponsorCTA.isVisible = true
        } ?: run {
            binding.vSponsorCTA.isVisible = false
        }
    }
}
