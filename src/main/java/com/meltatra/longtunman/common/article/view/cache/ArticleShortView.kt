/*
 * Shows one short article row: an author header, a preview photo with an optional sentiment badge
 * and audio resume position, a stats row, and a teaser text that is highlighted in search results.
 * Content arrives through updateData, which calls bindArticle to hand each slice of
 * ArticleShortData to its child view; bindData instead delegates to dao. The child views report
 * events back to this view through the two listener interfaces it implements, and most of those
 * events end up as ItemListener.onArticleSelected. Setting viewTag pushes the matching tags into
 * both children, and setupViewListener connects the children to this view.
 */
package com.meltatra.longtunman.common.article.view.cache

import app.analytics5.ClickTracker
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.ArticleShortBinding
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.feed12.ArticleInvestShortFragment
import app.injection2.ApplicationHolder
import app.post.PostType
import app.article.preview.toSentimentBadge
import app.schema.ArticleType
import app.schema.FollowAction
import app.stat.StatViews.recordStat
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData

class ArticleShortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<ArticleShortView.ArticleShortData, ArticleShortView.ItemListener>,
    ArticleAuthorView.ArticleViewListener, ArticleStatShortView.Listener, DataView {

    /**
     * Receives attachView on every window visibility change; while it is null, visibility changes
     * are not reported.
     */
    override var brareNix: DataWatcher? = null
    /**
     * The click handlers act only when this is non-null, and they read the article id from it;
     * bindArticle works from its parameter, not from this field.
     */
    override var data: ArticleShortData? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this LinearLayout.
     */
    private val binding: ArticleShortBinding = ArticleShortBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The read tag is shared by the author view, the stat view, the container's debounced click
     * and openArticle's click tracking.
     */
    var viewTag = ViewTag()
        set(value) {
            field = value
            // New child tag objects are built from the new value on every assignment, so changing
            // viewTag later still reaches both children.
            binding.authorView.viewTag = ArticleAuthorView.ArticleViewTag(
                profile = value.profile,
                follow = value.follow,
                bookmark = value.bookmark,
                option = value.option,
                read = value.read,
                location = value.location
                )
            binding.articleStatView.viewTag = ArticleStatShortView.ViewTag(
                read = value.read
            )
        }

    override var listener: ItemListener? = null

    /**
     * Passed to onArticleSelected when the whole container is clicked; it stays empty until a
     * holder assigns it.
     */
    override var daoId: String = ""

    init {
        bindSearchClick()
    }

    private fun bindSearchClick() = with(binding) {
        // The tag is passed as a lambda, so the current viewTag.read is read at click time rather
        // than at construction.
        ClickTracker.setDebouncedClickListener(container, { viewTag.read }) { _ ->
            data?.let {
                // The stat is recorded before navigation, using the statTarget of the data bound
                // at click time.
                recordStat(
                    view = this@ArticleShortView,
                    statTarget = it.statTarget,
                    statAction = StatActionDto.ActionType.ACTION_OTHERS
                )
                listener?.onArticleSelected(daoId, it.article.id)
            }
        }
    }

    // Marks every case-insensitive occurrence of the trimmed teaser inside the search teaser
    private fun setupHighLight(articleData: ArticleShortData) {
        // When there is no search data, the plain article teaser is shown with no spans.
        articleData.search?.let {
            val highlightText = SpannableString(it.searchTeaser)
            // This guard also prevents a hang: an empty trimmed teaser would make indexOf return
            // offset again and again without advancing.
            if (articleData.article.teaser.isNotBlank()) {
                val highlightColor = ContextCompat.getColor(context, R.color.containerHighlight)
                // Despite the name, this is plain text matched by indexOf, not a regular
                // expression.
                val regex = articleData.article.teaser.trim().toString()
                var offset = 0
                var startIndex = it.searchTeaser
                    .indexOf(regex, offset, ignoreCase = true)
                // Worked example: with searchTeaser "Gold rises; GOLD falls" and teaser " gold ",
                // the match text is "gold" (length 4). A span covers 0..4, then offset becomes 4.
                // The next match covers 12..16, offset becomes 16, and indexOf then returns -1.
                // Matches never overlap, because each search starts at the end of the previous
                // match.
                while (startIndex >= 0 && startIndex + regex.length <= highlightText.length) {
                    highlightText.setSpan(
                        BackgroundColorSpan(highlightColor),
                        startIndex,
                        startIndex + regex.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    offset = startIndex + regex.length
                    startIndex = it.searchTeaser.indexOf(regex, offset, ignoreCase = true)
                }
            }
            // setText with the SpannableString keeps the background spans that were added above.
            binding.teaserText.setText(highlightText)
        } ?: run {
            binding.teaserText.text = articleData.article.teaser
        }
    }

    /**
     * The feedId, articleId and statTarget arguments are ignored; the id comes from the currently
     * bound data, and nothing happens while data is null.
     */
    override fun openArticle(daoId: String, feedId: String?, articleId: String, statTarget: String) {
        ClickTracker.trackClick(this, tag = viewTag.read)
        data?.let {
            listener?.onArticleSelected(daoId, it.article.id)
        }
    }

    override fun onLocationSelected(locationId: String) {
        listener?.onLocationSelected(locationId)
    }

    /**
     * Diamond, reaction detail and detail clicks all navigate the same way as opening the article,
     * and their statTarget is dropped.
     */
    override fun onDiamondClicked(daoId: String, statTarget: String, articleId: String) {
        listener?.onArticleSelected(daoId, articleId)
    }

    override fun onShareClicked(daoId: String, statTarget: String, norroVex: NorroVex) {
        // For share, the article id is taken from norroVex.originId.
        listener?.onArticleSelected(daoId, norroVex.originId)
    }

    /**
     * isReactionDetail is not passed on, so the listener cannot tell this case apart from a plain
     * detail click.
     */
    override fun onReactionDetailClicked(
        daoId: String,
        statTarget: String,
        articleId: String,
        isReactionDetail: Boolean
    ) {
        listener?.onArticleSelected(daoId, articleId)
    }

    override fun onDetailClicked(daoId: String, statTarget: String, articleId: String) {
        listener?.onArticleSelected(daoId, articleId)
    }

    /**
     * Forwards the child's own tag string, not this view's ViewTag.
     */
    override fun onOptionSelected(itemId: String, viewTag: String) {
        listener?.onOptionSelected(itemId, viewTag)
    }

    /**
     * The given listener goes only to dao.bindListener. Both children get this view as their
     * listener, so their events pass through the forwarding methods here before reaching the
     * listener field.
     */
    override fun setupViewListener(listener: ItemListener) {
        dao.bindListener(this, listener)
        binding.authorView.setupViewListener(this)
        binding.articleStatView.listener = this
    }

    /**
     * Only the preview photo is told about recycling.
     */
    override fun onViewRecycled() {
        binding.previewPhotoView.onViewRecycled()
    }

    override fun updateData(id: String, data: ArticleShortData) {
        bindArticle(id, data)
    }

    /**
     * Binds in order: author, photo, stats, then the teaser highlight.
     */
    private fun bindArticle(id: String, data: ArticleShortData) {
        binding.authorView.bindData(id, data.authorViewData)

        // If invest is null there is no badge icon, and if audio is null audioData is null. The
        // account name and id are shown as the text option.
        binding.previewPhotoView.bind(
            data = PreviewPhotoView.Data(
                teaserPhoto = data.article.teaserPhoto,
                icon = data.article.invest?.toSentimentBadge(),
                articleData = PreviewPhotoView.ArticleData(
                    postType = PostType.from(data.article.type),
                    audioData = data.article.audio?.let { audio ->
                        val audioTime = ApplicationHolder.application.audioLastPlayTimeStore.getLastPlaySec(audio.audioId)
                            ?: audio.lastTimeSec

                        // Resume position example: if the store holds 42 for this audioId and
                        // lastTimeSec is 10, 42 is used. If the store returns null, 10 is used.
                        PreviewPhotoView.AudioData(
                            lastTimeSec = audioTime,
                            audioId = audio.audioId,
                            duration = audio.duration
                        )
                    }
                ),
                optionData = PreviewPhotoView.OptionData(
                    textData = PreviewPhotoView.TextData(
                        text = data.article.account.name,
                        id = data.article.account.id
                    ),
                    isColorBackgroundMain = false
                ),
                config = PreviewPhotoView.Config(
                    corner = resources.getDimension(R.dimen.default_corner_radius_8)
                )
            )
        )

        binding.articleStatView.bindData(id, data.statViewData)
        setupHighLight(data)
    }

    /**
     * Each visibility change is forwarded after the superclass has handled it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    /**
     * search and statTarget are fixed. The other three fields can be replaced only through
     * updateArticle, so holders can refresh an item in place.
     */
    class ArticleShortData(
        val search: SearchData?,
        article: ArticleData,
        authorViewData: ArticleAuthorView.ArticleData,
        statViewData: ArticleStatShortView.ArticleStatData,
        override val statTarget: String
    ) : ViewData {

        var article: ArticleData = article
            private set
        var authorViewData: ArticleAuthorView.ArticleData = authorViewData
            private set
        var statViewData: ArticleStatShortView.ArticleStatData = statViewData
            private set

        /**
         * All three fields are replaced together, so author and stat data cannot drift from the
         * article.
         */
        fun updateArticle(
            articleData: ArticleData,
            articleAuthorViewData: ArticleAuthorView.ArticleData,
            articleStatViewData: ArticleStatShortView.ArticleStatData
        ) {
            article = articleData
            authorViewData = articleAuthorViewData
            statViewData = articleStatViewData
        }

        /**
         * Equality compares all five fields by value, so two separately built items with the same
         * contents are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArticleShortData) return false

            if (search != other.search) return false
            if (article != other.article) return false
            if (authorViewData != other.authorViewData) return false
            if (statViewData != other.statViewData) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        override fun hashCode(): Int {
            // Computes (((s*31+a)*31+au)*31+st)*31+t. A null search contributes 0 through Kotlin's
            // nullable hashCode. The hash depends on fields that updateArticle replaces, so it
            // changes after an update.
            return (((((search.hashCode() * 31 + article.hashCode()) * 31) + authorViewData.hashCode()) * 31).plus(
                statViewData.hashCode()
            ) * 31) + statTarget.hashCode()
        }

        override fun toString(): String {
            return "Data(search=$search, _article=$article, _articleAuthorViewData=$authorViewData, " +
                "_articleStatViewData=$statViewData, statTarget=$statTarget)"
        }

        /**
         * Value equality and hashing cover all seven fields, and each nullable field hashes to 0
         * when null.
         */
        class ArticleData(
            val id: String,
            val type: ArticleType,
            val teaser: String,
            val teaserPhoto: PhotoInfo?,
            val audio: AudioInfo?,
            val account: AccountInfo,
            val invest: ArticleInvestShortFragment?
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ArticleData) return false

                if (id != other.id) return false
                if (type != other.type) return false
                if (teaser != other.teaser) return false
                if (teaserPhoto != other.teaserPhoto) return false
                if (audio != other.audio) return false
                if (account != other.account) return false
                if (invest != other.invest) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + teaser.hashCode()
                result = 31 * result + (teaserPhoto?.hashCode() ?: 0)
                result = 31 * result + (audio?.hashCode() ?: 0)
                result = 31 * result + account.hashCode()
                result = 31 * result + (invest?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "ArticleData(id=$id, type=$type, teaser=$teaser, teaserPhoto=$teaserPhoto, audio=$audio, " +
                    "account=$account, invest=$invest)"
            }

            /**
             * lastTimeSec is the fallback resume position used when the app-wide play time store
             * has no entry for audioId.
             */
            class AudioInfo(
                val audioId: String,
                val lastTimeSec: Long,
                val duration: Long
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AudioInfo) return false

                    if (audioId != other.audioId) return false
                    if (lastTimeSec != other.lastTimeSec) return false
                    if (duration != other.duration) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = audioId.hashCode()
                    result = 31 * result + lastTimeSec.hashCode()
                    result = 31 * result + duration.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Audio(audioId=$audioId, lastTimeSec=$lastTimeSec, duration=$duration)"
                }
            }

            /**
             * Name and id go into the preview photo's text option.
             */
            class AccountInfo(
                val id: String,
                val name: String
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AccountInfo) return false

                    if (id != other.id) return false
                    if (name != other.name) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + name.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Account(id=$id, name=$name)"
                }
            }
        }

        /**
         * Holds the text in which occurrences of the article teaser are highlighted.
         */
        class SearchData(
            val searchTeaser: String
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SearchData) return false

                if (searchTeaser != other.searchTeaser) return false

                return true
            }

            override fun hashCode(): Int {
                return searchTeaser.hashCode()
            }

            override fun toString(): String {
                return "SearchData(searchTeaser=$searchTeaser)"
            }
        }
    }

    /**
     * Each default names this view and the action, and is used until a caller supplies its own
     * tags.
     */
    data class ViewTag(
        val profile: String = "default_ArticleShortView:profile",
        val follow: String = "default_ArticleShortView:follow",
        val bookmark: String = "default_ArticleShortView:bookmark",
        val option: String = "default_ArticleShortView:option",
        val read: String = "default_ArticleShortView:read",
        val location: String = "default_ArticleShortView:location",
    )

    /**
     * Extending ArticleAuthorView.ArticleViewListener lets follow, profile, location and option
     * events reach the same listener unchanged.
     */
    interface ItemListener : ArticleAuthorView.ArticleViewListener {
        fun onArticleSelected(daoId: String, articleId: String)
    }

    /**
     * The stat target comes from dao, not from the bound data's statTarget string.
     */
    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return dao.getStatInfo(this)
    }

    override fun followAccount(
        articleId: String,
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        // Forwarded with every argument unchanged.
        listener?.followAccount(articleId, accountId, accountType, accountName, followAction, statTarget)
    }

    override fun openProfile(articleId: String, authorId: String, authorType: AuthorType) {
        listener?.openProfile(articleId, authorId, authorType)
    }

    /**
     * This path goes to dao; only updateData calls bindArticle directly.
     */
    override fun bindData(id: String, viewData: ViewData) {
        dao.bindData(this, id, viewData)
    }
}
