/*
 * Shows a location header above a feed fragment hosted in the sheet's container, and forwards the
 * header's profile, options and bookmark events to that fragment. The fragment is looked up again
 * from the hosting BaseActivity on every access, so each forwarding call does nothing when the
 * context is not a BaseActivity or no FeedFragment is attached. The expected order is
 * replaceFragment to install the feed, then showLocation to bind the header and filter the feed,
 * with updateLocation later rebinding the same header data with a new position.
 */
package com.meltatra.longtunman.feature.locationDetail.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.base2.BaseActivity
import app.feed6.FeedFragment
import app.schema.BookmarkAction
import app.brarenix.bindAndNotify
import app.binding.BottomSheetBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedViewIds
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl

class LocationDetailBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FeedLocationHeaderView.Listener {
    /**
     * Inflating with attachToParent set to true adds the sheet layout as a child of this
     * LinearLayout.
     */
    private val binding = BottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    // Feed fragment currently hosted in the bottom sheet container, if any
    private val fragment: FeedFragment?
        get() {
            val activity = context as? BaseActivity
            val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.fragmentBottomSheet) as? FeedFragment?
            return fragment
        }

    init {
        // The header stays hidden until setHeaderVisible(true) is called.
        binding.vFeedLocationHeaderContainer.visibility = GONE
        binding.vFeedLocationHeader.setupViewListener(this)
        binding.vFeedLocationHeader.setupConfig(FeedLocationHeaderView.Config(true))
        binding.vFeedLocationHeader.viewTag =
            FeedLocationHeaderView.ViewTag(
                FeedViewIds.locationDetailIds.option,
                FeedViewIds.locationDetailIds.bookmark
            )
    }

    override fun onProfileSelected(pageId: String) {
        fragment?.openAccount(pageId, AuthorType.PAGE)
    }

    override fun onOptionsSelected(viewTag: String) {
        fragment?.openOptions(viewTag)
    }

    fun showLocation(locationId: String, statTarget: String, currentLocation: Location?) {
        // Only the id, the current location and the stat target are known here, so the other
        // fields are left null or empty.
        val locationData = FeedLocationHeaderView.Data(
            locationId,
            currentLocation,
            null,
            null,
            null,
            null,
            emptyList(),
            null,
            statTarget
        )
        binding.vFeedLocationHeader.bindAndNotify("FEED_LOCATION_HEADER_ID", locationData)

        fragment?.filterByLocation(locationId)
    }

    fun replaceFragment(mode: FeedLocationDetailViewModelImpl.FeedLocationMode?) {
        val fragment = FeedFragment.createLocationDetailFragment(null, mode, false)
        val activity = context as? BaseActivity
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(
            R.id.fragmentBottomSheet,
            fragment
        )
        // commit() runs asynchronously, so the fragment getter can still return the previous
        // fragment, or null, until the transaction executes.
        transaction?.commit()
    }

    fun setHeaderVisible(isVisible: Boolean) {
        binding.vFeedLocationHeaderContainer.visibility =
            if (isVisible) VISIBLE else GONE
    }

    override fun onBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction) {
        // Does nothing if the fragment or its investLazy is null.
        fragment?.investLazy?.logPurchase(locationId, bookmarkAction)
    }

    fun refresh() {
        fragment?.notifyActivityRefresh()
    }

    fun updateLocation(currentLocation: Location) {
        // Before showLocation has bound the header, data is null and the header is left unchanged,
        // but the view model below is still updated.
        val data = binding.vFeedLocationHeader.data
        data?.let {
            binding.vFeedLocationHeader.bindAndNotify(
                "FEED_LOCATION_HEADER_ID",
                it.copy(currentLocation = currentLocation)
            )
        }
        (fragment?.presenter as? FeedLocationDetailViewModelImpl)?.updateLocation(currentLocation)
    }
}
