/*
 * Binds one pinned-or-joined community tile from TopicPreviewData and turns its gestures into
 * TopicPreviewListener calls. The init block wires the tile's tap, its long press and the photo
 * view's own tap, and updateData later fills in the name, the pin mark and the photo. The tile's
 * tap and long press read the held data when they happen, so before any data is held they report
 * nothing. The photo's tap reports whatever topic id the photo view passes.
 */
package app.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.setDebouncedClickListener
import app.binding.ViewCommunityJoinedAndPinnedBinding
import app.brarenix.ViewData
import app.schema.TopicStatusEnum
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder

/**
 * A community tile of the joined-and-pinned strip: the community's photo, its name and a pin mark
 * when the user pinned it. A tap opens the community; a long press is handed on for its actions.
 */
class TopicPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicPreviewView.TopicPreviewData, TopicPreviewView.TopicPreviewListener>,
    TopicPreviewPhotoView.Listener {

    override var listener: TopicPreviewListener? = null
    override var data: TopicPreviewData? = null
    override var daoId: String = ""

    private val binding = ViewCommunityJoinedAndPinnedBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.previewPhoto.listener = this
        setDebouncedClickListener(viewTag = { "community_joined:button:community" }, listener = { openTopic() })
        // Returning true consumes the long press, so the tap listener does not also fire after it.
        setOnLongClickListener {
            data?.let { listener?.onTopicLongClicked(it.topicId) }
            true
        }
    }

    private fun openTopic() {
        data?.let { listener?.onTopicClicked(it.topicId) }
    }

    /**
     * The photo view passes its own topic id here, so this path works even while this tile's data
     * is null.
     */
    override fun onProfileClicked(topicId: String) {
        listener?.onTopicClicked(topicId)
    }

    override fun updateData(id: String, data: TopicPreviewData) {
        binding.communityName.text = data.topicName
        binding.pinned.isVisible = data.isPinned
        binding.previewPhoto.bindData(
            id,
            TopicPreviewPhotoView.Data(data.topicId, data.profilePhoto, data.subscriptionStatus, statTarget = data.statTarget)
        )
    }

    /**
     * Only the photo view gets the recycle call; the name and pin mark are simply overwritten by
     * the next updateData.
     */
    override fun onViewRecycled() {
        binding.previewPhoto.onViewRecycled()
    }

    data class TopicPreviewData(
        val topicId: String,
        val profilePhoto: PhotoInfo?,
        val topicName: String,
        val subscriptionStatus: TopicStatusEnum,
        val isPinned: Boolean,
        override val statTarget: String
    ) : ViewData

    /**
     * Both calls carry only the topic id; the tile's name and photo are not passed on.
     */
    interface TopicPreviewListener {
        fun onTopicClicked(topicId: String)

        fun onTopicLongClicked(topicId: String)
    }
}
