/*
 * Renders one review: a header with author name, photo, star rating, relative update time,
 * optional options button and verified badge, then the text body and an optional content photo.
 * updateData fills these three sections in order, while clicks set up once in init read the data
 * property and forward to ReviewListener. Tapping the profile photo or the name both report the
 * author, the options button reports the review id, the photo reports a list of zero or one photo,
 * and tapping the text expands it to unlimited lines until the next bind.
 */
package location.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.LocationReviewBinding
import app.analytics5.setDebouncedClickListener
import app.stat.recordStat
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.location.view.LocationStarListView
import dao.DaoDataHolder
import java.util.Calendar
import timeformat.relativeTimeAgo

class ReviewItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ReviewItemView.ReviewData, ReviewItemView.ReviewListener> {

    private val binding = LocationReviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once from the inflated layout, before any tap can change maxLines, so setupContent
     * can restore the layout's own limit for each new review.
     */
    private val defaultContentMaxLines = binding.tvContent.maxLines

    //region Data
    data class ReviewData(
        val reviewId: String,
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String,
        val content: String,
        val accountPhoto: PhotoInfo?,
        val updatedTime: Calendar,
        val rating: Double,
        val contentPhoto: PhotoInfo?,
        val canOption: Boolean,
        val accountVerifiedTime: Calendar?,
        override val statTarget: String
    ) : ViewData
    //endregion

    //region Dao
    override var listener: ReviewListener? = null
    override var data: ReviewData? = null
    override var daoId: String = ""

    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }
    //endregion

    //region Init
    init {
        // Empty stars are not drawn here, unlike the summary and profile views.
        binding.starListView.showEmptyStar = false
        setupClicks()
    }

    private fun bindHeader(daoId: String, data: ReviewData) {
        binding.tvName.text = data.accountName
        binding.vProfilePhoto.showAccount(data.accountPhoto, data.accountName, data.accountId)
        binding.starListView.bindData(daoId, LocationStarListView.Data(data.rating))
        binding.updatedTimeText.text = data.updatedTime.relativeTimeAgo(context)
        // GONE removes the button's space when the review cannot be acted on; the badge below is
        // shown only when a verified time exists.
        binding.btnOptions.visibility = if (data.canOption) View.VISIBLE else View.GONE
        binding.vVerified.visibility =
            if (data.accountVerifiedTime != null) View.VISIBLE else View.GONE
    }

    private fun setupClicks() {
        binding.vProfilePhoto.setDebouncedClickListener({ null }) { v -> onProfileClick(v) }
        binding.tvName.setDebouncedClickListener({ null }) { v -> onNameClick(v) }
        binding.btnOptions.setDebouncedClickListener({ null }) { v -> onOptionsClick(v) }
        binding.ivPhoto.setDebouncedClickListener({ null }) { v -> onPhotoClick(v) }
        binding.tvContent.setDebouncedClickListener({ null }) { v -> onContentClick(v) }
    }

    private fun onProfileClick(v: View) {
        data?.let {
            listener?.onAuthorClick(it.accountId, it.accountType)
        }
    }

    private fun onNameClick(v: View) {
        data?.let {
            listener?.onAuthorClick(it.accountId, it.accountType)
        }
    }

    private fun onOptionsClick(v: View) {
        data?.let {
            // Passes a fixed plan id string, and the review id as postId.
            listener?.onOptionClick("location_review:option", it.reviewId)
        }
    }

    private fun onPhotoClick(v: View) {
        data?.let {
            // Only the photo tap records a stat; the other taps go straight to the listener.
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PHOTO)
            // A missing contentPhoto yields an empty list, still with photoIdx 0; the preview's
            // inner image view is passed as the transition view.
            listener?.onPhotosClick(
                photos = it.contentPhoto?.let { photo -> listOf(photo) } ?: emptyList(),
                photoSourceName = "",
                photoIdx = 0,
                transitionView = binding.ivPhoto.imageView
            )
        }
    }

    private fun onContentClick(v: View) {
        data?.let {
            // updateData restores the layout's maxLines when this view is bound to another
            // review.
            binding.tvContent.maxLines = Int.MAX_VALUE//no limit
            binding.tvContent.text = it.content
        }
    }
    //endregion

    //region Bind
    override fun updateData(id: String, data: ReviewData) {
        bindHeader(id, data)
        setupContent(data)
        setupContentPhoto(data)
    }

    private fun setupContent(data: ReviewData) {
        if (data.content.isNotEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            // The reset happens only on this branch; with empty content the view is hidden, so a
            // leftover unlimited maxLines stays until a non-empty review is bound.
            binding.tvContent.maxLines = defaultContentMaxLines
            binding.tvContent.text = data.content
        } else {
            binding.tvContent.visibility = View.GONE
        }
    }

    private fun setupContentPhoto(data: ReviewData) {
        val photo = data.contentPhoto
        if (photo != null) {
            binding.ivPhoto.visibility = View.VISIBLE
            // Only the photo is given; the other three preview fields are passed as null.
            binding.ivPhoto.bind(PreviewPhotoView.Data(photo, null, null, null))
        } else {
            binding.ivPhoto.visibility = View.GONE
        }
    }
    //endregion

    //region Listener
    interface ReviewListener {
        fun onAuthorClick(authorId: String, authorType: AuthorType)
        fun onPhotosClick(
            photos: List<PhotoInfo>,
            photoSourceName: String,
            photoIdx: Int,
            transitionView: ImageView
        )

        fun onOptionClick(optionPlanId: String, postId: String)
    }
    //endregion

}
