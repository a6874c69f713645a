/*
 * A list row renders one topic: its name, post, question and member counts, an optional
 * introduction, follow and pin state, and a preview photo. It forwards profile and follow taps to
 * a TopicListener. Data arrives through updateData or renderData. The nested TopicDataLoader, held
 * as brareNix, gets this view on every window visibility change. It subscribes a GraphQL watcher
 * query for the bound topic, copies each fresh result into the same Data instance with updateFrom,
 * and then invokes the update callback. ViewTag supplies the debounce keys for taps, and
 * setViewTag passes its profile key on to the preview photo view.
 */
package com.meltatra.longtunman.feature.topic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.TopicBinding
import app.analytics5.ClickTracker
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder
import app.graphql3.TopicShortWithIntroductionWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import mapper.TopicDataMapper
import app.schema.FollowAction
import app.schema.PinAction
import app.schema.TopicStatusEnum
import app.stat2.StatTracker as StatCollector
import app.stat.StatViews
import app.feed.util.FormattedCountText
import app.feed.util.TextJoiner
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class TopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    TopicPreviewPhotoView.Listener,
    DaoDataHolder<TopicView.Data, TopicView.TopicListener>,
    DataView {
    /**
     * Starts false, so statCollectStatTarget returns null until setShouldCollectStat(true) is
     * called.
     */
    private var shouldCollectStat = false
    override var listener: TopicListener? = null
    /**
     * Tap keys are read through getProfileKey and getFollowKey each time ClickTracker calls them,
     * so a tag replaced by setViewTag applies to taps handled after that.
     */
    private var viewTag = ViewTag()
    /**
     * Inflating with attachToParent true makes the layout root a child of this LinearLayout.
     */
    private val binding = TopicBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var daoId: String = ""
    /**
     * Each view instance creates its own loader.
     */
    override var brareNix: DataWatcher? = TopicDataLoader()

    /**
     * Property initializers run in declaration order before this block, so binding already exists
     * when bindClicks uses it. Declaring binding below init would leave it null here.
     */
    init {
        bindClicks()
    }

    private fun bindClicks() {
        // tap opens the topic profile
        ClickTracker.setDebouncedClickListener(binding.vRoot, this::getProfileKey) {
            // A tap before any data is bound does nothing. When data is bound, the stat is
            // recorded before the listener is told.
            data?.let { data ->
                StatViews.recordStat(
                    this@TopicView,
                    data.statTarget,
                    StatActionDto.ActionType.ACTION_PROFILE
                )
                listener?.onProfileSelected(data.topicId)
            }
        }
        // tap follow
        ClickTracker.setDebouncedClickListener(binding.tvTopicFollow, this::getFollowKey) {
            data?.let { data ->
                StatViews.recordStat(this@TopicView, data.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
                listener?.onFollowSelected(data.topicId, data.topicName, data.statTarget)
            }
        }
    }

    private fun getProfileKey(): String {
        return viewTag.profile
    }

    private fun getFollowKey(): String {
        return viewTag.follow
    }

    fun setShouldCollectStat(shouldCollectStat: Boolean) {
        this.shouldCollectStat = shouldCollectStat
    }

    fun getViewTag(): ViewTag {
        return viewTag
    }

    /**
     * The preview photo gets a tag built from the same profile key, so its taps share the debounce
     * key of the row's profile tap.
     */
    fun setViewTag(value: ViewTag) {
        this.viewTag = value
        binding.vPreviewPhoto.viewTag = TopicPreviewPhotoView.ViewTag(value.profile)
    }

    override fun updateData(daoId: String, data: Data) {
        renderData(daoId, data)
    }

    override fun setupViewListener(listener: TopicListener) {
        // The interface call is qualified because several supertypes are in play. This view then
        // registers as the preview photo's listener, so photo taps come back through
        // onProfileClicked.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.vPreviewPhoto.setupViewListener(this)
    }

    /**
     * Example: with shouldCollectStat false, a non-null target from DaoDataHolder is still dropped
     * and null is returned.
     */
    override fun statCollectStatTarget(): StatCollector.StatTarget? {
        val statTarget = super<DaoDataHolder>.statCollectStatTarget()
        return if (shouldCollectStat) {
            statTarget
        } else {
            null
        }
    }

    fun renderData(id: String, data: Data) {
        // Follow controls appear only when showFollowUI is true and followAction is anything other
        // than follow. The pin icon needs pinAction pin and isShowPinAction together.
        when (data.viewUIData.showFollowUI) {
            true -> {
                binding.tvTopicFollow.visibility = if (data.followAction != FollowAction.follow) View.VISIBLE else View.GONE
                binding.tvTopicNameAndFollowDot.visibility = if (data.followAction != FollowAction.follow) View.VISIBLE else View.GONE
                binding.ivPin.visibility = if (data.pinAction == PinAction.pin && data.viewUIData.isShowPinAction) View.VISIBLE else View.GONE
            }
            false -> {
                binding.tvTopicNameAndFollowDot.visibility = View.GONE
                binding.tvTopicFollow.visibility = View.GONE
            }
        }

        // hide if topic deleted
        binding.vTopicPublished.visibility = if (data.topicStatus == TopicStatusEnum.published) View.VISIBLE else View.GONE
        // Any status other than published shows the deleted view and hides the published one, so
        // exactly one of the two is visible.
        binding.vTopicDeleted.visibility = if (data.topicStatus == TopicStatusEnum.published) View.GONE else View.VISIBLE

        // A fresh preview Data with a default ViewUI is built on every render from the current
        // values.
        binding.vPreviewPhoto.bindData(id,
        TopicPreviewPhotoView.Data(data.topicId, data.previewPhoto, data.topicStatus, TopicPreviewPhotoView.ViewUI(), data.statTarget))

        binding.tvTopicName.text = data.topicName
        // Each count picks between a singular and a plural resource, and the three results are
        // joined into tvContent.
        TextJoiner.join(
            binding.tvContent,
            FormattedCountText.formatCountWithUnitOrDefault(
                data.postCount,
                context,
                R.string.community__post_one,
                R.string.community__post
            ),
            FormattedCountText.formatCountWithUnitOrDefault(
                data.questionCount,
                context,
                R.string.community__question_one,
                R.string.community__question
            ),
            FormattedCountText.formatCountWithUnitOrDefault(
                data.followerCount,
                context,
                R.string.community__member_one,
                R.string.community__member
            )
        )

        // introduction is optional
        val showIntroduction = (data.introduction)?.takeIf { it.isNotEmpty() }?.let { intro ->
            binding.tvIntroduction.visibility = View.VISIBLE
            binding.tvIntroduction.text = intro
            true
        } ?: false

        // A null introduction and an empty string both end here and hide the view.
        if (!showIntroduction) {
            binding.tvIntroduction.visibility = View.GONE
        }
    }

    override fun onProfileClicked(topicId: String) {
        listener?.onProfileSelected(topicId)
    }

    /**
     * Only the preview photo has recycling work to do.
     */
    override fun onViewRecycled() {
        binding.vPreviewPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The loader gets this view and the new visibility on every change, whether the window is
        // shown or hidden.
        brareNix?.attachView(this, visibility)
    }

    /**
     * showFollowUI is a var, so it can be changed on a shared instance after construction.
     */
    data class ViewUIData(
        var showFollowUI: Boolean = false,
        val isShowPinAction: Boolean = false,
    )

    data class ViewTag(
        val profile: String = "default_TopicView:profile",
        val follow: String = "default_TopicView:follow"
    )

    /**
     * Fields are private vars exposed through read-only getters, so only updateFrom changes them.
     * Because they are constructor properties, equals and hashCode follow those changes after an
     * update.
     */
    data class Data(
        val topicId: String,
        val viewUIData: ViewUIData = ViewUIData(),
        private var _introduction: String?,
        private var _topicStatusEnum: TopicStatusEnum,
        private var _previewTopicPhoto: PhotoInfo?,
        private var _topicName: String,
        private var _postCount: Int,
        private var _questionCount: Int,
        private var _followerCount: Int,
        private var _followAction: FollowAction,
        private var _pinAction: PinAction?,
        override val statTarget: String,
    ) : ViewData {

        val introduction: String?
            get() = _introduction

        val topicStatus: TopicStatusEnum
            get() = _topicStatusEnum

        val previewPhoto: PhotoInfo?
            get() = _previewTopicPhoto

        val topicName: String
            get() = _topicName

        val postCount: Int
            get() = _postCount

        val questionCount: Int
            get() = _questionCount

        val followerCount: Int
            get() = _followerCount

        val followAction: FollowAction
            get() = _followAction

        val pinAction: PinAction?
            get() = _pinAction

        /**
         * Copies in place so every holder of this instance sees fresh values on the next render.
         * topicId, statTarget and viewUIData keep their first bound values.
         */
        fun updateFrom(data: Data) {
            _introduction = data.introduction
            _topicStatusEnum = data.topicStatus
            _previewTopicPhoto = data.previewPhoto
            _topicName = data.topicName
            _postCount = data.postCount
            _questionCount = data.questionCount
            _followerCount = data.followerCount
            _followAction = data.followAction
            _pinAction = data.pinAction
        }
    }

    /**
     * Extending the preview photo listener lets one object receive both row and photo callbacks.
     */
    interface TopicListener : TopicPreviewPhotoView.Listener {
        fun onProfileSelected(topicId: String)
        fun onFollowSelected(topicId: String, topicName: String, statTarget: String?)
    }

    /**
     * Runs a live query per bound topic and rewrites that topic's Data whenever the query emits.
     */
    class TopicDataLoader : DataWatcher() {
        // true unless both hold the same topic id
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newTopic = newData as? Data
            val oldTopic = oldData as? Data
            // A non-Data new value or a null old value also gives true. Example: new id "a"
            // against old null compares "a" with null and returns true.
            return newTopic == null || newTopic.topicId != oldTopic?.topicId
        }

        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // Anything other than Data gets no subscription.
            val data = viewData as? Data ?: return null
            // The query asks for the topic by id, at the app's badge and poster photo sizes.
            val query = TopicShortWithIntroductionWatcherQuery(
                data.topicId,
                ApplicationHolder.application.photoSizeUtil.badgeSize,
                ApplicationHolder.application.photoSizeUtil.posterSize
            )
            return ApplicationHolder.application.graphqlClient
                .queryObservable(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { apolloResponse ->
                    val response = apolloResponse.c as TopicShortWithIntroductionWatcherQuery.Data?
                    if (response != null) {
                        // If the topic or its fragment is missing, the data and the view stay as
                        // they were.
                        val topicShortWithIntroductionFragment = response.topic?.topicShortWithIntroductionFragment
                        if (topicShortWithIntroductionFragment != null) {
                            // update the bound data
                            data.updateFrom(
                                TopicDataMapper.toTopicData(
                                    topicShortWithIntroductionFragment,
                                    data.statTarget,
                                    data.viewUIData
                                )
                            )
                            // The callback runs only after updateFrom, so a re-render reads the
                            // new values.
                            updateCallback()
                        }
                    }
                }, {})
        }
    }
}
