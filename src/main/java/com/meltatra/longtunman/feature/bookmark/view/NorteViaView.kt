/*
 * Shows one bookmarked series as a card with a teaser photo, creator name, title, optional
 * description, episode count and per-type article counts. bindSeries fills the views from a
 * SeriesData, and updateData simply delegates to it. SeriesBrareNix runs a GraphQL teaser query
 * for the bound series and copies the result into that same SeriesData object on the main thread,
 * then calls the update callback. Clicks on the card and on the options button pass the seriesId
 * to the listener, but only once data is set.
 */
package com.meltatra.longtunman.feature.bookmark.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.NorteViaBinding
import app.analytics5.setDebouncedClickListener
import app.graphql3.SeriesTeaserWatcherQuery
import app.injection2.ApplicationHolder
import app.schema.SeriesStatus
import app.series.mapper.toPreviewArgs
import app.post.PostType
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.DataView
import app.brarenix.attachWatcher
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class NorteViaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<NorteViaView.SeriesData, NorteViaView.SeriesListener>,
  DataView {

  override var daoId: String
    = ""

  /**
   * Each view gets its own watcher instance. setupEvents attaches it, and
   * onWindowVisibilityChanged reports window visibility changes to it.
   */
  override var brareNix : DataWatcher?
    = NorteViaView.SeriesBrareNix()

  override var data: SeriesData? = null

  override var listener: SeriesListener? = null

  /**
   * The var fields are the ones copyFrom overwrites from query results. seriesId, creatorId,
   * showButtonOption and statTarget stay as they were constructed.
   */
  data class SeriesData(
    val seriesId: String,
    var status: SeriesStatus,
    val creatorId: String,
    var creatorName: String?,
    var description: String?,
    var teaserTitle: String,
    var teaserPhotoM: PhotoInfo?,

    var articlesCount: Int,
    var articleTypeReadCount: Int,
    var articleTypeVideoCount: Int,
    var articleTypeAudioCount: Int,

    private val showButtonOption: Boolean,

    override val statTarget: String
  ) : ViewData {

    /**
     * Updates the display fields in place and keeps seriesId, creatorId, showButtonOption and
     * statTarget from this instance. A query response therefore cannot switch the data to another
     * series or change whether the options button is shown.
     */
    fun copyFrom(data: SeriesData) {
      status = data.status
      creatorName = data.creatorName
      description = data.description
      teaserTitle = data.teaserTitle
      teaserPhotoM = data.teaserPhotoM

      articlesCount = data.articlesCount
      articleTypeReadCount = data.articleTypeReadCount
      articleTypeVideoCount = data.articleTypeVideoCount
      articleTypeAudioCount = data.articleTypeAudioCount
    }

    val isShowButtonOption: Boolean
        get() = showButtonOption
  }

  class SeriesBrareNix : DataWatcher() {
    // True when the new data has no series or points to another series than the old data
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      val newV = newData as? SeriesData
      val oldV = oldData as? SeriesData
      return newV == null || newV.seriesId != oldV?.seriesId
    }

    /**
     * Returns null and starts no query when viewData is not a SeriesData. Results are observed on
     * the main thread, so updateCallback may touch views directly.
     */
    override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
      val data = viewData as? SeriesData
      return data?.let {
        ApplicationHolder.application.graphqlClient.queryObservable(
            SeriesTeaserWatcherQuery(
                data.seriesId,
                ApplicationHolder.application.photoSizeUtil.coverSize
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
              applyResponse(data, updateCallback, response as n4.e_2<SeriesTeaserWatcherQuery.Data>)
            }, { /*ignore error*/ })
      }
    }

    /**
     * When the response carries no series, nothing is copied and updateCallback is not called. The
     * mapped teaser keeps this data's statTarget.
     */
    private fun applyResponse(
      data: SeriesData,
      updateCallback: () -> Unit,
      response: n4.e_2<SeriesTeaserWatcherQuery.Data>
    ) {
      response.c?.getSeries()?.let { series ->
        data.copyFrom(series.getSeriesTeaserFragment().toPreviewArgs(data.statTarget))
        updateCallback()
      }
    }
  }

  interface SeriesListener {
    fun onSeriesClick(seriesId: String)
    fun onOptionsClick(seriesId: String)
  }

  /**
   * The default tags come from the class simple name, for example "default_NorteViaView:read".
   * Callers can replace viewTag to use other tags.
   */
  data class ViewTag(
    val read: String = "default_${NorteViaView::class.java.simpleName}:read",
    val option: String = "default_${NorteViaView::class.java.simpleName}:option"
  )

  /**
   * binding must be declared above the init block, because property initializers and init blocks
   * run in declaration order and setupEvents uses binding.
   */
  val binding = NorteViaBinding.inflate(LayoutInflater.from(context), this, true)
  var viewTag: ViewTag = ViewTag()

  /**
   * Click listeners and the watcher are wired before styled attributes are read. setAttributes may
   * then replace the options button image.
   */
  init {
    setupEvents()
    setAttributes(attrs)
  }

  private fun setupEvents() {
    // The tag supplier is a method reference, so the current viewTag is read when the click
    // happens rather than when the listener is set up.
    binding.vNorteVia.setDebouncedClickListener(this::getReadTag) {
      handleSeriesClick()
    }

    binding.btnSeriesOptions.setDebouncedClickListener(this::getOptionTag) {
      handleOptionsClick()
    }

    brareNix?.let { attachWatcher(it) }
  }

  private fun getReadTag() : String {
    return viewTag.read
  }

  private fun getOptionTag() : String {
    return viewTag.option
  }

  /**
   * Clicks that arrive before any data is bound are ignored.
   */
  private fun handleSeriesClick() {
    data?.let { data ->
      listener?.onSeriesClick(data.seriesId)
    }
  }

  private fun handleOptionsClick() {
    data?.let { data ->
      listener?.onOptionsClick(data.seriesId)
    }
  }

  /**
   * Only the first attribute of the NorteViaView styleable is read, and the button drawable is
   * changed only when one is given. recycle releases the TypedArray after use.
   */
  private fun setAttributes(attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.NorteViaView).apply {
      getDrawable(0)?.let {
        setOptionButtonDrawable(it)
      }
      recycle()
    }
  }

  override fun updateData(id: String, data: SeriesData) {
    bindSeries(id, data)
  }

  fun setOptionButtonDrawable(drawable: Drawable) {
    binding.btnSeriesOptions.setImageDrawable(drawable)
  }

  /**
   * A removed series hides the card and returns early, so the other child views keep whatever
   * values they had before.
   */
  fun bindSeries(id: String, data: SeriesData) {
    val isDeleted = data.status == SeriesStatus.removed
    if (isDeleted) {
      binding.vNorteVia.visibility = View.GONE
      return
    } else {
      binding.vNorteVia.visibility = View.VISIBLE
    }
    binding.btnSeriesOptions.visibility = if (data.isShowButtonOption) View.VISIBLE else View.GONE

    binding.previewImage.bind(PreviewPhotoView.Data(
        data.teaserPhotoM,
        null,
        articleData = PreviewPhotoView.ArticleData(
            PostType.SERIES,
            null
        ),
        optionData = PreviewPhotoView.OptionData(
            textData = PreviewPhotoView.TextData(null, data.seriesId),
            isColorBackgroundMain = false
        )
    ))

    binding.displayName.text = data.creatorName
    binding.teaser.text = data.teaserTitle
    if (!data.description.isNullOrBlank()) {
      binding.description.text = data.description
      binding.description.visibility = View.VISIBLE
    } else {
      binding.description.visibility = View.GONE
    }
    // With 0 episodes the count string has no trailing bullet. With 1 episode the singular string
    // gets " •" appended. With 5 episodes it shows the plural string with 5 plus " •".
    val totalArticlesText = when(val total = data.articlesCount) {
      0 -> context.getString(R.string.bookmark__detail_episodes, total)
      1 -> context.getString(R.string.bookmark__detail_one_episode) + " •"
      else -> context.getString(R.string.bookmark__detail_episodes, total) + " •"
    }
    binding.episode.text = totalArticlesText

    binding.articleTypes.setArticleTypes(
        articleTypeReadCount = data.articleTypeReadCount,
        articleTypeVideoCount = data.articleTypeVideoCount,
        articleTypeAudioCount = data.articleTypeAudioCount
    )
  }

  /**
   * Forwards recycling to the preview image only. The other text views keep their content until
   * the next bind.
   */
  override fun onViewRecycled() {
    binding.previewImage.onViewRecycled()
  }

  /**
   * Passes each window visibility change, with this view, to the watcher.
   */
  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    brareNix?.attachView(this, visibility)
  }
}
