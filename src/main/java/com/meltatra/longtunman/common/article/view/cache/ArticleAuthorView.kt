/*
 * Renders the author header of an article row: profile photo, name, verified and official-account
 * badges, follow and option buttons, a time-and-category description line, and location.
 * updateData passes one ArticleData to bindAccount, which runs each setter in turn. Click handlers
 * read the current data field and forward to the listener given to setupViewListener, most of them
 * recording a stat first. While the window is visible, a runnable re-renders the description every
 * minute. ArticleDataWatcher observes an Apollo query for the article, swaps fresh author info
 * into the same ArticleData in place, and then calls its update callback.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ViewArticleAuthorBinding
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.injection2.ApplicationHolder
import app.feed12.ArticleInvestShortFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.article.preview.toArticleAuthorView
import app.graphql3.ArticleAuthorWatcherQuery
import app.stat.StatViews.recordStat
import timeformat.formatDate
import timeformat.formatDateAndTime
import timeformat.relativeTimeAgo
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher
import java.util.Calendar

class ArticleAuthorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleAuthorView.ArticleData, ArticleAuthorView.ArticleViewListener>, DataView {


    /**
     * Passed unchanged to openArticle and onOptionSelected so the listener can tell which row was
     * clicked.
     */
    override var daoId: String = ""
    /**
     * Each view gets its own watcher instance; it is given this view on every window-visibility
     * change.
     */
    override var brareNix: DataWatcher? = ArticleDataWatcher()
    /**
     * The click handlers and the refresh runnable read this field, so they do nothing while it is
     * null.
     */
    override var data: ArticleData? = null
    override var listener: ArticleViewListener? = null
    /**
     * setupViewListener stores the same listener object here and in clickListener, split by the
     * two interfaces it implements.
     */
    private var actionListener: ArticleActionListener? = null
    private var clickListener: ArticleClickListener? = null

    /**
     * Clock used for the description when there is no post date or showCurrentTime is set; it can
     * be replaced to fix the date.
     */
    var currentDate: () -> Calendar = Calendar::getInstance

    /**
     * Click handlers read tags through lambdas at click time, so assigning a new ArticleViewTag
     * after init still takes effect.
     */
    var viewTag = ArticleViewTag()

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this LinearLayout.
     */
    private val binding: ViewArticleAuthorBinding =
        ViewArticleAuthorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Refresher of description & time
     */
    private val refreshRunnable = object : Runnable {
        // Only the description is re-rendered, which keeps relative times current; reposting with
        // 60000 ms repeats this every minute until onWindowVisibilityChanged removes the callback.
        override fun run() {
            data?.let { setDescription(it) }
            handler.postDelayed(this, 60000L)
        }
    }

    /**
     * Runs after the property initializers, so binding's views already exist when listeners are
     * attached.
     */
    init {
        setupClickListeners()
    }

    /**
     * Does nothing without data; recordStat runs before the listener call.
     */
    private fun openProfile() {
        val data = this.data ?: return
        recordStat(this, data.statTarget, StatActionDto.ActionType.ACTION_PROFILE)
        actionListener?.openProfile(data.articleInfo.articleId, data.articleInfo.accountId, data.articleInfo.accountType)
    }


    /**
     * The watcher replaces this value as a whole.
     */
    data class ArticleInfo(
        /** article detail */
        val articleId: String,
        /** owner account detail */
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String?,
        val accountPhotoInfoS: PhotoInfo?,
        val accountCanFollow: Boolean,
        val accountFollowAction: FollowAction,
        val accountVerifiedTime: Calendar?,
        val postDate: Calendar?,
        val qualifiedTime: Calendar?,
        val categoryName: String?,
        val isAnswer: Boolean,
        /** article location info (nullable) */
        val locationInfo: LocationInfo?,
        /** article investment info (nullable) */
        val invest: ArticleInvestShortFragment?,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?
    )

    data class LocationInfo(val locationId: String?, val locationName: String?)

    /**
     * Example: showFollowUI is true, the viewer is not the author, accountFollowAction is follow
     * and showPreviewUI is false, so the dot and button are hidden. Any other action shows them,
     * and the button is enabled only if accountCanFollow. Preview mode always shows them.
     */
    private fun setDisplayName(id: String, data: ArticleData) {

        binding.ivFinancialInstitution.bindData(id, OfficialAccountShortView.Data(data.articleInfo.pageOfficialAccount))

        binding.tvDisplayName.text = data.articleInfo.accountName

        /**
         * Any non-null verified time shows the badge; its value is not checked.
         */
        binding.vVerified.visibility = data.articleInfo.accountVerifiedTime?.let { View.VISIBLE }
            ?: View.GONE

        /**
         * The viewer's own articles never show a follow button, whatever the flags say.
         */
        if (!data.viewInfo.showFollowUI || ApplicationHolder.get().currentUserProvider.getCurrentUserId() == data.articleInfo.accountId) {
            binding.dotText.visibility = View.GONE
            binding.btnFollow.visibility = View.GONE
        } else {
            val showFollowUI =
                if (data.viewInfo.showPreviewUI || data.articleInfo.accountFollowAction != FollowAction.follow) {
                    true
                } else {
                    false
                }
            binding.dotText.visibility = if (showFollowUI) View.VISIBLE else View.GONE
            binding.btnFollow.visibility = if (showFollowUI) View.VISIBLE else View.GONE
            binding.btnFollow.isEnabled = showFollowUI && data.articleInfo.accountCanFollow
        }
    }

    private fun setArticleOption(data: ArticleData) {
        binding.btnLorveTo.visibility =
            if (data.viewInfo.showArticleOptionUI) View.VISIBLE else View.GONE
    }

    /**
     * Precedence is sponsor, then partnership, then the time line. Example: postDate set,
     * showCurrentTime and showScheduledTime false, category "News" gives the relative time, a dot
     * separator, then "News". With no postDate the formatted currentDate is used. A null category
     * is dropped by listOfNotNull, leaving only the time.
     */
    private fun setDescription(data: ArticleData) {
        val text = when {
            data.viewInfo.showSponsorUI -> context?.getString(R.string.article__boosted)
            data.viewInfo.showPartnership -> context?.getString(R.string.invest__institution_partnership)
            else -> {
                val time = if (data.articleInfo.postDate != null && !data.viewInfo.showCurrentTime) {
                    if (data.viewInfo.showScheduledTime) {
                        data.articleInfo.postDate?.formatDateAndTime(context)
                    } else {
                        data.articleInfo.postDate?.relativeTimeAgo(context)
                    }
                } else {
                    currentDate().formatDate()
                }
                val builder = SpannableStringBuilder()
                val dotText = resources.getString(R.string.all__symbol_dot_with_space)
                listOfNotNull(time, data.articleInfo.categoryName).joinTo(builder, dotText)
                builder
            }
        }
        binding.descText.text = text

        var iconRightBase: Drawable? = null
        // setCompoundDrawables draws with the bounds as given, so bounds are set from the
        // intrinsic size first.
        if (data.articleInfo.qualifiedTime != null) {
            iconRightBase = ContextCompat.getDrawable(context, R.drawable.ic_fi_tokenized_human_for_list)
            iconRightBase?.let { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                icon.setTint(ContextCompat.getColor(context, R.color.iconSecondary))
            }
        }

        // A null right drawable clears an icon left over from an earlier bind of a recycled view.
        binding.descText.setCompoundDrawables(null, null, iconRightBase, null)
    }

    private fun setIcon(data: ArticleData) {
        // The icon and the answer badge are always shown or hidden together.
        binding.ivIcon.visibility = if (data.articleInfo.isAnswer) View.VISIBLE else View.GONE
        binding.ivAnswer.visibility = if (data.articleInfo.isAnswer) View.VISIBLE else View.GONE
    }

    private fun setProfilePhoto(data: ArticleData) {
        val accountId = data.articleInfo.accountId
        val accountName = data.articleInfo.accountName
        binding.vProfilePhoto.showAccount(data.articleInfo.accountPhotoInfoS, accountName, accountId)
    }

    /**
     * Visibility depends only on locationInfo being non-null; a null locationName still shows an
     * empty label.
     */
    private fun setupLocation(data: ArticleData) {
        data.articleInfo.locationInfo?.let {
            binding.tvLocation.visibility = View.VISIBLE
            binding.tvLocation.text = it.locationName
        } ?: run {
            binding.tvLocation.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        // Opens the article with the row's daoId and feedId after recording an ACTION_OTHERS stat.
        binding.container.setDebouncedClickListener({ viewTag.read }) {
            data?.let {
                recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                actionListener?.openArticle(daoId, it.feedId, it.articleInfo.articleId, it.statTarget)
            }
        }
        // Photo, official badge, name and verified badge all share the profile tag and
        // openProfile.
        binding.vProfilePhoto.setDebouncedClickListener({ viewTag.profile }) {
            openProfile()
        }
        binding.ivFinancialInstitution.setDebouncedClickListener({ viewTag.profile }) {
            openProfile()
        }
        binding.tvDisplayName.setDebouncedClickListener({ viewTag.profile }) {
            openProfile()
        }
        binding.vVerified.setDebouncedClickListener({ viewTag.profile }) {
            openProfile()
        }
        binding.btnFollow.setDebouncedClickListener({ viewTag.follow }) {
            data?.let {
                recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_FOLLOW)

                // Always sends FollowAction.follow; a null accountName is sent as an empty string.
                actionListener?.followAccount(
                    it.articleInfo.articleId,
                    it.articleInfo.accountId,
                    it.articleInfo.accountType,
                    it.articleInfo.accountName.orEmpty(),
                    FollowAction.follow,
                    it.statTarget
                )
            }
        }
        binding.btnLorveTo.setDebouncedClickListener({ viewTag.option }) {
            // Passes the option tag as reportInfo; no stat is recorded for this click.
            clickListener?.onOptionSelected(daoId, viewTag.option)
        }
        binding.tvLocation.setDebouncedClickListener({ viewTag.location }) {
            // Ignored unless both data and a locationId exist; the stat is recorded only then.
            data?.let { articleData ->
                articleData.articleInfo.locationInfo?.locationId?.let { locationId ->
                    recordStat(this, articleData.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
                    listener?.onLocationSelected(locationId)
                }
            }
        }
        // The watcher is attached once, during init, using the brareNix value held at that
        // moment.
        brareNix?.let { attachWatcher(it) }
    }

    /**
     * Renders every part from the given data; description refreshes later reuse setDescription via
     * the data field.
     */
    fun bindAccount(id: String, data: ArticleData) {
        setProfilePhoto(data)
        setIcon(data)
        setDisplayName(id, data)
        setArticleOption(data)
        setDescription(data)
        setupLocation(data)
    }

    // region DataView
    override fun setupViewListener(listener: ArticleViewListener) {
        // The DaoDataHolder default runs first, then the same object is kept under both narrower
        // listener types.
        super<DaoDataHolder>.setupViewListener(listener)
        actionListener = listener
        clickListener = listener
    }

    override fun updateData(id: String, data: ArticleData) {
        bindAccount(id, data)
    }

    override fun onViewRecycled() {
        binding.vProfilePhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The watcher is told about every visibility change before the refresh loop is started or
        // stopped.
        brareNix?.attachView(this, visibility)

        if (visibility == View.VISIBLE) {
            // post runs the refresh immediately, and the runnable then reschedules itself each
            // minute.
            handler.post(refreshRunnable)
        } else {
            handler.removeCallbacks(refreshRunnable)
        }
    }

    override fun setImportantForAccessibility(mode: Int) {
        super.setImportantForAccessibility(mode)
        // Propagated so the clickable container follows the same accessibility mode as this view.
        binding.container.setImportantForAccessibility(mode)
    }
    // endregion

    data class ArticleViewUiData(
        val showFollowUI: Boolean = true,
        val showArticleOptionUI: Boolean = true,
        val showSponsorUI: Boolean = false,
        val showPartnership: Boolean = false,
        val showPreviewUI: Boolean = false,
        val showCurrentTime: Boolean = false,
        val showScheduledTime: Boolean = false,
    ) {
        /**
         * The printed name is ViewUIData, not the class name.
         */
        override fun toString(): String =
            "ViewUIData(showFollowUI=$showFollowUI, showArticleOptionUI=$showArticleOptionUI, showSponsorUI=$showSponsorUI" +
                ", showPartnership=$showPartnership, showPreviewUI=$showPreviewUI, showCurrentTime=$showCurrentTime" +
                ", showScheduledTime=$showScheduledTime)"
    }

    /**
     * Default tags used by the debounced click listeners; callers can supply their own per screen.
     */
    data class ArticleViewTag(
        val profile: String = "default_ArticleAuthorView:profile",
        val follow: String = "default_ArticleAuthorView:follow",
        val bookmark: String = "default_ArticleAuthorView:bookmark",
        val option: String = "default_ArticleAuthorView:option",
        val read: String = "default_ArticleAuthorView:read",
        val location: String = "default_ArticleAuthorView:location"
    ) {
        override fun toString(): String =
            "ViewTag(profile=$profile, follow=$follow, bookmark=$bookmark, option=$option, read=$read" +
                ", location=$location)"
    }

    class ArticleDataWatcher : DataWatcher() {
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val data = newData as? ArticleData
            val prevData = oldData as? ArticleData
            if (data != null
                && data.articleInfo.articleId == prevData?.articleInfo?.articleId
                && data.articleInfo.accountId == prevData?.articleInfo?.accountId
            ) {
                return false
            }
            return true
        }

        /**
         * Returns null for data that is not ArticleData. Results are observed on the main thread.
         * Each response with an author fragment is mapped to a new ArticleInfo that keeps the
         * current isAnswer, written into the same ArticleData, and followed by the update
         * callback. Responses without the fragment are skipped.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            val data = viewData as? ArticleData ?: return null
            val query = ArticleAuthorWatcherQuery(
                data.articleInfo.articleId,
                ApplicationHolder.get().photoSizeUtil.badgeSize,
                ApplicationHolder.get().photoSizeUtil.posterSize
            )
            return ApplicationHolder.get().apolloClient().observeQuery(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.article?.articleAuthorFragment?.let { article ->
                        data.updateArticleInfo(
                            data.copy(
                                _articleInfo = article.toArticleAuthorView(data.articleInfo.isAnswer)
                            )
                        )
                        updateCallback.invoke()
                    }
                }, {

                })
        }
    }

    /**
     * _articleInfo is a constructor var, so equals and hashCode follow its current value and
     * change after updateArticleInfo.
     */
    data class ArticleData(
        val feedId: String?,
        val viewInfo: ArticleViewUiData,
        private var _articleInfo: ArticleInfo,
        override val statTarget: String,
    ) : ViewData {

        val articleInfo: ArticleInfo
            get() = _articleInfo

        /**
         * Copies only articleInfo from the argument; feedId, viewInfo and statTarget of this
         * instance stay.
         */
        fun updateArticleInfo(data: ArticleData) {
            _articleInfo = data.articleInfo
        }

        override fun toString(): String =
            "Data(feedId=$feedId, viewInfo=$viewInfo, _articleInfo=$_articleInfo, statTarget=$statTarget)"
    }

    /**
     * Single type accepted by setupViewListener, covering both action and click callbacks.
     */
    interface ArticleViewListener : ArticleActionListener, ArticleClickListener

    interface ArticleClickListener {
        /**
         * reportInfo receives the option tag from viewTag.
         */
        fun onOptionSelected(daoId: String, reportInfo: String)
        fun onLocationSelected(locationId: String)
    }

    interface ArticleActionListener {
        fun openArticle(daoId: String, feedId: String?, articleId: String, statTarget: String)
        fun followAccount(
            articleId: String,
            accountId: String,
            accountType: AuthorType,
            accountName: String,
            followAction: FollowAction,
            statTarget: String
        )

        fun openProfile(articleId: String, accountId: String, accountType: AuthorType)
    }
}
