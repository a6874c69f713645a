/*
 * Shows a quoted block of an article as a four-line preview that expands to its full text on a
 * tap. bindQuote turns the stored original text and the isExpand flag into new display data and
 * binds it to the inflated quote view. That inner view reports its events to this class. A read
 * tap flips the flag and rebinds; reactions, block reads, comment opens and URLs are forwarded to
 * the outer listener.
 */
package app.article.blocks

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ArticleCommentBlockQuoteBinding
import app.feed.util.TextTruncator
import app.injection2.ApplicationHolder
import app.schema.ReactionActionEnum
import app.stat2.StatTracker
import app.callback.StringCallback
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.common.base.view.IndexHolder
import dao.DaoDataHolder

/**
 * Wraps NormeBexQuoteView and stands in as its listener. A "see more" tap is handled here to
 * toggle expansion, and all other events are passed on to the outer listener.
 */
class BlockQuoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<BlockQuoteView.Data, NormeBexQuoteView.NormeBexQuoteListener>,
    NormeBexQuoteView.NormeBexQuoteListener {

    /**
     * Number of lines kept in the collapsed preview, passed to truncate together with the Quote
     * truncation type.
     */
    private val previewLines = 4

    private val textProcessor = ApplicationHolder.application.textUtil

    override var daoId = ""

    private val binding = ArticleCommentBlockQuoteBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override var data: Data? = null

    override var listener: NormeBexQuoteView.NormeBexQuoteListener? = null

    /**
     * Read through the outer listener, so this is null while no listener is set.
     */
    override val urlInteractor: StringCallback?
        get() = listener?.urlInteractor

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun bindData(id: String, viewData: ViewData) {
        super.bindData(id, viewData)
    }

    fun bindQuote(id: String, data: Data) {
        // The rebuilt copy is stored back into data, so the next rebuild after a toggle starts
        // from it. Only displayText differs in that copy, so originalText is still there for the
        // expanded view.
        data.blockData = buildQuoteData(data)
        binding.vNormeBexQuote.bindData(id, data.blockData)
    }

    // Unless expanded, the quote is cut to a short preview followed by a "see more" link.
    private fun buildQuoteData(data: Data): NormeBexQuoteView.Data {
        val displayText = if (!data.isExpand) {
            val displayText =
                textProcessor.truncate(
                    data.blockData.blockData.originalText, previewLines, true,
                    TextTruncator.TruncationType.Quote
                )
            // If the trimmed original equals the truncated result, nothing was cut and no link is
            // added. For example, a two-line quote that truncate returns unchanged is shown as is.
            if (data.blockData.blockData.originalText.trim()
                    .toString() != displayText.toString()
            ) {
                // The lambda supplies the suffix spans: the primary text colour through
                // IndexHolder, plus bold style.
                textProcessor.appendSeeMore(displayText, context.getString(R.string.all__dot_see_more)) {
                    listOf(IndexHolder(R.color.textPrimary), StyleSpan(Typeface.BOLD))
                }
            } else {
                displayText
            }
        } else {
            data.blockData.blockData.originalText
        }

        return data.blockData.copy(
            blockData = data.blockData.blockData.copy(
                textData = data.blockData.blockData.textData.copy(displayText = displayText)
            )
        )
    }

    // Tapping "see more" toggles between the preview and the full text.
    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        // Does nothing while data is null. Otherwise the same Data object is flipped and rebound
        // under the event's daoId, so a second tap goes back to the preview.
        data?.let {
            it.isExpand = !it.isExpand
            bindQuote(daoId, it)
        }
    }

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {
        listener?.onReactionSelected(articleId, blockId, reaction)
    }

    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {
        listener?.onReadBlock(articleId, blockId, statTarget)
    }

    override fun onOpenComment(articleId: String, blockId: String, expand: Boolean) {
        listener?.onOpenComment(articleId, blockId, expand)
    }

    override fun updateData(id: String, data: Data) {
        bindQuote(id, data)
    }

    override fun setupViewListener(listener: NormeBexQuoteView.NormeBexQuoteListener) {
        super.setupViewListener(listener)
        // The inner view gets this wrapper rather than the outer listener, so its events pass
        // through the overrides here first.
        binding.vNormeBexQuote.setupViewListener(this)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }

    override fun onViewRecycled() {
    }

    /**
     * isExpand starts false, so a new quote is first shown as a preview.
     */
    data class Data(
        var blockData: NormeBexQuoteView.Data, override val statTarget: String,
        var isExpand: Boolean = false
    ) : ViewData

}
