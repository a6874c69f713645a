/*
 * Renders one bookmarkable location card: name, photo, optional address, mean rating to one
 * decimal, a pluralised review count, a star strip and a bookmark toggle. Data comes in through
 * the DaoDataHolder entry points. bindData hands off to the dao helper, and updateData forwards to
 * showLocation, which fills every widget from one Data snapshot. Both click handlers read the
 * currently held data, so a click before any data is set does nothing. The bookmark click records
 * a stat and asks the listener for the opposite state.
 */
package app.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.schema.BookmarkAction
import app.stat.recordStat
import app.brarenix.ViewData
import app.binding.ViewBookmarkLocationPreviewBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo
import format.formatCount
import java.util.Locale

/**
 * View representing location information (name, photo, rating, etc) including bookmark action button.
 */
class LocationStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationStarView.Data, LocationStarView.LocationStarListener> {

    override var listener: LocationStarListener? = null
    override var data: Data? = null
    override var daoId: String = ""

    /**
     * The click lambdas read this property each time they are invoked, so assigning a new ViewTag
     * later changes the tags without rebinding listeners.
     */
    var viewTag = ViewTag()
    private val binding: ViewBookmarkLocationPreviewBinding

    data class ViewTag(
        val profile: String = "default_${LocationStarView::class.java.simpleName}:profile",
        val option: String = "default_${LocationStarView::class.java.simpleName}:option"
    )

    interface LocationStarListener {
        fun onLocationSelected(locationId: String)
        fun onBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction)
    }

    init {
        binding =
            ViewBookmarkLocationPreviewBinding.inflate(LayoutInflater.from(context), this, true)
        // Listeners are attached once here; they look up data and listener at click time, not at
        // construction.
        bindEvents()
    }


    private fun bindEvents() {
        binding.vRoot.setDebouncedClickListener(viewTag = { viewTag.profile }) { onAddressClick(it) }
        binding.bookmark.setDebouncedClickListener(viewTag = { viewTag.option }) { onBookmarkClick(it) }
    }

    private fun onAddressClick(view: View) {
        data?.let {
            listener?.onLocationSelected(it.locationId)
        }
    }

    private fun onBookmarkClick(view: View) {
        data?.let {
            // A bookmarked location requests none and logs ACTION_OTHERS. Any other state,
            // including a null bookmarkAction, requests bookmark and logs ACTION_BOOKMARK. This
            // method never writes binding.bookmark; updateBookmarkState sets it from the next Data
            // passed to showLocation.
            if (it.bookmarkAction == BookmarkAction.bookmark) {
                recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onBookmarkChanged(it.locationId, BookmarkAction.none)
            } else {
                recordStat(it.statTarget, StatActionDto.ActionType.ACTION_BOOKMARK)
                listener?.onBookmarkChanged(it.locationId, BookmarkAction.bookmark)
            }
        }
    }

    private fun bindLocationInfo(locationId: String, data: Data) {
        binding.locationStar.bindData(
            locationId,
            LocationStarListView.Data(data.locationRatingMean)
        )
    }

    /**
     * Both null and none leave the toggle unchecked.
     */
    private fun updateBookmarkState(bookmarkAction: BookmarkAction?) {
        binding.bookmark.isChecked = bookmarkAction == BookmarkAction.bookmark
    }

    /**
     * A null address hides the row with GONE so it takes no space. An empty string still counts as
     * present and shows an empty, visible row.
     */
    private fun setupAddress(data: Data) =
        data.locationAddress?.let {
            binding.address.visibility = View.VISIBLE
            binding.address.text = it
        } ?: run {
            binding.address.visibility = View.GONE
        }

    private fun setupDisplayName(data: Data) {
        binding.displayName.text = data.locationName
    }

    private fun setupDisplayPhoto(data: Data) {
        binding.profilePhoto.setPhoto(data.locationPhoto)
    }

    private fun setupLocationRatingAndReview(data: Data) {
        // Uses the device locale, so 3.96 shows as "4.0", or "4,0" where a comma is the decimal
        // separator.
        binding.rating.text = String.format(Locale.getDefault(), "%.1f", data.locationRatingMean)
        // Only a count of exactly 1 uses the singular resource; 0 and every other count use the
        // plural one, each passed through formatCount.
        binding.reviewsCount.text = if (data.locationReviewsCount == 1) {
            context.getString(
                R.string.location_review__total_one,
                formatCount(data.locationReviewsCount)
            )
        } else {
            context.getString(
                R.string.location_review__total,
                formatCount(data.locationReviewsCount)
            )
        }
    }

    override fun bindData(id: String, data: ViewData) = bindDaoData(this, id, data)

    /**
     * Rewrites name, photo, address, rating, review count, stars and toggle on every call, so a
     * reused view keeps no values from the previous location.
     */
    fun showLocation(id: String, data: Data) {
        setupDisplayName(data)
        setupDisplayPhoto(data)
        setupAddress(data)
        setupLocationRatingAndReview(data)
        bindLocationInfo(id, data)
        updateBookmarkState(data.bookmarkAction)
    }

    /**
     * locationId is the value handed to listener callbacks, and statTarget is the target passed to
     * recordStat on bookmark clicks.
     */
    data class Data(
        val locationId: String,
        val locationPhoto: PhotoInfo?,
        val locationName: String,
        val locationAddress: String?,
        val locationRatingMean: Double,
        val locationReviewsCount: Int,
        val bookmarkAction: BookmarkAction?,
        override val statTarget: String
    ) : ViewData

    /**
     * No per-item resources are held, so recycling needs no cleanup.
     */
    override fun onViewRecycled() = Unit

    override fun setupViewListener(listener: LocationStarListener) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget() = getStatInfo(this)

    override fun updateData(id: String, data: Data) = showLocation(id, data)

}
