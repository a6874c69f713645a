/*
 * Renders a topic's header (name, photo, post, question and follower counts, introduction, and
 * follow, share, setting and more buttons) from a Data object, and turns button and photo taps
 * into TopicDetailListener calls. Data keeps its fields in private vars behind read-only getters,
 * so HeaderDataHandler can overwrite an instance the view already holds with copyFrom when the
 * topic manager emits fresh detail, then ask for a re-render. The watcher is attached in init
 * after the binding is inflated, and every later window visibility change is passed to it through
 * attachView. Each click handler reads the current data at tap time and does nothing while it is
 * null.
 */
package com.meltatra.longtunman.feature.topic.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import app.injection2.application
import app.binding.TopicDetailHeaderBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import dao.DaoDataHolder
import format.formatNumber
import app.topic.TopicMapper
import app.schema.FollowAction
import app.schema.TopicStatusEnum
import app.stat.recordStat
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class TopicDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<TopicDetailHeaderView.Data, TopicDetailHeaderView.TopicDetailListener>,
    DataView,
    TopicPreviewPhotoView.Listener {

    /**
     * Click handlers record their stat before calling this, so a stat is recorded even while it is
     * null.
     */
    override var listener: TopicDetailListener? = null

    override var data: Data? = null

    override var daoId: String = ""

    interface TopicDetailListener : ExpandableTextView.ExpandableTextListener {
        fun onShareClicked(topicId: String, message: String, statTarget: String?)
        fun onMoreClicked(topicId: String)
        fun onPhotoLayoutClicked(photo: PhotoInfo, view: View)
        fun onSettingClicked(topicId: String)
        fun onFollowClicked(topicId: String, name: String, followAction: FollowAction, statTarget: String?)
    }

    /**
     * Strings handed to the debounced click listeners as their text and to the photo layout as its
     * tag; by default each is the class simple name plus a suffix, e.g.
     * "default_TopicDetailHeaderView:follow".
     */
    data class ViewTag(
        val photo: String = "default_${TopicDetailHeaderView::class.java.simpleName}:photo",
        val follow: String = "default_${TopicDetailHeaderView::class.java.simpleName}:follow",
        val unFollow: String = "default_${TopicDetailHeaderView::class.java.simpleName}:unfollow",
        val share: String = "default_${TopicDetailHeaderView::class.java.simpleName}:share",
    )

    /**
     * The initializer does not run the setter, so the photo layout only receives a tag once
     * viewTag is assigned.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vPhotoLayout.viewTag = TopicPreviewPhotoView.ViewTag(viewTag.photo)
        }

    /**
     * Being a data class, equals and hashCode cover the private vars too, so their results change
     * after copyFrom.
     */
    data class Data(
        val id: String,
        val url: String?,
        private var _name: String,
        private var _introductionTextData: ExpandableTextView.ExpandableTextData?,
        private var _postCount: Int,
        private var _questionCount: Int,
        private var _followerCount: Int,
        private var _followAction: FollowAction,
        private var _photoSizeM: PhotoInfo?,
        private var _photoSizeFullscreen: PhotoInfo?,
        private var _topicStatusEnum: TopicStatusEnum,
        private var _canFeedback: Boolean,
        override val statTarget: String
    ) : ViewData {

        val name: String
            get() = _name

        val introductionTextData: ExpandableTextView.ExpandableTextData?
            get() = _introductionTextData

        val postCount: Int
            get() = _postCount

        val questionCount: Int
            get() = _questionCount

        val followerCount: Int
            get() = _followerCount

        val followAction: FollowAction
            get() = _followAction

        val photoSizeM: PhotoInfo?
            get() = _photoSizeM

        val photoSizeFullscreen: PhotoInfo?
            get() = _photoSizeFullscreen

        val topicStatusEnum: TopicStatusEnum
            get() = _topicStatusEnum

        val canFeedback: Boolean
            get() = _canFeedback

        /**
         * Copies every field except id, url and statTarget, so the object keeps its identity and
         * stat target while its shown values are refreshed.
         */
        fun copyFrom(other: Data) {
            _name = other.name
            _introductionTextData = other.introductionTextData
            _postCount = other.postCount
            _questionCount = other.questionCount
            _followerCount = other.followerCount
            _followAction = other.followAction
            _photoSizeM = other.photoSizeM
            _photoSizeFullscreen = other.photoSizeFullscreen
            _topicStatusEnum = other.topicStatusEnum
            _canFeedback = other.canFeedback
        }
    }

    class HeaderDataHandler : DataWatcher() {
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Any ViewData that is not this view's Data gets no subscription.
            val catchData = viewData as? Data ?: return null

            // Refreshes the topic and copies the new values into the bound data
            return application.topicManager.observeTopicDetail(catchData.id).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The result is written into the Data the view already holds, so updateCallback
                // only has to re-render. A failed fetch or a missing topic is ignored: data stays
                // as it was and updateCallback is not called.
                val topic = it ?: return@subscribe
                catchData.copyFrom(
                    TopicMapper.headerDataOf(topic.topicFragment, catchData.id, catchData.introductionTextData)
                )
                updateCallback()
            }, {})
        }

        // True when there is no new data or it belongs to another topic
        override fun areDataEqual(
            newData: ViewData,
            oldData: ViewData?
        ): Boolean {
            val oldValue = oldData as? Data
            val newValue = newData as? Data
            // Example: old id "a" and new id "a" give false, new id "b" gives true, a null oldData
            // with a Data newData gives true, and a newData that is not Data gives true.
            return newValue == null || newValue.id != oldValue?.id
        }

    }

    /**
     * Already following means the next tap unfollows, so the unFollow tag is returned; none and
     * UNKNOWN__ both get the follow tag.
     */
    private fun getFollowText() : String? {
        val catchData = data ?: return null
        return if (catchData.followAction == FollowAction.follow) {
            viewTag.unFollow
        } else {
            viewTag.follow
        }
    }

    private fun onFollowClick(view: View) {
        val catchData = data ?: return

        // Unfollowing is recorded as ACTION_OTHERS; none and UNKNOWN__ are recorded as
        // ACTION_FOLLOW.
        val statAction =
            if (catchData.followAction == FollowAction.follow)
                StatActionDto.ActionType.ACTION_OTHERS
            else
                StatActionDto.ActionType.ACTION_FOLLOW

        this.recordStat(catchData.statTarget, statAction)
        // Asks for the opposite state (follow sends none, none sends follow), while UNKNOWN__ is
        // passed on unchanged.
        when (catchData.followAction) {
            FollowAction.follow -> listener?.onFollowClicked(catchData.id, catchData.name, FollowAction.none, catchData.statTarget)
            FollowAction.none ->  listener?.onFollowClicked(catchData.id, catchData.name, FollowAction.follow, catchData.statTarget)
            FollowAction.UNKNOWN__ ->  listener?.onFollowClicked(catchData.id, catchData.name, FollowAction.UNKNOWN__, catchData.statTarget)
        }
    }

    private fun getShareText() : String? {
        return viewTag.share
    }

    /**
     * Without a url neither a stat nor a callback happens; updateData also hides the share button
     * in that case, and the url is what is sent as the message.
     */
    private fun onShareClick(view: View) {
        val catchData = data ?: return
        val catchUrl = catchData.url ?: return

        this.recordStat(catchData.statTarget, StatActionDto.ActionType.ACTION_SHARE)
        listener?.onShareClicked(catchData.id, catchUrl, catchData.statTarget)
    }

    /**
     * Unlike follow and share, the setting and more buttons supply no text to their listeners.
     */
    private fun getSettingText() : String? {
        return null
    }

    private fun onSettingClick(view: View) {
        val catchData = data ?: return
        listener?.onSettingClicked(catchData.id)
    }

    private fun getMoreText() : String? {
        return null
    }

    private fun onMoreClick(view: View) {
        val catchData = data ?: return
        listener?.onMoreClicked(catchData.id)
    }

    /**
     * Only the instance present when init runs is passed to attachWatcher; later reassignments are
     * still used by onWindowVisibilityChanged.
     */
    override var brareNix: DataWatcher? = HeaderDataHandler()

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout.
     */
    private val binding = TopicDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin runs initializers in declaration order, so binding and brareNix must stay declared
     * above this block; moved below it, bindListeners would find binding still null.
     */
    init {
        bindListeners()
    }

    private fun bindListeners() {
        binding.vPhotoLayout.setupViewListener(this)
        // The lambdas read data and viewTag when they are called, so later changes to either take
        // effect without rebinding.
        binding.btnFollow.setDebouncedClickListener({getFollowText()}, {onFollowClick(it)})
        binding.btnShare.setDebouncedClickListener({getShareText()}, {onShareClick(it)})
        binding.btnSetting.setDebouncedClickListener({getSettingText()}, {onSettingClick(it)})
        binding.btnMore.setDebouncedClickListener({getMoreText()}, {onMoreClick(it)})
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * Sets every header part from data on each call, so one call fully redraws the header; the id
     * is also passed on to the child views' bindData.
     */
    override fun updateData(id: String, data: Data) {
        binding.nameText.text = data.name
        binding.vPhotoLayout.bindData(
            id,
            TopicPreviewPhotoView.Data(
                topicId = data.id,
                topicPhoto = data.photoSizeM,
                topicStatus = data.topicStatusEnum,
                viewUI = TopicPreviewPhotoView.ViewUI(
                    R.dimen.default_corner_radius_12
                ),
                statTarget = data.statTarget
            )
        )

        binding.postCount.text = data.postCount.formatNumber()
        // Singular only for exactly one: postCount 1 uses community__post_one, while 0 or 2 use
        // community__post; the question and follower labels below follow the same rule.
        binding.postLabel.text =
            if (data.postCount == 1)
                context.getString(R.string.community__post_one)
            else
                context.getString(R.string.community__post)

        binding.questionCount.text = data.questionCount.formatNumber()
        binding.questionLabel.text =
            if (data.questionCount == 1)
                context.getString(R.string.community__question_one)
            else
                context.getString(R.string.community__question)

        binding.followerCount.text = data.followerCount.formatNumber()
        binding.followerLabel.text =
            if (data.followerCount == 1)
                context.getString(R.string.community__member_one)
            else
                context.getString(R.string.community__member)

        // A null introduction hides the view but does not rebind it, so its last bound text stays
        // behind the hidden view.
        binding.tvIntroduction.isGone = data.introductionTextData == null
        data.introductionTextData?.let { binding.tvIntroduction.bindData(id, it) }

        // UNKNOWN__ is drawn like none: not selected, join text and no icon.
        binding.btnFollow.isSelected = data.followAction == FollowAction.follow
        if (data.followAction == FollowAction.follow) {
            binding.btnFollow.text = context.getString(R.string.community_detail__button_joined)
            // The drawable is loaded from the application context, not the view's context.
            binding.btnFollow.icon = ContextCompat.getDrawable(application, R.drawable.ic__follow_checked_grey800_18dp)
        } else {
            binding.btnFollow.text = context.getString(R.string.community_detail__button_join)
            binding.btnFollow.icon = null
        }

        binding.btnShare.isGone = data.url == null

        // The more button shows only when canFeedback is true.
        binding.btnMore.isGone = !data.canFeedback
    }

    override fun setupViewListener(listener: TopicDetailListener) {
        // Runs the DaoDataHolder implementation, then gives the same listener to the introduction
        // view, which it can serve because TopicDetailListener extends ExpandableTextListener.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.tvIntroduction.setupViewListener(listener)
    }

    /**
     * Only the photo layout is told about recycling; the watcher is not touched here.
     */
    override fun onViewRecycled() {
        binding.vPhotoLayout.onViewRecycled()
    }

    /**
     * The topicId argument is ignored; the tap is reported with the fullscreen photo and the photo
     * view, and nothing happens when data or that photo is null.
     */
    override fun onProfileClicked(topicId: String) {
        val catchData = data ?: return
        listener?.onPhotoLayoutClicked(catchData.photoSizeFullscreen?: return, binding.vPhotoLayout)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Called on every window visibility change, so the watcher sees each change for this view.
        brareNix?.attachView(this, visibility)
    }
}
