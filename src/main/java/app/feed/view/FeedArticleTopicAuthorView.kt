/*
 * Renders one feed row that pairs a topic with an article's author, and refreshes it live from a
 * GraphQL watcher query. A caller passes FeedData to updateData, which fills the topic photo, the
 * topic name and follow button, the options button, the author line and the location from that
 * data. Clicks are debounced, tagged through viewTag, recorded as stats and passed on to
 * ActionListener, and most of them need data to be set first. FeedPresenter subscribes to
 * ArticleTopicAuthorWatcherQuery for the current FeedData, writes each response into that same
 * FeedData instance and then calls the update callback.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.feed.question.toArticleData
import app.analytics5.setDebouncedClickListener
import app.graphql3.ArticleTopicAuthorWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.schema.FollowAction
import app.schema.TopicStatusEnum
import app.stat.recordStat
import app.feed.question.toTopicData
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import app.binding.FeedArticleTopicAuthorBinding
import com.branotix.core.model.AuthorType
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import timeformat.timeAgo

/**
 * A LinearLayout that holds the inflated row and acts as the data holder, the DataView for its
 * watcher and the listener for the topic photo.
 */
class FeedArticleTopicAuthorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<FeedArticleTopicAuthorView.FeedData, FeedArticleTopicAuthorView.ActionListener>,
  DataView,
  TopicPreviewPhotoView.Listener {

    /**
     * Inflating with attachToParent true adds the row's views directly to this LinearLayout.
     */
    private val binding: FeedArticleTopicAuthorBinding = FeedArticleTopicAuthorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initializer does not run the setter, so topicPhoto keeps its own tag until viewTag is
     * assigned for the first time.
     */
    var viewTag = ViewTag()
        set(value) {
            field = value
            binding.topicPhoto.viewTag = TopicPreviewPhotoView.ViewTag(value.profile)
        }

    /**
     * Callbacks from the row to its owner; each one receives plain ids or names, not the FeedData.
     */
    interface ActionListener {
        fun onArticleClick(daoId: String, articleId: String)
        fun onProfileClick(topicId: String)
        fun onLocationClick(locationId: String)
        fun onFollowClick(topicId: String, topicName: String, followAction: FollowAction, statTarget: String)
        fun onOptionClick(daoId: String, optionTag: String)
        fun onAuthorClick(authorId: String, authorType: AuthorType)
    }

    /**
     * Starts as a FeedPresenter. setupClicks attaches it to this view, and
     * onWindowVisibilityChanged passes each visibility change on to it.
     */
    override var brareNix: DataWatcher? = FeedPresenter()
    override var daoId: String = ""
    override var data: FeedData? = null
    override var listener: ActionListener? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * Every handler that reads data does nothing, and records no stat, while data is null.
     */
    private fun onArticleClick(view: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onArticleClick(daoId, it.articleData.articleId)
        }
    }

    /**
     * Comes from topicPhoto through TopicPreviewPhotoView.Listener and records no stat, unlike the
     * topic name click.
     */
    override fun onProfileClicked(topicId: String) {
        listener?.onProfileClick(topicId)
    }

    private fun onLocationClick(view: View) {
        data?.let {
            // Runs only when both locationInfo and its locationId are non-null; otherwise the
            // click is ignored and no stat is recorded.
            it.articleData.locationInfo?.locationId?.let { locationId ->
                recordStat(it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                listener?.onLocationClick(locationId)
            }
        }
    }

    private fun onProfileClick(view: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onProfileClick(it.topicData.topicId)
        }
    }

    private fun onFollowClick(view: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)
            // Always sends FollowAction.follow, whatever the topic's current topicFollowAction is.
            listener?.onFollowClick(it.topicData.topicId, it.topicData.topicName, FollowAction.follow, it.statTarget)
        }
    }

    /**
     * Needs no data, so it fires even before updateData or any data assignment.
     */
    private fun onOptionClick(view: View) {
        listener?.onOptionClick(daoId, viewTag.option)
    }

    private fun onAuthorClick(view: View) {
        data?.let {
            recordStat(it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onAuthorClick(it.articleData.authorId, it.articleData.authorType)
        }
    }

    /**
     * Must stay after the binding and brareNix initializers, because property initializers and
     * init blocks run in declaration order. Placed earlier, setupClicks would see them unset.
     */
    init {
        setupClicks()
    }

    private fun setupClicks() = with(binding) {
        topicPhoto.setupViewListener(this@FeedArticleTopicAuthorView)
        // Each tag is passed as a lambda that reads viewTag when it is called, so a later viewTag
        // assignment also reaches listeners that are already set.
        vTopic.setDebouncedClickListener({ viewTag.read }, ::onArticleClick)
        topicNameText.setDebouncedClickListener({ viewTag.profile }, ::onProfileClick)
        followButton.setDebouncedClickListener({ viewTag.follow }, ::onFollowClick)
        optionsButton.setDebouncedClickListener({ viewTag.option }, ::onOptionClick)
        authorNameText.setDebouncedClickListener({ viewTag.profile }, ::onAuthorClick)
        locationText.setDebouncedClickListener({ viewTag.location }, ::onLocationClick)
        // If brareNix is null, no watcher is attached and the row gets no live updates.
        brareNix?.let { this@FeedArticleTopicAuthorView.attachWatcher(it) }
    }

    /**
     * Stat or click tags for each clickable area; bookmark is not read anywhere here.
     */
    data class ViewTag(
        val profile: String = "default_FeedArticleTopicAuthorView:profile",
        val follow: String = "default_FeedArticleTopicAuthorView:follow",
        val bookmark: String = "default_FeedArticleTopicAuthorView:bookmark",
        val option: String = "default_FeedArticleTopicAuthorView:option",
        val read: String = "default_FeedArticleTopicAuthorView:read",
        val location: String = "default_FeedArticleTopicAuthorView:location"
    )

    /**
     * topicData and articleData can only be replaced through updateFrom. As data class parameters,
     * they still count in equals, hashCode and copy.
     */
    data class FeedData(
        val feedId: String?,
        val viewInfo: ViewUIData,
        private var _topicData: TopicData,
        private var _articleData: ArticleData,
        override val statTarget: String
    ) : ViewData {
        val topicData get() = _topicData
        val articleData get() = _articleData
        /**
         * Replaces only the topic and article parts. feedId, viewInfo and statTarget stay as they
         * were.
         */
        fun updateFrom(data: FeedData) {
            _topicData = data.topicData
            _articleData = data.articleData
        }
    }

    /**
     * Display switches read by updateData's helpers: showFollowUI, showArticleOptionUI and
     * showPreviewUI.
     */
    data class ViewUIData(
        var showFollowUI: Boolean = true,
        var showArticleOptionUI: Boolean = true,
        var showPreviewUI: Boolean = false,
        val showSentiment: Boolean = false
    )

    data class TopicData(
        val topicId: String,
        val topicName: String,
        val topicPhotoS: PhotoInfo?,
        val topicStatus: TopicStatusEnum,
        val topicFollowAction: FollowAction
    )

    data class ArticleData(
        val articleId: String,
        val authorId: String,
        val authorPhotoS: PhotoInfo?,
        val authorType: AuthorType,
        val authorName: String,
        val postDate: Calendar?,
        val qualifiedTime: Calendar?,
        val locationInfo: LocationInfo?
    )

    data class LocationInfo(
        val locationId: String?,
        val locationName: String?
    )

    /**
     * Draws only from the passed data and does not assign the data property. The helpers are
     * independent of each other, so their order does not affect the result.
     */
    override fun updateData(id: String, data: FeedData) {
        setProfilePhoto(data)
        setNameAndFollow(data)
        setArticleOption(data)
        setDescription(data)
        setupLocation(data)
    }

    private fun setArticleOption(feedData: FeedData) = with(binding) {
        optionsButton.isVisible = feedData.viewInfo.showArticleOptionUI
    }

    private fun setDescription(feedData: FeedData) = with(binding) {
        authorNameText.text = feedData.articleData.authorName
        // A null postDate leaves the time text empty.
        timeText.text = feedData.articleData.postDate?.timeAgo(context).orEmpty()
        // The star shows exactly when qualifiedTime is set.
        starIcon.isVisible = feedData.articleData.qualifiedTime != null
    }

    private fun setNameAndFollow(feedData: FeedData) = with(binding) {
        topicNameText.text = feedData.topicData.topicName
        // showFollowUI false hides the dot and the button whatever the topic's state is. Example:
        // with showFollowUI true, showPreviewUI false and topicFollowAction == follow, both stay
        // hidden.
        if (!feedData.viewInfo.showFollowUI) {
            dotText.isVisible = false
            followButton.isVisible = false
        } else {
            // In preview mode, or when the follow action is not "follow", the follow UI stays visible
            val isVisible = feedData.viewInfo.showPreviewUI || (feedData.topicData.topicFollowAction != FollowAction.follow)
            dotText.isVisible = isVisible
            followButton.isVisible = isVisible
        }
    }

    private fun setProfilePhoto(feedData: FeedData) = with(binding) {
        // The topic id serves both as the bind key and inside the data, along with the status,
        // statTarget and a 6 corner radius dimension.
        topicPhoto.bindData(
            feedData.topicData.topicId,
            TopicPreviewPhotoView.Data(
                topicId = feedData.topicData.topicId,
                topicPhoto = feedData.topicData.topicPhotoS,
                topicStatus = feedData.topicData.topicStatus,
                statTarget = feedData.statTarget,
                viewUI = TopicPreviewPhotoView.ViewUI(customRadius = R.dimen.default_corner_radius_6),
            )
        )
        // The author photo may be null; the author name and article id go in as text data beside
        // it.
        profilePhoto.bind(
            PreviewPhotoView.Data(
                feedData.articleData.authorPhotoS,
                null,
                null,
                PreviewPhotoView.OptionData(
                    textData = PreviewPhotoView.TextData(feedData.articleData.authorName, feedData.articleData.articleId),
                    isColorBackgroundMain = true
                )
            )
        )
    }

    private fun setupLocation(feedData: FeedData) = with(binding) {
        val locationInfo = feedData.articleData.locationInfo
        // A non-null locationInfo with a null locationName still shows the text view, with empty
        // text.
        if (locationInfo != null) {
            locationText.isVisible = true
            locationText.text = locationInfo.locationName
        } else {
            locationText.isVisible = false
        }
    }

    /**
     * Decides when the row needs a new query subscription and keeps the bound FeedData up to date
     * from the watcher query.
     */
    class FeedPresenter : DataWatcher() {
        /**
         * Returns false only when both values are FeedData with the same topicId, articleId and
         * authorId. Every other case returns true, including a non-FeedData new value, a null or
         * non-FeedData old value, or a changed topic.
         */
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newSource = newData as? FeedData
            val oldSource = oldData as? FeedData
            if (newSource != null) {
                if (newSource.topicData.topicId != oldSource?.topicData?.topicId) {
                    return true
                }
                if (oldSource != null && newSource.articleData.articleId == oldSource.articleData.articleId &&
                    newSource.articleData.authorId == oldSource.articleData.authorId
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns null for anything that is not FeedData, so only FeedData values get a query
         * subscription.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            // The photo sizes come from the app's photoSizeUtil: badgeSize for the small photo and
            // posterSize for the medium one.
            return (viewData as? FeedData)?.let {
                val query = ArticleTopicAuthorWatcherQuery(
                    articleId = it.articleData.articleId,
                    topicId = it.topicData.topicId,
                    sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize
                )
                // Results are moved onto the main thread before the FeedData is changed and the
                // callback runs, because the callback can lead to view updates.
                GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient, query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        (response.data as? ArticleTopicAuthorWatcherQuery.Data)?.let { data ->
                            data.article?.articleAuthorFragment?.let { articleData ->
                                data.topic?.topicAuthorFragment?.let { topicData ->
                                    it.updateFrom(
                                        it.copy(
                                            _topicData = topicData.toTopicData(),
                                            _articleData = articleData.toArticleData()
                                        )
                                    )
                                    // Runs after the instance has been updated, so whatever the
                                    // callback triggers sees the new topic and article.
                                    updateCallback()
                                }
                            }
                        }
                    }, {})
            }
        }
    }

    /**
     * Passes recycling on to both photo views; this row has no other state to release here.
     */
    override fun onViewRecycled() {
        binding.topicPhoto.onViewRecycled()
        binding.profilePhoto.onViewRecycled()
    }

    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        // Copies the mode onto vTopic so the main clickable area follows the row's accessibility
        // setting.
        binding.vTopic.importantForAccessibility = mode
    }
}
