/*
 * Renders one related-article preview row: the author's avatar, name and badges, a teaser photo
 * with optional audio and sentiment badge, the title, and a dot-joined date line. updateData fills
 * the child views from a Data snapshot. Click handlers on the row and on the author area record a
 * stat, then pass ids to the Listener. An ArticleUpdater watcher is attached at construction and
 * receives window visibility changes. It observes a GraphQL query for the article, overwrites the
 * Data's author and article in place, and then invokes its callback.
 */
package com.meltatra.longtunman.common.article.view.cache

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import com.branotix.core.model.AuthorType
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.officialAccount.OfficialAccountShortView
import dao.DaoDataHolder
import app.binding.ArticleRelatedPostItemBinding
import app.feed12.ArticleInvestShortFragment
import app.graphql3.ArticlePreviewWatcherQuery
import app.injection2.ApplicationHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import app.article.preview.ArticleMappers
import app.article.preview.PreviewMappers
import app.post.PostType
import app.schema.ArticleType
import app.schema.PageOfficialAccountTypeEnum
import app.stat.StatViews
import timeformat.formatRelativeDayWithTime
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.brarenix.attachWatcher

class ArticlePreviewItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticlePreviewItemView.Data, ArticlePreviewItemView.Listener>, DataView {

  /**
   * The click lambdas read these strings at click time, so assigning a new ViewTag after
   * construction still takes effect.
   */
  data class ViewTag(
    val profile: String = "default_ArticlePreviewItemView:profile",
    val read: String = "default_ArticlePreviewItemView:read",
  )

  data class Data(
    private var _author: Author,
    private var _article: Article,
    val isSponsoring: Boolean,
    override val statTarget: String
  ) : ViewData {

    val article: Article
      get() = _article

    val author: Author
      get() = _author

    /**
     * Only author and article are replaced; isSponsoring and statTarget keep their originally
     * bound values. The private vars are constructor properties, so equals and hashCode results
     * change after this call.
     */
    fun updateFrom(target: Data) {
      this._author = target.author
      this._article = target.article
    }

  }

  data class Author(
    val id: String,
    val type: AuthorType,
    val pageOfficialAccount: PageOfficialAccountTypeEnum?,
    val accountVerifiedTime: Calendar?,
    val profilePhotoM: PhotoInfo?,
    val profilePhotoS: PhotoInfo?,
    val name: String
  )

  data class Article(
    val id: String,
    val type: ArticleType,
    val teaserTitle: String,
    val teaserPhotoM: PhotoInfo?,
    val qualifiedTime: Calendar?,
    val createdTime: Calendar?,
    val categoryName: String?,
    val audio: Audio?,
    val isAnswer: Boolean,
    val invest: ArticleInvestShortFragment?,
  ) {
    data class Audio(
      val id: String,
      val lastTimeSec: Long,
      val duration: Long
    )
  }

  private val binding = ArticleRelatedPostItemBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * The click handler forwards this field's value; updateData's parameter of the same name does
   * not assign it.
   */
  override var daoId: String = ""

  /**
   * Each view owns its own watcher instance, created before init runs so the attachWatcher call
   * below sees a non-null value.
   */
  override var brareNix: DataWatcher? = ArticleUpdater()

  var viewTag = ViewTag()

  override var data: Data? = null

  interface Listener {
    fun onRelatedArticleClicked(postDaoId: String, articleId: String)
    fun onAuthorClicked(
      articleId: String,
      authorId: String,
      authorType: AuthorType
    )
  }

  override var listener: Listener? = null

  /**
   * Both handlers read data and listener when clicked, so a click before any data is bound does
   * nothing.
   */
  init {
    binding.relatedPostView.apply {
      setDebouncedClickListener(
        viewTag = { viewTag.read },
        listener = { id ->
          data?.let {
            StatViews.recordStat(
              this@ArticlePreviewItemView,
              it.statTarget,
              StatActionDto.ActionType.ACTION_OTHERS
            )
            listener?.onRelatedArticleClicked(daoId, it.article.id)
          }
        })
    }

    binding.authorView.apply {
      setDebouncedClickListener(
        viewTag = { viewTag.profile },
        listener = { id ->
          data?.let {
            StatViews.recordStat(
              this@ArticlePreviewItemView,
              it.statTarget,
              StatActionDto.ActionType.ACTION_PROFILE
            )
          }
          data?.let {
            // Runs in a separate null check after the stat is recorded, so the stat is always
            // logged before the listener sees the click.
            listener?.onAuthorClicked(
              articleId = it.article.id,
              authorId = it.author.id,
              authorType = it.author.type
            )
          }
        })
    }

    brareNix?.let { attachWatcher(it) }
  }

  override fun updateData(daoId: String, data: Data) {
    binding.ivIcon.visibility = if (data.article.isAnswer) View.VISIBLE else View.GONE
    binding.ivAnswer.visibility = if (data.article.isAnswer) View.VISIBLE else View.GONE

    // Audio data exists only for audio-type articles that carry audio. The locally stored play
    // position wins over the server's. For example, if the store returns null and lastTimeSec is
    // 42, the result is 42.
    val audio = data.article.run {
      if (type == ArticleType.audio && audio != null) {
        PreviewPhotoView.AudioData(
          lastTimeSec = ApplicationHolder.application.audioLastPlayTimeStore.getLastPlaySec(audio.id)
            ?: audio.lastTimeSec,
          audioId = audio.id,
          duration = audio.duration
        )
      } else {
        null
      }
    }

    val author = data.author
    // Falls back to the author's medium profile photo; if both are null, the preview gets no
    // teaser photo.
    val photo = data.article.teaserPhotoM
      ?: author.profilePhotoM
    // Null when the article has no invest fragment, so no badge is shown.
    val badge = data.article.invest?.let { PreviewMappers.toSentimentBadge(it) }

    binding.previewPhotoView.bind(
      PreviewPhotoView.Data(
        teaserPhoto = photo,
        icon = badge,
        articleData = PreviewPhotoView.ArticleData(PostType.fromArticleType(data.article.type), audio),
        optionData = PreviewPhotoView.OptionData(
          textData = PreviewPhotoView.TextData(data.author.name, data.author.id),
          isColorBackgroundMain = true
        )
      )
    )
    binding.profilePhotoView.showAccount(author.profilePhotoS, author.name, author.id)

    binding.postTeaserView.text = data.article.teaserTitle

    binding.officialAccountView.bindData(
      daoId,
      OfficialAccountShortView.Data(data.author.pageOfficialAccount)
    )
    binding.displayNameView.text = author.name
    // Any recorded verification time, whatever its value, shows the badge.
    binding.vVerified.visibility = when {
      author.accountVerifiedTime != null -> View.VISIBLE
      else -> View.GONE
    }
    binding.starredPostImageView.visibility =
      if (data.article.qualifiedTime != null) View.VISIBLE else View.GONE
    // Sponsored rows replace the whole line with the boosted label. Otherwise sentiment, relative
    // date and category are joined, with nulls dropped. For example, no sentiment plus a date and
    // category "Tech" gives date, separator, "Tech"; all null gives an empty text.
    val dateText = when {
      data.isSponsoring -> context.getString(R.string.article__boosted)
      else -> {
        SpannableStringBuilder().apply {
          val sentiment = data.article.invest?.let { PreviewMappers.toSentimentText(it, context) }
          listOfNotNull(sentiment, data.article.createdTime?.formatRelativeDayWithTime(context), data.article.categoryName)
            .joinTo(this, resources.getString(R.string.all__symbol_dot_with_space))
        }
      }
    }
    binding.dateAndCategoryView.text = dateText
  }

  /**
   * Passes recycling on to the two photo views that hold image state.
   */
  override fun onViewRecycled() {
    binding.profilePhotoView.onViewRecycled()
    binding.previewPhotoView.onViewRecycled()
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    // Forwards every visibility change so the watcher can react to the row being shown or hidden.
    brareNix?.attachView(this, visibility)
  }

  // Re-queries the shown article and refreshes the bound data when a result arrives.
  class ArticleUpdater : DataWatcher() {

    /**
     * Returns true when the new data is not Data, or when its article id differs from the old one,
     * including when old is null. Old id "a" with new id "b" gives true; identical ids give false.
     */
    override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
      val newItem = newData as? Data ?: return true
      return newItem.article.id != (oldData as? Data)?.article?.id
    }

    /**
     * Returns null for non-Data input, so nothing is subscribed. Photo sizes come from the
     * app-wide size utility.
     */
    override fun subscribe(data: ViewData, updateCallback: () -> Unit): Disposable? {
      return (data as? Data)?.let {
        val query = ArticlePreviewWatcherQuery(
          articleId = it.article.id,
          sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
          sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
          sizePostTeaserM = ApplicationHolder.application.photoSizeUtil.avatarSize,
          sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize
        )
        // Results arrive on the main thread. Responses with no article fragment are ignored, and
        // errors are swallowed without touching the data.
        ApplicationHolder.application.graphqlClient().observeQuery(query)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { apolloResponse ->
              apolloResponse.data?.article
                ?.articlePreviewFragment
                ?.let { fragment ->
                  it.updateFrom(
                    ArticleMappers.toPreviewItemCard(
                      receiver = fragment,
                      statTarget = it.statTarget,
                      isSponsoring = it.isSponsoring
                    )
                  )
                  // Called only after updateFrom has mutated the Data passed in, so the callback
                  // sees the refreshed author and article.
                  updateCallback()
                }
            },
            { error ->
              // NO-OP
            }
          )
      }
    }
  }

}
