/*
 * Shows one article's boost card: a photo, the creator name, the teaser, a dotted line of
 * sentiment, date and category, and labels for the per-article limit. Data keeps the article's
 * identity in fixed fields and its display fields in private vars. ArticleDataLoader watches the
 * article preview query and writes the fresh cover, date, category and author values into that
 * same Data object before calling its update callback. updateData passes Data to render, which
 * fills the inflated binding. Window visibility changes go to the loader through attachView.
 */
package meldetra

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.article.preview.getCoverCaption
import app.article.preview.getCoverPhoto
import app.article.preview.getCreatedTime
import app.article.preview.getFirstCategoryName
import app.article.preview.toPreviewAuthor
import app.article.preview.toSentimentBadge
import app.article.preview.toSentimentText
import app.feed12.ArticleInvestShortFragment
import app.graphql3.ArticlePreviewWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.application
import app.schema.ArticleType
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.MeldeTraArticleBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import kotlin.math.min
import app.post.PostType
import timeformat.formatDate

/**
 * The view is a DaoDataHolder for its own Data and a DataView, so the DataWatcher in brareNix can
 * be attached to it. The binding is inflated into this layout during construction.
 */
class ArticleBoostView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleBoostView2.Data, Any>, DataView {
    /**
     * Display fields can only change through update, and update changes the instance in place. Any
     * code that holds this Data object therefore sees the loader's new values without getting a
     * new object.
     */
    data class Data(
        val articleId: String,
        val articleType: ArticleType,
        val creatorId: String,
        val maxMeldeTraPerArticle: Int,
        val invest: ArticleInvestShortFragment?,
        private var _teaserTitle: String?,
        private var _teaserPhotoM: PhotoInfo?,
        private var _createdTime: Calendar?,
        private var _categoryName: String?,
        private var _creatorName: String,
        private var _creatorPhotoM: PhotoInfo?,
        private var _current: Int,
        private var _meldeTra: Int,
        override val statTarget: String,
    ) : ViewData {
        val teaserTitle: String?
            get() = _teaserTitle
        val teaserPhotoM: PhotoInfo?
            get() = _teaserPhotoM
        val createdTime: Calendar?
            get() = _createdTime
        val categoryName: String?
            get() = _categoryName
        val creatorName: String
            get() = _creatorName
        val creatorPhotoM: PhotoInfo?
            get() = _creatorPhotoM
        /**
         * render compares current with maxMeldeTraPerArticle to pick either the maximum label or
         * the extend label.
         */
        val current: Int
            get() = _current
        /**
         * meldeTra sets one of the two caps on the extend label. The other cap is the room left
         * below the maximum.
         */
        val meldeTra: Int
            get() = _meldeTra

        /**
         * Each parameter defaults to its current value, so callers pass only what changed.
         * articleId, articleType, creatorId, maxMeldeTraPerArticle, invest and statTarget
         * never change after construction.
         */
        fun update(
            teaserTitle: String? = _teaserTitle,
            teaserPhotoM: PhotoInfo? = _teaserPhotoM,
            createdTime: Calendar? = _createdTime,
            categoryName: String? = _categoryName,
            creatorName: String = _creatorName,
            creatorPhotoM: PhotoInfo? = _creatorPhotoM,
            current: Int = _current,
            meldeTra: Int = _meldeTra
        ) {
            // Each call assigns all eight fields. A field whose argument was left at its default
            // keeps its old value.
            _teaserTitle = teaserTitle
            _teaserPhotoM = teaserPhotoM
            _createdTime = createdTime
            _categoryName = categoryName
            _creatorName = creatorName
            _creatorPhotoM = creatorPhotoM
            _current = current
            _meldeTra = meldeTra
        }
    }

    /**
     * Each view gets its own loader instance. This is a var, so it can be replaced or set to null,
     * and null stops visibility changes from reaching any loader.
     */
    override var brareNix: DataWatcher? = ArticleDataLoader()

    /**
     * subscribe returns null when the view data is not this view's Data, so nothing is watched for
     * other data types.
     */
    open class ArticleDataLoader : DataWatcher() {
        // True when the new data belongs to a different article than the current one
        override fun areDataEqual(newData: ViewData, viewData: ViewData?): Boolean {
            // Example: an old articleId a1 and a new a1 give false, while a new a2 gives true. A
            // non-Data value also gives true, and so does a null viewData with Data, because the
            // safe cast yields null.
            return newData !is Data || newData.articleId != (viewData as? Data)?.articleId
        }

        override fun subscribe(
            viewData: ViewData, update: () -> Unit
        ): Disposable? {
            return (viewData as? Data)?.let {
                // Every emission of the watched query is moved to the Android main thread. The
                // field updates and the update callback therefore run there.
                GraphqlClient.observeQuery(
                    application.graphqlClient,
                    ArticlePreviewWatcherQuery(
                        it.articleId,
                        application.photoSizeUtil.badgeSize,
                        application.photoSizeUtil.posterSize,
                        application.photoSizeUtil.avatarSize,
                        application.photoSizeUtil.carouselSize
                    )
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ response ->
                    response.data?.article?.articlePreviewFragment?.let { fragment ->
                        it.update(
                            teaserTitle = fragment.getCoverCaption(),
                            teaserPhotoM = fragment.getCoverPhoto(),
                            createdTime = fragment.getCreatedTime(),
                            categoryName = fragment.getFirstCategoryName(),
                            creatorName = fragment.toPreviewAuthor().authorName,
                            creatorPhotoM = fragment.toPreviewAuthor().authorPhotoM,
                        )
                        // This runs only when the response carries a preview fragment. current and
                        // meldeTra are never passed to update, so they keep their initial
                        // values.
                        update.invoke()
                    }
                }, { })
            }
        }
    }

    /**
     * daoId starts empty and listener starts unset. bindData and setupViewListener only defer to
     * the interface defaults.
     */
    override var daoId = ""
    override var listener: Any? = null
    /**
     * Starts null, and this class never assigns it. render works only on the Data passed to it.
     */
    override var data: Data? = null

    /**
     * attachToParent is true, so the layout's views become children of this LinearLayout right
     * away.
     */
    private val binding: MeldeTraArticleBinding =
        MeldeTraArticleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The id is not used. The output depends only on the given Data and the context's resources.
     */
    fun render(id: String, data: Data) {
        // Falls back to the creator photo when there is no teaser photo. If both are null, the
        // preview image gets a null photo.
        val photo = data.teaserPhotoM ?: data.creatorPhotoM
        binding.previewImage.bind(
            PreviewPhotoView.Data(
                teaserPhoto = photo,
                icon = data.invest?.toSentimentBadge(),
                articleData = PreviewPhotoView.ArticleData(
                    postType = PostType.fromArticleType(data.articleType), audioData = null
                ),
                optionData = PreviewPhotoView.OptionData(
                    textData = PreviewPhotoView.TextData(
                        text = data.creatorName,
                        id = data.creatorId,
                    ), isColorBackgroundMain = false
                ),
            )
        )
        binding.displayName.text = data.creatorName
        binding.teaser.text = data.teaserTitle
        // This is null when there is no invest fragment, and listOfNotNull then drops it.
        val sentiText: CharSequence? = data.invest?.toSentimentText(context)

        // Only the non-null parts are joined, with the dot separator string between them.
        // Sentiment, date and category give three parts and two separators, a date alone gives
        // just the date, and no parts give empty text. The SpannableStringBuilder keeps any spans
        // from the sentiment text.
        binding.description.text = listOfNotNull(
            sentiText,
            data.createdTime?.formatDate(),
            data.categoryName
        ).joinTo(
            SpannableStringBuilder(),
            separator = resources.getString(R.string.all__symbol_dot_with_space)
        )

        // current is shown as it is, even when it is above the maximum.
        binding.currentStarTime.text =
            context.getString(R.string.startime__review_order_effect_time_current, data.current.toString())
        // At or above the maximum, for example current 5 with max 5, there is nothing left to
        // extend. The extend label is hidden and the maximum label is shown.
        if (data.current >= data.maxMeldeTraPerArticle) {
            binding.tvStarTimeExtend.visibility = View.GONE
            binding.tvStarTimeMaximum.visibility = View.VISIBLE
        } else {
            // For example, with max 5, current 3 and meldeTra 4, the extend label shows 2.
            binding.tvStarTimeExtend.visibility = View.VISIBLE
            // Each branch sets the visibility of both labels, so a reused view never shows both or
            // neither.
            binding.tvStarTimeMaximum.visibility = View.GONE
            // The extension shown is capped by what remains of the per-article maximum
            binding.tvStarTimeExtend.text = context.getString(
                R.string.startime__review_order_effect_time_extend, min(
                    data.meldeTra,
                    data.maxMeldeTraPerArticle - data.current
                ).toString()
            )
        }
    }

    override fun bindData(s: String, viewData: ViewData) {
        super.bindData(s, viewData)
    }

    /**
     * Only the preview image is told about recycling. The text fields are overwritten on the next
     * render.
     */
    override fun onViewRecycled() {
        binding.previewImage.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // super runs first. The loader then receives this view together with the new visibility
        // value.
        brareNix?.attachView(this, visibility)
    }

    override fun setupViewListener(listener: Any) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    /**
     * Renders the given Data straight away. No state is kept between calls except what the binding
     * shows.
     */
    override fun updateData(s: String, viewData: Data) {
        render(s, viewData as Data)
    }
}
