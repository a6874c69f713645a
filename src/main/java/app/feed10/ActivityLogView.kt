/*
 * Renders one activity-log entry as a row and passes taps on it to a listener. updateData or
 * showLogData picks the profile user id from the entry's action type, then hands every Data field
 * to populate, which sets the photo views, their visibility, tint, background and image, and the
 * text lines. onLogClicked reads the data and listener properties only when a tap happens, so both
 * must be set by then for a tap to do anything. onViewRecycled passes recycling on to the two
 * photo views.
 */
package app.feed10

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.activitylog.ActivityLogItem
import app.analytics5.ClickTracker
import app.binding.ActivityLogItemBinding
import app.brarenix.ViewData
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder

class ActivityLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), DaoDataHolder<ActivityLogView.Data, ActivityLogView.ActivityLogListener> {

    /**
     * Inflated with attachToRoot true, so the layout becomes this LinearLayout's child. It sits
     * above the init block because Kotlin runs initializers in declaration order and
     * setupActivityLog reads it.
     */
    private val binding = ActivityLogItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupActivityLog()
    }

    private fun setupActivityLog() {
        ClickTracker.setDebouncedClickListener(
            view = binding.activityLogLayout,
            viewTag = { null },
            listener = ::onLogClicked
        )
    }

    private fun onLogClicked(view: View) {
        // Nothing happens when data, its activityLogType or the listener is null. The action
        // passed on is whatever data holds at the moment of the tap.
        data?.activityLogType?.let {
            getActivityLogListener()?.onItemClick(it)
        }
    }

    private fun populate(
        title: String?,
        description: String?,
        address: String?,
        name: String?,
        authorId: String?,
        photo: PhotoInfo?,
        photoBackgroundColor: Int?,
        photoDrawable: Int?,
        pictureTint: Int?,
        showProfilePhoto: Boolean,
        showPreviewPhoto: Boolean,
        showPreviewDrawable: Boolean
    ) {

        binding.vProfilePhoto.showAccount(photo, name, authorId)
        // The same photo feeds both the profile photo and the preview photo, and the other three
        // preview arguments are null.
        binding.previewPhoto.bind(PreviewPhotoView.Data(teaserPhoto = photo, null, null, null))

        binding.vProfilePhoto.apply {
            visibility = if (showProfilePhoto) View.VISIBLE else View.GONE
        }

        binding.vPreviewPhotoLayout.apply {
            visibility = if (showPreviewPhoto) View.VISIBLE else View.GONE
        }

        binding.cvPreviewImage.apply {
            visibility = if (showPreviewDrawable) View.VISIBLE else View.GONE
        }

        // The Int is read as a color resource id. A null pictureTint still reaches also, so the
        // tint list is set to null and any earlier tint is cleared.
        pictureTint?.let {
            ContextCompat.getColor(context, it)
        }?.let {
            ColorStateList.valueOf(it)
        }.also {
            ImageViewCompat.setImageTintList(binding.ivPreviewImage, it)
        }

        // Here a null background color or drawable skips the call, leaving what the view showed
        // before in place.
        photoBackgroundColor
            ?.let {
                ContextCompat.getColor(context, it)
            }
            ?.let {
                binding.cvPreviewImage.setCardBackgroundColor(it)
            }

        photoDrawable
            ?.let {
                binding.ivPreviewImage.setImageResource(it)
            }

        binding.txtTitle.text = title
        binding.txtDescription.text = description
        binding.txtAddress.text = address

        binding.txtDescription.visibility =
            if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.txtAddress.visibility=
            if (address.isNullOrBlank()) View.GONE else View.VISIBLE
        // The container hides only when both lines are blank. For example, a blank description
        // with a non-blank address hides txtDescription but keeps txtAddress and the container
        // visible.
        binding.vDescriptionContainer.visibility =
            if (address.isNullOrBlank() && description.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun showLogData(id: String, data: Data) {
        // Only comment and follow-account actions yield a profile user id, and every other action
        // or a null type gives null. Used as an expression, this when must cover every subtype to
        // compile, so a new action type has to be listed here.
        val profileUserId = when (val activityType = data.activityLogType) {
            is ActivityLogItem.ActivityAction.ActivityComment -> activityType.authorId
            is ActivityLogItem.ActivityAction.ActivityFollowAccount -> activityType.accountId
            is ActivityLogItem.ActivityAction.ActivityBookmarkArticle,
            is ActivityLogItem.ActivityAction.ActivityBookmarkLocation,
            is ActivityLogItem.ActivityAction.ActivityBookmarkSeries,
            is ActivityLogItem.ActivityAction.ActivityFollowTopic,
            is ActivityLogItem.ActivityAction.ActivityReactionArticle,
            is ActivityLogItem.ActivityAction.ActivityReactionSeries,
            is ActivityLogItem.ActivityAction.ActivityReview,
            is ActivityLogItem.ActivityAction.ActivitySubscription,
            null -> null
        }
        populate(
            title = data.title,
            description = data.description,
            address = data.address,
            name = data.name,
            authorId = profileUserId,
            photo = data.photo,
            photoBackgroundColor = data.photoBackgroundColor,
            photoDrawable = data.photoDrawable,
            pictureTint = data.tintColor,
            showProfilePhoto = data.showProfilePhoto,
            showPreviewPhoto = data.showPreviewPhoto,
            showPreviewDrawable = data.showPreviewDrawable
        )
    }

    // region View Data
    override var data: Data? = null

    /**
     * statTarget comes from ViewData. photoBackgroundColor and tintColor are color resource ids
     * and photoDrawable is a drawable resource id.
     */
    data class Data(
        val title: String?,
        val description: String?,
        val address: String?,
        val name: String?,
        val photo: PhotoInfo?,
        val photoBackgroundColor: Int?,
        val photoDrawable: Int?,
        val tintColor: Int?,
        val showProfilePhoto: Boolean,
        val showPreviewPhoto: Boolean,
        val showPreviewDrawable: Boolean,
        val activityLogType: ActivityLogItem.ActivityAction?,
        override val statTarget: String
    ) : ViewData

    // endregion

    // region View Listener
    override var listener: ActivityLogListener? = null

    fun getActivityLogListener(): ActivityLogListener? {
        return listener
    }

    interface ActivityLogListener {
        fun onItemClick(activityAction: ActivityLogItem.ActivityAction)
    }
    // endregion

    // region DaoDataHolder
    override var daoId: String = ""

    override fun updateData(id: String, data: Data) {
        showLogData(id = id, data = data)
    }

    /**
     * Only the two photo views are reset. Text, visibility and colors stay until the next
     * updateData.
     */
    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
        binding.previewPhoto.onViewRecycled()
    }

    // endregion
}
