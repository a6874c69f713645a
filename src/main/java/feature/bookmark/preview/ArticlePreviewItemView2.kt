/*
 * Shows a bookmarked article preview as a list row and keeps it current by querying the article
 * again. The view inflates a layout whose inner ArticlePreviewView does the drawing, and
 * bindPreview and updateData pass it only the nested ArticleData. The outer ArticlePreviewData
 * also carries a share URL, the creator type and two permission flags. Each view owns an
 * ArticlePreviewWatcher, which is told of window visibility changes and subscribes an
 * ArticleWatcherQuery for the row's article id on the IO scheduler. A query result is written into
 * the same ArticlePreviewData instance in place, and then the watcher's update callback is called.
 */
package feature.bookmark.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.account4.toAccountModel
import app.article.preview.getArticleBody
import app.article.preview.getCreatedAt
import app.article.preview.getFirstItemName
import app.article.preview.mediaSource
import app.article.preview.startTime
import app.article.preview.isMuted
import app.article.preview.isPlaying
import app.article.preview.toPhotoInfo
import app.article.preview.toTrack
import app.binding.ViewScheduleArticleBinding
import app.coroutine.context.Optional2
import io.reactivex.rxjava3.disposables.Disposable
import app.graphql3.ArticleWatcherQuery
import app.injection2.ApplicationHolder
import graphqlclient.query
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schema.ArticleStatus
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import dao.DaoDataHolder

class ArticlePreviewItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticlePreviewItemView2.ArticlePreviewData, ArticlePreviewView.ArticleListener>, DataView {

    /**
     * Row model: the four underscore constructor arguments seed properties that only update() can
     * change afterwards, and articlePreviewData is one instance that is refreshed in place rather
     * than replaced.
     */
    class ArticlePreviewData(
            _shareableUrl: String?,
            _creatorType: AuthorType,
            _canDelete: Boolean,
            _canEdit: Boolean,
            val articlePreviewData: ArticlePreviewView.ArticleData,
            override val statTarget: String
    ) :
            ViewData {
        var shareableUrl: String? = _shareableUrl
            private set
        var creatorType: AuthorType = _creatorType
            private set
        var canDelete: Boolean = _canDelete
            private set
        var canEdit: Boolean = _canEdit
            private set

        fun update(
                shareableUrl: String?,
                creatorType: AuthorType,
                canDelete: Boolean,
                canEdit: Boolean,
                articlePreviewData: ArticlePreviewView.ArticleData
        ) {
            this.shareableUrl = shareableUrl
            this.creatorType = creatorType
            this.canDelete = canDelete
            this.canEdit = canEdit
            // Copies values into the existing ArticleData instead of swapping the reference, so
            // every holder of that object sees the new values.
            this.articlePreviewData.updateFrom(articlePreviewData)
        }

        /**
         * Equality covers all six values, including the mutable ones, so two instances that are
         * equal before an update() can differ after it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ArticlePreviewData) {
                return false
            }
            if (shareableUrl != other.shareableUrl) {
                return false
            }
            if (creatorType != other.creatorType) {
                return false
            }
            if (canDelete != other.canDelete) {
                return false
            }
            if (canEdit != other.canEdit) {
                return false
            }
            if (articlePreviewData != other.articlePreviewData) {
                return false
            }
            if (statTarget != other.statTarget) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null shareableUrl hashes to 0 through Kotlin's nullable hashCode extension.
            // Because the mutable fields feed in, an instance's hash changes when update() runs.
            var result = shareableUrl.hashCode()
            result = 31 * result + creatorType.hashCode()
            result = 31 * result + canDelete.hashCode()
            result = 31 * result + canEdit.hashCode()
            result = 31 * result + articlePreviewData.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(_shareableUrl=$shareableUrl, _creatorType=$creatorType, _canDelete=$canDelete, _canEdit=$canEdit, articlePreviewData=$articlePreviewData, statTarget=$statTarget)"
        }
    }

    /**
     * Watches one article by id and writes each query result back into the row model it was given.
     */
    class ArticlePreviewWatcher :
            DataWatcher() {
        // Returns true unless the new data shows the same article id as the old data
        override fun areDataEqual(
                newData: ViewData,
                oldData: ViewData?
        ): Boolean {
            // Anything that is not ArticlePreviewData yields true at once. Otherwise only article
            // ids are compared: old id A with new id B gives true, and A with A gives false.
            val newPreview = newData as? ArticlePreviewData ?: return true
            return newPreview.articlePreviewData.articleId != (oldData as? ArticlePreviewData)?.articlePreviewData?.articleId
        }

        override fun subscribe(
                viewData: ViewData,
                updateCallback: () -> Unit
        ): Disposable? {
            // A ViewData that is not a preview gets no query and a null Disposable. Otherwise the
            // returned Disposable is the handle for cancelling the query. Photos are requested at
            // photoSizeUtil sizes, with coverSize used for both the profile cover and the series
            // cover.
            return (viewData as? ArticlePreviewData)?.let { posts ->
                ApplicationHolder.application.apolloClient.query(
                    ArticleWatcherQuery(
                        articleId = posts.articlePreviewData.articleId,
                        asUser = Optional2.presentIfNotNull(null),
                        asPage = Optional2.presentIfNotNull(null),
                        sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
                        sizeProfileCoverS = ApplicationHolder.application.photoSizeUtil.landscapeSize,
                        sizeProfileCoverM = ApplicationHolder.application.photoSizeUtil.coverSize,
                        sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize,
                        sizePostTeaserM = ApplicationHolder.application.photoSizeUtil.avatarSize,
                        sizeSeriesCoverM = ApplicationHolder.application.photoSizeUtil.coverSize
                    )
                ).subscribeOn(Schedulers.io())
                    .subscribe({
                        (it.data as? ArticleWatcherQuery.Data).bindArticle(posts, posts, updateCallback)
                    }, {

                    })
            }
        }

        /**
         * ref receives the update and data supplies the ArticleData to copy from. subscribe passes
         * the same object for both, so the current values are the base of the copy and the result
         * lands back in that object.
         */
        private fun ArticleWatcherQuery.Data?.bindArticle(
                ref: ArticlePreviewData,
                data: ArticlePreviewData,
                dataUpdateCallback: () -> Unit
        ) {
            // A null data, article or articleWatcherFragment skips the whole block, so the row
            // stays unchanged and the callback is not called.
            this
                ?.article
                ?.articleWatcherFragment
                ?.let { articleObj ->
                    val shareableUrl = articleObj.mediaSource
                            .getArticleBody()
                            .share?.url
                    val creatorType = articleObj.mediaSource.creator.accountFragment.toAccountModel().type
                    val canDelete = articleObj.isPlaying
                    val canEdit = articleObj.isMuted

                    // lastPhoto is the current ArticleData, and copy() below keeps every field it
                    // does not name.
                    val lastPhoto = data.articlePreviewData
                    val articleStatus = articleObj.mediaSource.getArticleBody().status
                    val teaserTitle = articleObj.mediaSource.getArticleBody().teaser.title
                    val teaserPhoto = articleObj.toTrack().teaser.photo?.toPhotoInfo()
                    // Draft rows take startTime, scheduled and published rows take the creation
                    // time, and any other status sets the time to null.
                    val updatedTime = when (articleStatus) {
                        ArticleStatus.draft -> articleObj.startTime
                        ArticleStatus.scheduled -> articleObj.mediaSource.getCreatedAt()
                        ArticleStatus.published -> articleObj.mediaSource.getCreatedAt()
                        else -> null
                    }
                    val categoryName = articleObj.mediaSource.getFirstItemName()
                    // A missing creator name becomes an empty string rather than null.
                    val creatorName = articleObj.mediaSource.creator.accountFragment.toAccountModel().name ?: ""
                    val creatorPhoto = articleObj.mediaSource.creator.accountFragment.toAccountModel().photoProfileS
                    // articleUpdated is true exactly when startTime is present, whatever the
                    // status.
                    val hasUpdatedAt = articleObj.startTime != null
                    // canAnalyze falls back to false
                    // when auth is null.
                    ref.update(
                        shareableUrl = shareableUrl,
                        creatorType = creatorType,
                        canDelete = canDelete,
                        canEdit = canEdit,
                        articlePreviewData = lastPhoto.copy(
                                articleStatus = articleStatus,
                                coverCaption = teaserTitle,
                                coverPhoto = teaserPhoto,
                                updatedTime = updatedTime,
                                firstCategoryName = categoryName,
                                creatorName = creatorName,
                                creatorAvatarPhoto = creatorPhoto,
                                articleUpdated = hasUpdatedAt,
                                canAnalyze = articleObj.auth?.can_analyze ?: false
                        )
                    )

                    // Runs only after update() has written the new values. No observeOn is
                    // applied, so the callback runs on the thread the query result arrives on.
                    dataUpdateCallback()
                }
        }
    }

    /**
     * Empty until assigned. bindPreview takes its id as an argument instead of reading this field.
     */
    override var daoId: String = ""

    /**
     * The setter forwards read and option to the inner view as that view's own ViewTag type. The
     * initial default is not forwarded, because an initializer does not run the setter.
     */
    var viewTag = ViewTag()
        set(value) {
            field = value
            binding.vArticle.viewTag = (
                ArticlePreviewView.ViewTag(
                    read = viewTag.read,
                    option = viewTag.option
                )
            )
        }

    /**
     * Each view builds its own watcher. Setting this to null stops visibility changes from
     * reaching any watcher.
     */
    override var brareNix: DataWatcher? = ArticlePreviewWatcher()

    override var data: ArticlePreviewData? = null

    override var listener: ArticlePreviewView.ArticleListener? = null

    /**
     * Inflated with attachToParent set to true, so the layout becomes this LinearLayout's child.
     * It must be declared above init, which reads it.
     */
    private val binding = ViewScheduleArticleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.vArticle) {
            // All four sides use feed_item_padding. If it resolves to 16px, the content is inset
            // 16px on every edge.
            val defaultPadding = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
            setContentPadding(
                resources.getDimensionPixelSize(R.dimen.feed_item_padding),
                defaultPadding,
                resources.getDimensionPixelSize(R.dimen.feed_item_padding),
                resources.getDimensionPixelSize(R.dimen.feed_item_padding)
            )
        }
    }

    /**
     * Only the nested ArticleData reaches the inner view; shareableUrl, creatorType and the two
     * flags are not passed on here.
     */
    fun bindPreview(daoId: String, data: ArticlePreviewData) {
        binding.vArticle.bindData(daoId, data.articlePreviewData)
    }

    override fun updateData(daoId: String, data: ArticlePreviewData) {
        bindPreview(daoId, data)
    }

    override fun setupViewListener(listener: ArticlePreviewView.ArticleListener) {
        // The DaoDataHolder default runs first, and then the same listener goes to the inner view.
        super<DaoDataHolder>.setupViewListener(listener)
        binding.vArticle.setupViewListener(listener)
    }

    /**
     * Recycling is handed entirely to the inner view; this wrapper leaves its data and listener as
     * they were.
     */
    override fun onViewRecycled() {
        binding.vArticle.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Runs after the platform handling, on every visibility change, passing this view and the
        // new visibility value.
        brareNix?.attachView(this, visibility)
    }

    /**
     * Defaults embed the class simple name, giving read = default_ArticlePreviewItemView2:read and
     * option = default_ArticlePreviewItemView2:option.
     */
    class ViewTag(
        val read: String = "default_${ArticlePreviewItemView2::class.java.simpleName}:read",
        val option: String = "default_${ArticlePreviewItemView2::class.java.simpleName}:option"
    ) {
        /**
         * Two tags are equal when both strings match, so a fresh ViewTag() equals any other
         * default tag.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ViewTag) {
                return false
            }
            if (read != other.read) {
                return false
            }
            if (option != other.option) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the two string hashes as 31 × hash(read) + hash(option), consistent with
            // equals.
            var result = read.hashCode()
            result = 31 * result + option.hashCode()
            return result
        }

        override fun toString(): String {
            return "ViewTag(read=$read, option=$option)"
        }
    }
}
