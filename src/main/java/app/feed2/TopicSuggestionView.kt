/*
 * Shows a suggested-topic card with a name, an optional description, post and member counts and a
 * follow icon. Taps on the card or its photo become a request to a TopicListener to flip the
 * follow state. updateData redraws the card from its argument, while the tap handlers read the
 * data property, so taps act on whatever that property holds. While isLoading is true, the spinner
 * replaces the icon and taps are not forwarded.
 */
package app.feed2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.analytics5.ClickTracker
import app.feed.util.TextJoiner
import app.feed.util.formatCountWithUnitOrDefault
import app.schema.FollowAction
import app.stat.StatViews
import app.brarenix.ViewData
import app.binding.IxdeRexBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder

class TopicSuggestionView :
    LinearLayout,
    DaoDataHolder<TopicSuggestionView.Data, TopicSuggestionView.TopicListener>,
    TopicPreviewPhotoView.Listener {

    data class Data(
        val topicId: String,
        val photo: TopicPreviewPhotoView.Data,
        val followAction: FollowAction,
        val followCount: Int,
        val postCount: Int,
        val topicName: String,
        val description: String,
        val isLoading: Boolean,
        override val statTarget: String,
    ) : ViewData

    interface TopicListener {
        fun onFollowAction(topicId: String, topicName: String, action: FollowAction, statTarget: String)
    }

    /**
     * This initializer runs before the constructor body, so the layout exists before click
     * tracking is set up.
     */
    private val binding = IxdeRexBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: Data? = null

    override var listener: TopicListener? = null

    override var daoId: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupClickTracking()
    }

    /**
     * Requests the opposite of the current state: follow sends none, and none or UNKNOWN__ sends
     * follow. The matching stat action is logged before the listener call. Returns null when data
     * is null.
     */
    private fun notifyFollowClick() = data?.run {
        when (followAction) {
            FollowAction.follow -> {
                StatViews.trackAction(this@TopicSuggestionView, statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onFollowAction(topicId, topicName, FollowAction.none, statTarget)
            }

            FollowAction.none, FollowAction.UNKNOWN__ -> {
                StatViews.trackAction(this@TopicSuggestionView, statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
                listener?.onFollowAction(topicId, topicName, FollowAction.follow, statTarget)
            }
        }
    }

    private fun setupClickTracking() = ClickTracker
        .setDebouncedClickListener(this, { statTargetFor() }, listener = { onRootClick(it) })

    /**
     * Returns null when data is missing or loading. Otherwise, for example, followAction none
     * gives "topic:suggest:follow" and follow gives "topic:suggest:unfollow".
     */
    private fun statTargetFor() = data
        ?.takeUnless { it.isLoading }
        ?.followAction
        ?.let {
            if (it == FollowAction.follow) "topic:suggest:unfollow"
            else "topic:suggest:follow"
        }

    /**
     * Uses the same loading guard as statTargetFor, so a tap while loading does nothing here.
     */
    private fun onRootClick(view: View) = data
        ?.takeUnless { it.isLoading }
        ?.run { notifyFollowClick() }

    override fun updateData(
        id: String,
        data: Data,
    ) {
        // Only positive counts are added. For example, postCount 3 and followCount 0 pass one
        // formatted post string to the joiner, and two zero counts pass none.
        val detail = mutableListOf<String>().also {
            if (data.postCount > 0) {
                it += data.postCount
                    .formatCountWithUnitOrDefault(context, R.string.community__post_one, R.string.community__post)
            }
            if (data.followCount > 0) {
                it += data.followCount
                    .formatCountWithUnitOrDefault(context, R.string.community__member_one, R.string.community__member)
            }
        }
        TextJoiner.join(binding.tvDetail, *detail.toTypedArray())

        binding.topicText.text = data.topicName
        binding.tvDescription.run {
            text = data.description
            // A blank description hides the view instead of leaving an empty gap.
            visibility = if (data.description.isNotBlank()) VISIBLE else GONE
        }

        // The icon and the spinner are always opposites, both driven by isLoading.
        binding.icFollowStatus.visibility = if (!data.isLoading) VISIBLE else GONE
        binding.vLoading.visibility = if (data.isLoading) VISIBLE else GONE

        // Shows the check icon only for follow, and both none and UNKNOWN__ get the add icon.
        val followStatusDrawable =
            if (data.followAction == FollowAction.follow) {
                ContextCompat.getDrawable(context, R.drawable.theme_holo_ic_check_circle_on_surface)
            } else {
                ContextCompat.getDrawable(context, R.drawable.theme_holo_ic_add_circle_filled_on_surface)
            }
        binding.icFollowStatus.setImageDrawable(followStatusDrawable)

        // Background
        val background =
            when (data.followAction) {
                FollowAction.follow -> ContextCompat.getDrawable(context, R.drawable.container_followed_topic)
                FollowAction.none, FollowAction.UNKNOWN__ -> ContextCompat.getDrawable(context, R.drawable.container_unfollow_topic)
            }
        binding.contentLayout.background = background

        // Photo
        binding.topicPhoto.bindData("", data.photo)
    }

    /**
     * Passes recycling on to the photo child view.
     */
    override fun onViewRecycled() {
        binding.topicPhoto.onViewRecycled()
    }

    /**
     * A photo tap acts like a card tap, so the given topicId is ignored and data is used.
     */
    override fun onProfileClicked(topicId: String) {
        data
            ?.takeUnless { it.isLoading }
            ?.run { notifyFollowClick() }
    }

    /**
     * Registers this view as the photo's listener after the inherited setup, so photo taps reach
     * onProfileClicked.
     */
    override fun setupViewListener(listener: TopicListener) {
        super.setupViewListener(listener)
        binding.topicPhoto.setupViewListener(this)
    }
}
