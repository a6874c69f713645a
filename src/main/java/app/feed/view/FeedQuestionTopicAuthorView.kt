/*
 * Renders a feed header that pairs a topic with the author of a question, and turns taps on its
 * parts into stat records plus Listener callbacks. The host supplies a FeedData through
 * bindContent or updateData, and each set… helper copies one slice of it into the inflated
 * binding. FeedBinder is attached in init and tied to window visibility, and it watches a GraphQL
 * query for the same question and topic. When the query emits, FeedBinder rewrites the FeedData in
 * place and calls back so the view can be rebound. Click handlers read the current data property
 * at tap time, so they follow whatever was bound most recently.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.FeedQuestionTopicAuthorBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_FOLLOW
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_OTHERS
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_PROFILE
import com.branotix.sink.models.StatActionDto.ActionType.ACTION_SUBSCRIBE
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.detail.view.TopicPreviewPhotoView
import dao.DaoDataHolder
import app.graphql3.QuestionTopicAuthorWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import app.feed.question.QuestionAuthorMapper
import app.schema.FollowAction
import app.schema.QuestionSubscribeAction
import app.schema.TopicStatusEnum
import app.stat.StatViews
import timeformat.timeAgo
import app.feed.question.TopicAuthorMapper
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class FeedQuestionTopicAuthorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedQuestionTopicAuthorView.FeedData, FeedQuestionTopicAuthorView.Listener>,
    DataView,
    TopicPreviewPhotoView.Listener {

    /**
     * Tag strings handed to the click helpers, one per interaction; every field has a default, so
     * a caller can replace a single tag with copy and keep the rest.
     */
    data class ViewTag(
        val profile: String = "default_FeedQuestionTopicAuthorView:profile",
        val follow: String = "default_FeedQuestionTopicAuthorView:follow",
        val subscribe: String = "default_FeedQuestionTopicAuthorView:subscribe",
        val unsubscribe: String = "default_FeedQuestionTopicAuthorView:unsubscribe",
        val option: String = "default_FeedQuestionTopicAuthorView:option",
        val read: String = "default_FeedQuestionTopicAuthorView:read",
        val location: String = "default_FeedQuestionTopicAuthorView:location",
    )

    private val binding = FeedQuestionTopicAuthorBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: FeedData? = null
    override var brareNix: DataWatcher? = FeedBinder()

    /**
     * The property initializer does not run this setter, so the topic photo gets a tag from here
     * only once viewTag is assigned after construction.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.vTopicPhoto.viewTag =
                TopicPreviewPhotoView.ViewTag(value.profile)
        }

    override var listener: Listener? = null

    /**
     * Properties declared above, including brareNix, are initialized before this block runs, so
     * setupListeners sees a non-null watcher; moving init above them would make attachWatcher get
     * null.
     */
    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.vTopicPhoto.setupViewListener(this)

        // The first lambda supplies the tag from the current viewTag at click time, so a later
        // viewTag assignment affects handlers that are already installed.
        binding.vFeedQuestionTopicAuthor.setDebouncedClickListener({ viewTag.read }) {
            // A tap before any data is bound does nothing: it records no stat and makes no
            // callback.
            val data = data as FeedData? ?: return@setDebouncedClickListener
            StatViews.recordStat(
                this, data.statTarget, ACTION_OTHERS
            )
            listener?.onQuestionClicked(data.questionData.questionId)
        }

        binding.vTopicName.setDebouncedClickListener({ viewTag.profile }) {
            val data = data as FeedData? ?: return@setDebouncedClickListener
            StatViews.recordStat(
                this, data.statTarget, ACTION_PROFILE
            )
            listener?.onTopicClicked(data.topicData.topicId)
        }

        binding.btnJoin.setDebouncedClickListener({ viewTag.follow }) {
            val data = data as FeedData? ?: return@setDebouncedClickListener
            StatViews.recordStat(
                this, data.statTarget, ACTION_FOLLOW
            )
            listener?.onFollowClicked(
                data.topicData.topicId,
                data.topicData.topicName,
                FollowAction.follow,
                data.statTarget
            )
        }

        // Unlike the other handlers, this one needs no bound data, records no stat, and passes
        // daoId as it stands, which is an empty string until it is set.
        binding.btnLorveTo.setDebouncedClickListener({ viewTag.option }) {
            listener?.onLorveToClicked(daoId, viewTag.option)
        }

        // The tag names the action the tap will perform, not the current state: a question already
        // subscribed yields the unsubscribe tag. With no data the lambda returns null.
        binding.btnSubscribe.setDebouncedClickListener({
            val data = data as FeedData? ?: return@setDebouncedClickListener null
            when (data.questionData.subscribeAction) {
                QuestionSubscribeAction.subscribe -> viewTag.unsubscribe
                else -> viewTag.subscribe
            }
        }) {
            val data = data as FeedData? ?: return@setDebouncedClickListener
            // When subscribeAction is subscribe, the tap records ACTION_OTHERS and requests none.
            // With any other value it records ACTION_SUBSCRIBE and requests subscribe. The view
            // does not change its icon here; it changes only when new data is bound.
            val actionType = when (data.questionData.subscribeAction) {
                QuestionSubscribeAction.subscribe -> ACTION_OTHERS
                else -> ACTION_SUBSCRIBE
            }
            val action = if (data.questionData.subscribeAction == QuestionSubscribeAction.subscribe) {
                QuestionSubscribeAction.none
            } else {
                QuestionSubscribeAction.subscribe
            }
            StatViews.recordStat(this, data.statTarget, actionType)
            listener?.onSubscribeClicked(data.questionData.questionId, action, data.statTarget)
        }

        binding.tvAuthorName.setDebouncedClickListener({ viewTag.profile }) {
            val data = data as FeedData? ?: return@setDebouncedClickListener
            StatViews.recordStat(
                this, data.statTarget, ACTION_PROFILE
            )
            listener?.onAuthorClicked(data.questionData.authorId, data.questionData.authorType)
        }

        binding.tvLocation.setDebouncedClickListener({ viewTag.location }) {
            val data = data as FeedData? ?: return@setDebouncedClickListener
            // If locationInfo exists but its locationId is null, the tap is dropped, even though
            // setupLocation still shows the location name.
            val locationId = data.questionData.locationInfo?.locationId ?: return@setDebouncedClickListener
            StatViews.recordStat(
                this, data.statTarget, ACTION_OTHERS
            )
            listener?.onLocationClicked(locationId)
        }

        brareNix?.let { attachWatcher(it) }
    }

    /**
     * Passes recycling on to both photo views so they can release what they hold before the row is
     * reused.
     */
    override fun onViewRecycled() {
        binding.vTopicPhoto.onViewRecycled()
        binding.vProfilePhoto.onViewRecycled()
    }

    /**
     * Each helper reads only the given data and writes its own views, so their order has no effect
     * on the result; id is not read.
     */
    fun bindContent(id: String, data: FeedData) {
        setProfilePhoto(data)
        setNameAndFollow(data)
        setSubscribe(data)
        setDescription(data)
        setupLocation(data)
    }

    private fun setDescription(data: FeedData) {
        binding.tvAuthorName.text = data.questionData.authorName

        val postDate = data.questionData.postDate
        // An empty string is shown both when there is no post date and when timeAgo returns null.
        binding.tvTime.text = if (postDate != null) postDate.timeAgo(
            context
        ) ?: "" else ""
    }

    private fun setNameAndFollow(data: FeedData) {
        binding.vTopicName.text = data.topicData.topicName

        // The join button and its separator dot are hidden when the user already follows the
        // topic, and both are shown for any other FollowAction.
        val followHidden = data.topicData.topicFollowAction == FollowAction.follow

        binding.btnJoin.visibility = when (followHidden) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.tvDot.visibility = when (followHidden) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    private fun setProfilePhoto(data: FeedData) {
        // The topic photo is keyed by topicId and gets the 6 corner-radius dimension along with
        // statTarget, so its own clicks can report against the same target.
        binding.vTopicPhoto.bindData(
            data.topicData.topicId, TopicPreviewPhotoView.Data(
                data.topicData.topicId,
                data.topicData.topicPhoto,
                data.topicData.topicStatus,
                TopicPreviewPhotoView.ViewUI(
                    R.dimen.default_corner_radius_6
                ),
                data.statTarget
            )
        )

        // The author photo is built with the author name and questionId as its text data; the two
        // nulls and the true flag are positional arguments of PreviewPhotoView.Data and
        // OptionData.
        binding.vProfilePhoto.bind(
            PreviewPhotoView.Data(
                data.questionData.authorPhoto,
                null,
                null,
                PreviewPhotoView.OptionData(
                    PreviewPhotoView.TextData(
                        data.questionData.authorName, data.questionData.questionId
                    ),
                    true
                )
            )
        )
    }

    private fun setSubscribe(data: FeedData) {
        // Icon resources for the subscribed and the not subscribed state
        if (data.questionData.subscribeAction == QuestionSubscribeAction.subscribe) {
            binding.btnSubscribe.setIconResource(2131231448)
        } else {
            binding.btnSubscribe.setIconResource(2131231354)
        }
    }

    private fun setupLocation(data: FeedData) {
        // A null locationInfo hides the label. A non-null one shows it with locationName, which
        // can itself be null.
        val locationInfo = data.questionData.locationInfo
        if (locationInfo == null) {
            binding.tvLocation.visibility = View.GONE
        } else {
            binding.tvLocation.visibility = View.VISIBLE
            binding.tvLocation.text = locationInfo.locationName
        }
    }

    /**
     * Rebinding uses the same full path as the first bind, so every field is refreshed from the
     * new data.
     */
    override fun updateData(id: String, data: FeedData) {
        bindContent(id, data)
    }

    /**
     * Passes the mode to the inner container as well, so its clickable children follow the same
     * accessibility setting as this view.
     */
    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        binding.vFeedQuestionTopicAuthor.setImportantForAccessibility(mode)
    }

    /**
     * Called by the topic photo view; it goes straight to onTopicClicked and records no stat here,
     * unlike the tap on the topic name.
     */
    override fun onProfileClicked(topicId: String) {
        listener?.onTopicClicked(topicId)
    }

    /**
     * Forwards each visibility change to the watcher with this view, which links the query
     * subscription to whether the window is shown.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * Receives every user action from this view; statTarget is nullable only for follow.
     */
    interface Listener {
        fun onQuestionClicked(questionId: String)
        fun onLorveToClicked(daoId: String, viewTag: String)
        fun onLocationClicked(locationId: String)
        fun onTopicClicked(topicId: String)
        fun onAuthorClicked(
            authorId: String,
            authorTypeEnum: AuthorType
        )
        fun onSubscribeClicked(
            questionId: String,
            actionEnum: QuestionSubscribeAction,
            statTarget: String
        )
        fun onFollowClicked(
            topicId: String,
            topicName: String,
            actionEnum: FollowAction,
            statTarget: String?
        )
    }

    /**
     * The topic and question parts are private vars that are exposed read-only, so only updateFrom
     * can replace them. Because they are constructor properties, replacing them also changes
     * equals, hashCode and toString for this instance.
     */
    data class FeedData(
        val feedId: String?,
        private var _topicData: TopicData,
        private var _questionData: QuestionData,
        override val statTarget: String
    ) : ViewData {
        val topicData: TopicData
            get() = _topicData

        val questionData: QuestionData
            get() = _questionData

        /**
         * Mutates this instance in place, so anyone holding the same object, such as the view's
         * data property if it shares it, sees the new values without a new reference.
         */
        fun updateFrom(otherData: FeedData) {
            this._topicData = otherData.topicData
            this._questionData = otherData.questionData
        }
    }

    class FeedBinder : DataWatcher() {
        // Returns true when the topic, the question or its author differ from the old data
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            // Data that is not a FeedData yields true. A null old value also yields true, because
            // a non-null topicId differs from null; for example, the first bind with topicId "t1"
            // against no old data returns true.
            val newFeedData = newData as? FeedData ?: return true
            val oldFeedData = oldData as? FeedData

            return newFeedData.topicData.topicId != oldFeedData?.topicData?.topicId
                    || newFeedData.questionData.questionId != oldFeedData?.questionData?.questionId
                    || newFeedData.questionData.authorId != oldFeedData?.questionData?.authorId
        }

        /**
         * Returns null without subscribing when the data is not a FeedData. Otherwise the query
         * asks for the bound question and topic at the application's badge and poster photo sizes.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val feedData = viewData as? FeedData ?: return null

            val query = QuestionTopicAuthorWatcherQuery(
                feedData.questionData.questionId,
                feedData.topicData.topicId,
                ApplicationHolder.application.photoSizeUtil.badgeSize,
                ApplicationHolder.application.photoSizeUtil.posterSize
            )
            return GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient, query)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // An emission that lacks the typed data, the question fragment or the topic
                    // fragment is skipped whole, so the topic and question are never updated
                    // separately.
                    val response = it.c as? QuestionTopicAuthorWatcherQuery.Data ?: return@subscribe
                    val questionAuthorFragment =
                        response.question?.questionAuthorFragment ?: return@subscribe
                    val topicAuthorFragment =
                        response.topic?.topicAuthorFragment ?: return@subscribe

                    val questionData =
                        QuestionAuthorMapper.toAuthorModel(questionAuthorFragment)

                    // copy keeps feedId and statTarget and swaps in both mapped parts; updateFrom
                    // then moves those parts into the original instance, which the callback's
                    // rebind reads.
                    feedData.updateFrom(
                        feedData.copy(
                            _topicData = TopicAuthorMapper.toTopicModel(
                                topicAuthorFragment
                            ), _questionData = questionData
                        )
                    )
                    updateCallback.invoke()
                }, {
                    // errors are ignored
                })
        }
    }

    /**
     * toString lists all five fields, with the photo labelled topicPhotoS.
     */
    data class TopicData(
        val topicId: String,
        val topicName: String,
        val topicPhoto: PhotoInfo?,
        val topicStatus: TopicStatusEnum,
        val topicFollowAction: FollowAction
    ) {
        override fun toString(): String {
            return "TopicData(topicId=$topicId, topicName=$topicName, topicPhotoS=$topicPhoto, topicStatus=$topicStatus, topicFollowAction=$topicFollowAction)"
        }
    }

    /**
     * toString lists all eight fields, labelling the photo authorPhotoS and the subscribe action
     * questionSubscribeActionEnum.
     */
    data class QuestionData(
        val questionId: String,
        val authorId: String,
        val authorPhoto: PhotoInfo?,
        val authorType: AuthorType,
        val authorName: String,
        val postDate: Calendar?,
        val subscribeAction: QuestionSubscribeAction,
        val locationInfo: LocationInfo?
    ) {
        override fun toString(): String {
            return "QuestionData(questionId=$questionId, authorId=$authorId, authorPhotoS=$authorPhoto, authorType=$authorType, authorName=$authorName, postDate=$postDate, questionSubscribeActionEnum=$subscribeAction, locationInfo=$locationInfo)"
        }
    }

    /**
     * Both fields are nullable: the id controls whether a tap is forwarded and the name is only
     * displayed.
     */
    data class LocationInfo(
        val locationId: String?,
        val locationName: String?
    )
}
