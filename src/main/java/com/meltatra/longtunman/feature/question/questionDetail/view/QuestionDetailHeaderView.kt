/*
 * Renders the header of a question detail screen: author, date and category, description, photos,
 * vote, share, subscribe and location controls. A Data instance is drawn by bindQuestionData, and
 * each button's click handler reads the current data, records a stat and hands the request to the
 * QuestionDetailHeaderListener. Votes are applied locally only when the listener calls back:
 * updateVoteCounts then rewrites the counts in place and rebinds. QuestionDetailLoader watches the
 * question on the server and writes fresh values into the same Data object through copyFrom before
 * asking for a redraw.
 */
package com.meltatra.longtunman.feature.question.questionDetail.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.coroutine.context.ApolloResponse
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.binding.QuestionDetailHeaderBinding
import format.formatCount
import format.formatNumber
import app.graphql3.QuestionWatcherQuery
import app.injection2.application
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import kotlin.math.max
import app.feed.util.LinkifyTransformationMethod
import app.feed.question.QuestionFeedMapper
import app.feed.question.toPhotoInfoList
import app.schema.QuestionSubscribeAction
import app.schema.QuestionVoteAction
import app.stat.StatViews
import timeformat.relativeTimeAgo
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

/**
 * Purpose: A View that represents question header in question detail page.
 *
 * To bind data to the view, call [bindData].
 * To set the event listener, call [setupViewListener]
 */
class QuestionDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionDetailHeaderView.Data, QuestionDetailHeaderView.QuestionDetailHeaderListener>,
    DataView {

    /**
     * Current question data. Every click handler checks it first and does nothing while it is
     * null, and subscribeDescription returns null in that case.
     */
    override var data: Data? = null
    override var listener: QuestionDetailHeaderListener? = null
    /**
     * A watcher created with the view. It is attached in bindClickListeners and receives each
     * window visibility change.
     */
    override var brareNix: DataWatcher? = QuestionDetailLoader()
    /**
     * Id passed back to bindData when the vote counts change locally.
     */
    override var daoId = ""

    /**
     * Text labels that the click listeners read through the description functions. The setter also
     * passes the read label to the description view, but the default value given here bypasses the
     * setter and is never pushed.
     */
    var viewTag: ViewTag = ViewTag()
        set(value) {
            field = value
            binding.tvDescription.viewTag = ExpandableTextView.ViewTag(value.read)
        }

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * source order, and bindClickListeners needs binding to be ready.
     */
    private val binding = QuestionDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
    }

    /**
     * Shared by the photo and display-name clicks, so both record the same ACTION_PROFILE stat and
     * open the same account.
     */
    private fun openProfile() {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
            listener?.onProfileClicked2(it.accountId, it.accountType)
        }
    }

    private fun profilePhotoDescription(): String {
        return viewTag.profile
    }

    private fun displayNameDescription(): String {
        return viewTag.profile
    }

    private fun upVoteDescription(): String {
        return viewTag.upVote
    }

    private fun downVoteDescription(): String {
        return viewTag.downVote
    }

    private fun shareDescription(): String {
        return viewTag.share
    }

    private fun locationDescription(): String {
        return viewTag.location
    }

    /**
     * Labels the button with the action a tap would take: a subscribed question gets the
     * unsubscribe label, and a none or null action gets the subscribe label.
     */
    private fun subscribeDescription(): String? {
        val data = data
        if (data != null) {
            return if (data.subscribeAction == QuestionSubscribeAction.subscribe) {
                viewTag.unsubscribe
            } else {
                viewTag.subscribe
            }
        }

        return null
    }

    private fun onDisplayNameClick(v: View) {
        openProfile()
    }

    private fun onProfilePhotoClick(v: View) {
        openProfile()
    }

    /**
     * isSelected mirrors voteAction as set in bindQuestionData. Tapping an already selected button
     * therefore sends none and clears the vote, and tapping an unselected one sends upvote.
     */
    private fun onUpVoteClick(v: View) {
        data?.let {
            applyVote(if (v.isSelected) QuestionVoteAction.none else QuestionVoteAction.upvote)
        }
    }

    private fun onDownVoteClick(v: View) {
        // Same toggle as the up vote. The null check on data happens inside applyVote.
        applyVote(if (v.isSelected) QuestionVoteAction.none else QuestionVoteAction.downvote)
    }

    /**
     * The share stat is recorded even when shareUrl is null, but the listener is called only with
     * a URL. bindQuestionData hides the button when there is none.
     */
    private fun onShareClick(v: View) {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_SHARE)
            it.shareUrl?.let { shareUrl ->
                listener?.onShareRequested(
                    NorroVex.CREATOR.of(it.questionId, NorroVex.NorroVexType.QUESTION),
                    shareUrl,
                    it.statTarget
                )
            }
        }
    }

    /**
     * Toggles the subscription. A null action counts as not subscribed, so the request is
     * subscribe. The local data is not changed here, so the icon updates only when new Data is
     * bound.
     */
    private fun onSubscribeClick(v: View) {
        data?.let {
            val subscribeAction = if (it.subscribeAction == QuestionSubscribeAction.subscribe) {
                QuestionSubscribeAction.none
            } else {
                QuestionSubscribeAction.subscribe
            }

            // Subscribing records ACTION_SUBSCRIBE, while unsubscribing falls back to
            // ACTION_OTHERS.
            val statAction = if (it.subscribeAction == QuestionSubscribeAction.subscribe) {
                StatActionDto.ActionType.ACTION_OTHERS
            } else {
                StatActionDto.ActionType.ACTION_SUBSCRIBE
            }

            StatViews.recordStat(this, it.statTarget, statAction)
            listener?.onSubscribeRequested(it.questionId, subscribeAction, it.statTarget)
        }
    }

    /**
     * Without a location id nothing happens, and no stat is recorded either.
     */
    private fun onLocationClick(v: View) {
        val data = data ?: return
        data.locationInfo?.locationId?.let {
            StatViews.recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onLocationClicked(it)
        }
    }

    /**
     * Labels are passed as function references, so they are evaluated whenever invoked and reflect
     * the current viewTag and data rather than the values present at construction.
     */
    private fun bindClickListeners() {
        binding.profilePhoto.setDebouncedClickListener(
            viewTag = ::profilePhotoDescription,
            listener = ::onProfilePhotoClick
        )
        binding.tvDisplayName.setDebouncedClickListener(
            viewTag = ::displayNameDescription,
            listener = ::onDisplayNameClick
        )
        binding.btnUpVote.setDebouncedClickListener(
            viewTag = ::upVoteDescription,
            listener = ::onUpVoteClick
        )
        binding.btnDownVote.setDebouncedClickListener(
            viewTag = ::downVoteDescription,
            listener = ::onDownVoteClick
        )
        binding.btnShare.setDebouncedClickListener(
            ::shareDescription,
            listener = ::onShareClick
        )
        binding.btnSubscribe.setDebouncedClickListener(
            ::subscribeDescription,
            listener = ::onSubscribeClick
        )
        binding.tvLocation.setDebouncedClickListener(
            ::locationDescription,
            listener = ::onLocationClick
        )

        // The watcher is attached once here, at construction. A brareNix set later is not
        // attached by this call.
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * The row is shown whenever locationInfo exists, even if locationName is null. Only a null
     * locationInfo hides it.
     */
    private fun setupLocation(data: Data) {
        data.locationInfo?.let {
            binding.tvLocation.visibility = View.VISIBLE
            binding.tvLocation.text = it.locationName
        } ?: run {
            binding.tvLocation.visibility = View.GONE
        }
    }

    data class ViewTag(
        val profile: String = "default_QuestionDetailHeaderView:profile",
        val read: String = "default_QuestionDetailHeaderView:read",
        val subscribe: String = "default_QuestionDetailHeaderView:subscribe",
        val unsubscribe: String = "default_QuestionDetailHeaderView:unsubscribe",
        val upVote: String = "default_QuestionDetailHeaderView:upvote",
        val downVote: String = "default_QuestionDetailHeaderView:downvote",
        val share: String = "default_QuestionDetailHeaderView:share",
        val location: String = "default_QuestionDetailHeaderView:location"
    )

    /**
     * Fields that can change after the first bind are private constructor vars behind read-only
     * getters. copy() builds a changed instance, and copyFrom writes it back into this one, so
     * anyone holding this instance sees the new values.
     */
    data class Data(
        val questionId: String,
        val accountId: String,
        val accountType: AuthorType,
        val publishedDate: Calendar?,

        private var _accountName: String,
        private var _accountProfilePhotoS: PhotoInfo?,
        private var _categoryName: String?,
        private var _descriptionTextData: ExpandableTextView.ExpandableTextData,
        private var _photosListData: QuestionDetailPhotosListView.Data,
        private var _subscribersCount: Int,
        private var _subscribeAction: QuestionSubscribeAction?,
        private var _shareCount: Int,
        private var _upVoteCount: Int,
        private var _downVoteCount: Int,
        private var _voteAction: QuestionVoteAction,
        private var _canEngage: Boolean,
        private var _shareUrl: String?,
        private var _locationInfo: LocationInfo?,

        override val statTarget: String
    ) : ViewData {

        val accountName: String get() = _accountName
        val profilePhoto: PhotoInfo? get() = _accountProfilePhotoS
        val categoryName: String? get() = _categoryName
        val descriptionText: ExpandableTextView.ExpandableTextData get() = _descriptionTextData
        val photosList: QuestionDetailPhotosListView.Data get() = _photosListData
        val subscribersCount: Int get() = _subscribersCount
        val subscribeAction: QuestionSubscribeAction? get() = _subscribeAction
        val shareCount: Int get() = _shareCount
        val upVoteCount: Int get() = _upVoteCount
        val downVoteCount: Int get() = _downVoteCount
        val voteAction: QuestionVoteAction get() = _voteAction
        val canEngage: Boolean get() = _canEngage
        val shareUrl: String? get() = _shareUrl
        val locationInfo: LocationInfo? get() = _locationInfo

        // Copies only the mutable fields. questionId, accountId, accountType, publishedDate and
        // statTarget keep their original values.
        fun copyFrom(data: Data) {
            _accountName = data.accountName
            _accountProfilePhotoS = data.profilePhoto
            _categoryName = data.categoryName
            _descriptionTextData = data.descriptionText
            _photosListData = data.photosList
            _subscribersCount = data.subscribersCount
            _subscribeAction = data.subscribeAction
            _shareCount = data.shareCount
            _upVoteCount = data.upVoteCount
            _downVoteCount = data.downVoteCount
            _voteAction = data.voteAction
            _canEngage = data.canEngage
            _shareUrl = data.shareUrl
            _locationInfo = data.locationInfo
        }

        data class LocationInfo(val locationId: String?, val locationName: String?)
    }

    /**
     * Extends the description and photo listener types so setupViewListener can hand the same
     * object to both child views.
     */
    interface QuestionDetailHeaderListener :
        ExpandableTextView.ExpandableTextListener,
        QuestionDetailPhotosListView.PhotoClickListener {
        fun onProfileClicked2(accountId: String, accountType: AuthorType)

        fun onSubscribeRequested(id: String, action: QuestionSubscribeAction, statTarget: String)

        /**
         * The view changes its vote counts only when the implementation invokes onComplete. If it
         * never does, the display keeps the old vote.
         */
        fun onVoteRequested(id: String, action: QuestionVoteAction, onComplete: () -> Unit)

        fun onShareRequested(origin: NorroVex, shareUrl: String, statTarget: String)

        fun onLocationClicked(id: String)
    }

    /**
     * Clearing a vote records ACTION_OTHERS and any other action records ACTION_VOTE. The
     * completion lambda captures the Data instance current at tap time, so the update is applied
     * to that object.
     */
    private fun applyVote(action: QuestionVoteAction) {
        data?.let {
            StatViews.recordStat(
                this,
                it.statTarget,
                if (action == QuestionVoteAction.none) {
                    StatActionDto.ActionType.ACTION_OTHERS
                } else {
                    StatActionDto.ActionType.ACTION_VOTE
                }
            )
            listener?.onVoteRequested(it.questionId, action) {
                updateVoteCounts(it, action, this)
            }
        }
    }

    /**
     * Adds the new vote and removes the old one. Example: the user held an upvote with 10 up and 2
     * down and switches to downvote. The count goes to 11 up and 3 down, then the old upvote
     * brings it to 10 up and 3 down. Tapping the selected upvote instead sends none, giving 9 up
     * and 2 down.
     */
    private fun updateVoteCounts(
        data: Data,
        newVoteAction: QuestionVoteAction,
        view: QuestionDetailHeaderView
    ) {
        val oldVoteAction = data.voteAction
        var upVoteCount = data.upVoteCount
        var downVoteCount = data.downVoteCount

        when (newVoteAction) {
            QuestionVoteAction.upvote -> upVoteCount++
            QuestionVoteAction.downvote -> downVoteCount++
            QuestionVoteAction.none -> {
            }
            QuestionVoteAction.UNKNOWN__ -> {
            }
        }

        when (oldVoteAction) {
            QuestionVoteAction.upvote -> upVoteCount--
            QuestionVoteAction.downvote -> downVoteCount--
            QuestionVoteAction.none -> {
            }
            QuestionVoteAction.UNKNOWN__ -> {
            }
        }

        // Clamps the counts so a server count of 0 combined with a stale old vote cannot go
        // negative.
        upVoteCount = max(0, upVoteCount)
        downVoteCount = max(0, downVoteCount)

        // Rewrites the original instance in place rather than replacing it, then rebinds using
        // daoId.
        data.copyFrom(data.copy(_upVoteCount = upVoteCount, _downVoteCount = downVoteCount, _voteAction = newVoteAction))
        view.bindData(view.daoId, data)
    }

    override fun updateData(id: String, data: Data) {
        bindQuestionData(id, data)
    }

    /**
     * Sets every widget from data each time, showing or hiding optional parts, so a recycled view
     * keeps nothing from a previous question.
     */
    @Suppress("LongMethod")
    fun bindQuestionData(id: String, data: Data) {
        binding.tvDisplayName.text = data.accountName
        // The date must be set before the category step below, because that step reads this text
        // back and appends to it.
        binding.tvDateAndCategory.text = data.publishedDate?.let {
            it.relativeTimeAgo(context)
        }
        binding.btnUpVote.text = data.upVoteCount.formatCount()
        binding.btnDownVote.text = data.downVoteCount.formatCount()

        binding.btnUpVote.isEnabled = data.canEngage
        binding.btnDownVote.isEnabled = data.canEngage

        binding.btnUpVote.isSelected = data.voteAction == QuestionVoteAction.upvote
        binding.btnDownVote.isSelected = data.voteAction == QuestionVoteAction.downvote
        // A share count of zero or less shows no number rather than 0.
        binding.btnShare.text = data.shareCount.takeIf { it > 0 }?.formatNumber() ?: ""

        // A blank or null category adds nothing. Otherwise the category follows the date after a
        // bullet, for example "3 days ago • Travel".
        data.categoryName?.let {
            it.takeIf { it.isNotBlank() }?.let { category ->
                binding.tvDateAndCategory.text = "${binding.tvDateAndCategory.text} \u2022 $category"
            }
        }

        val profilePhoto = data.profilePhoto

        val accountId = data.accountId
        binding.profilePhoto.showAccount(profilePhoto, data.accountName, accountId)

        // An all-blank description hides the view instead of binding empty text.
        val descriptionText = data.descriptionText.takeIf { it.text.isNotBlank() }
        if (descriptionText != null) {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.bindData(id, descriptionText)
        } else {
            binding.tvDescription.visibility = View.GONE
        }

        // Visibility depends on the original-size photo list only. The medium-size list is not
        // checked.
        val photosList = data.photosList.takeIf { it.photosOriginalList.isNotEmpty() }
        if (photosList != null) {
            binding.photosList.visibility = View.VISIBLE
            binding.photosList.bindData(id, photosList)
        } else {
            binding.photosList.visibility = View.GONE
        }

        // Zero subscribers shows an empty label. The icon shows the active variant only for the
        // subscribe action.
        binding.btnSubscribe.text =
            if (data.subscribersCount > 0) {
                data.subscribersCount.formatNumber()
            } else {
                ""
            }
        if (data.subscribeAction == QuestionSubscribeAction.subscribe) {
            binding.btnSubscribe.setIconResource(R.drawable.ic_round_notifications_active_24)
        } else {
            binding.btnSubscribe.setIconResource(R.drawable.ic_round_notifications_24)
        }

        // Hidden when there is no URL, matching onShareClick, which cannot share without one.
        binding.btnShare.visibility = if (data.shareUrl == null) View.GONE else View.VISIBLE

        setupLocation(data)
    }

    /**
     * Generic entry point for any ViewData. It hands this view to the dao-level bindData helper.
     */
    override fun bindData(id: String, viewData: ViewData) {
        bindData(this, id, viewData)
    }

    override fun onViewRecycled() {
        binding.profilePhoto.onViewRecycled()
    }

    /**
     * Each visibility change is passed on to the watcher together with this view.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    /**
     * Used to set the event listener.
     */
    override fun setupViewListener(listener: QuestionDetailHeaderListener) {
        bindListener(this, listener)
        binding.tvDescription.setupViewListener(listener)
        binding.photosList.setupViewListener(listener)
    }

    /**
     * DataWatcher for this view. It listens to the server for new data and update the view accordingly.
     */
    class QuestionDetailLoader : DataWatcher() {

        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newQuestionHeaderData = newData as? Data
            val oldQuestionHeaderData = oldData as? Data

            return if (newQuestionHeaderData?.questionId != null) {
                newQuestionHeaderData.questionId != oldQuestionHeaderData?.questionId
            } else {
                true
            }
        }

        /**
         * Returns null, so nothing is watched, when the data is not a Data. The query asks for the
         * question by id along with avatar, badge and poster sizes taken from the application.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val newData = viewData as? Data ?: return null

            val questionWatcherQuery =
                QuestionWatcherQuery(
                    newData.questionId,
                    application.photoSizeUtil.avatarSize,
                    application.photoSizeUtil.badgeSize,
                    application.photoSizeUtil.posterSize
                )
            // Responses are moved to the main thread so the merge and updateCallback can touch
            // views. The caller owns the returned Disposable and must dispose it to stop watching.
            return application.graphqlClient.observeQuery(questionWatcherQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        applyQuestionResponse(newData, updateCallback, it)
                    },
                    ::ignoreError
                )
        }

        /**
         * When the response has no question fragment, the data is left untouched and
         * updateCallback is not called.
         */
        private fun applyQuestionResponse(
            newData: Data,
            updateCallback: () -> Unit,
            it: ApolloResponse<QuestionWatcherQuery.Data>
        ) {
            it.data?.question?.questionFragment?.let { question ->

                val accountName = question.creator.name ?: ""
                val profileData = question.creator.profile
                val profilePhoto = profileData?.photo
                // A photo is built only when both the profile and its photo exist, and it uses the
                // small size. Otherwise the avatar gets null.
                val profilePhotoInfo = if (profileData != null && profilePhoto != null) {
                    PhotoInfo(
                        photoId = profilePhoto.id,
                        photoUri = Uri.parse(profilePhoto.sizeS.photoFragment.src),
                        photoPixelateString = profilePhoto.pixelate,
                        photoW = profilePhoto.sizeS.photoFragment.width,
                        photoH = profilePhoto.sizeS.photoFragment.height
                    )
                } else {
                    null
                }

                val categoryList = QuestionFeedMapper.asTeaserQuestion(question).article_categories
                // Only the first category is used, and an empty list gives no category.
                val category = categoryList.range.data.firstOrNull()
                val categoryName = category?.articleCategoryFragment?.name

                // Copies the existing description data so its other settings survive, replacing
                // just the text and the linkify source. A null description becomes an empty
                // string, which bindQuestionData then hides.
                val questionDescription =
                    newData.descriptionText.copy(
                        text = question.description ?: "",
                        linkTransformationMethodData = LinkifyTransformationMethod.Data(question.description ?: "")
                    )

                // Both photo lists fall back to empty lists when the mapper returns null.
                val photosSizeMList = QuestionFeedMapper.asTeaserQuestion(question).toPhotoInfoList()
                    ?: listOf()

                val photosOriginalList = QuestionFeedMapper.toPhotoInfoList(question) ?: listOf()
                val photoList = newData.photosList.copy(photosSizeMList, photosOriginalList)

                val subscribeAction = question.subscribe?.action

                val subscribersCount = question.subscribers.count

                // A missing stat block counts as zero shares.
                val shareCount = question.stat?.click?.share ?: 0

                val upVoteCount = QuestionFeedMapper.asTeaserQuestion(question).upvote_count
                val downVoteCount = QuestionFeedMapper.asTeaserQuestion(question).downvote_count

                // Missing vote or auth data defaults to no vote and to engagement allowed.
                val voteAction: QuestionVoteAction = question.vote?.action ?: QuestionVoteAction.none

                val canEngage = question.auth?.can_engage ?: true

                val shareUrl = question.share?.url

                val locationInfo = question.location?.let {
                    Data.LocationInfo(it.id, it.name)
                }

                // Rewrites the same Data instance passed to subscribe, keeping its id and stat
                // target, so the view holding it sees the new values when updateCallback asks for
                // a redraw.
                newData.copyFrom(
                    newData.copy(
                        _accountName = accountName,
                        _accountProfilePhotoS = profilePhotoInfo,
                        _categoryName = categoryName,
                        _descriptionTextData = questionDescription,
                        _photosListData = photoList,
                        _subscribersCount = subscribersCount,
                        _subscribeAction = subscribeAction,
                        _shareCount = shareCount,
                        _upVoteCount = upVoteCount,
                        _downVoteCount = downVoteCount,
                        _voteAction = voteAction,
                        _canEngage = canEngage,
                        _shareUrl = shareUrl,
                        _locationInfo = locationInfo
                    )
                )

                updateCallback.invoke()
            }
        }

        /**
         * Passed as the error handler of the query subscription.
         */
        private fun ignoreError(it: Throwable) {
            // Errors are ignored.
        }
    }
}
