/*
 * Shows a paragraph block of an article as a four-line preview that expands to its full text on a
 * tap; when the block has a prefix, it is shown as a listing item. bindParagraph turns the stored
 * original text, the prefix and the isExpand flag into new display data and binds it to the
 * inflated paragraph view. That view reports its events to this class. A read tap toggles the flag
 * and rebinds; reactions, reaction and comment-count clicks, block reads, comment opens and URLs
 * are forwarded to the outer listener.
 */
package app.article.blocks

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ArticleCommentBlockBinding
import app.feed.util.TextTruncator
import app.injection2.ApplicationHolder
import app.schema.ReactionActionEnum
import app.stat2.StatTracker
import app.callback.StringCallback
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.base.view.IndexHolder
import dao.DaoDataHolder

/**
 * Wraps NormeBexView and stands in as its listener. A "see more" tap is handled here to toggle
 * expansion, and all other events are passed on to the outer listener.
 */
class ParagraphBlockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<ParagraphBlockView.Data, NormeBexView.BlockViewListener>,
    NormeBexView.BlockViewListener {

    companion object {

        /**
         * Number of lines kept in the collapsed preview, whichever truncation type is chosen.
         */
        private const val PREVIEW_LINES = 4
    }

    private val textProcessor = ApplicationHolder.application.textUtil

    override var daoId = ""

    private val binding = ArticleCommentBlockBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override var data: Data? = null

    override var listener: NormeBexView.BlockViewListener? = null

    override val urlInteractor: StringCallback?
        get() = listener?.urlInteractor

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun bindData(id: String, viewData: ViewData) {
        super.bindData(id, viewData)
    }

    fun bindParagraph(id: String, data: Data) {
        data.blockParagraphData = buildParagraphData(data)
        binding.paragraphView.bindData(id, data.blockParagraphData)
    }

    // A block with a prefix is rendered as a listing item; unless expanded, the text is cut to a
    // short preview followed by a "see more" link.
    private fun buildParagraphData(data: Data): NormeBexView.BlockViewData {
        // Picks the text and the truncation type together. With a prefix, applyPrefix builds the
        // text and BlockListing is used. With a null prefix, the raw original text is used with
        // the Paragraph type.
        val (displayText, style) = data.blockData.prefix?.let {
            val style = TextTruncator.TruncationType.BlockListing
            Pair(
                ApplicationHolder.application.textUtil.applyPrefix(
                    it, data.blockParagraphData.blockData.originalText, style, 33
                ), style
            )
        } ?: Pair(
            data.blockParagraphData.blockData.originalText, TextTruncator.TruncationType.Paragraph
        )

        // The text built above, including any prefix, is what gets truncated and compared, so the
        // prefix counts toward the preview lines.
        val paragraphDisplayText = if (!data.isExpand) {
            val paragraphDisplayText = textProcessor.truncate(
                displayText, PREVIEW_LINES, true,
                style
            )
            // Equal after trimming means truncate cut nothing, so the see-more link is left off.
            // Any difference appends the bold suffix in the primary colour.
            if (displayText.trim().toString() != paragraphDisplayText.toString()) {
                textProcessor.appendSeeMore(paragraphDisplayText, context.getString(R.string.all__dot_see_more)) {
                    listOf(IndexHolder(R.color.textPrimary), StyleSpan(Typeface.BOLD))
                }
            } else {
                paragraphDisplayText
            }
        } else {
            // Expanded: the whole prefixed or plain text is shown without a link.
            displayText
        }

        // Only displayText changes in this copy and originalText stays as it was. Each rebuild
        // therefore applies the prefix to the original text again, rather than adding it to text
        // that already carries one.
        return data.blockParagraphData.copy(
            blockData = data.blockParagraphData.blockData.copy(
                textData = data.blockParagraphData.blockData.textData.copy(displayText = paragraphDisplayText)
            )
        )
    }

    // Tapping "see more" toggles between the preview and the full text.
    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        // Does nothing while data is null. Otherwise the flag on the same Data object is flipped
        // and the view is rebound under the event's daoId.
        data?.let {
            it.isExpand = !it.isExpand
            bindParagraph(daoId, it)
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

    /**
     * Rebinds from the given data and keeps whatever isExpand value it carries.
     */
    override fun updateData(id: String, data: Data) {
        bindParagraph(id, data)
    }

    override fun setupViewListener(listener: NormeBexView.BlockViewListener) {
        super.setupViewListener(listener)
        // The inner view gets this wrapper rather than the outer listener, so its read taps reach
        // onReadArticle here.
        binding.paragraphView.setupViewListener(this)
    }

    override fun openUrl(url: String) {
        listener?.openUrl(url)
    }

    override fun onReactionsClick(id: String, stat: String?, sub: String?) {
        listener?.onReactionsClick(id, stat, sub)
    }

    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {
        listener?.onCommentCountClick(articleId, blockId, isClickReaction)
    }

    override fun onViewRecycled() {
    }

    /**
     * blockParagraphData is replaced on each bind, while blockData is fixed. isExpand defaults to
     * false, so the preview is shown first.
     */
    data class Data(
        var blockParagraphData: NormeBexView.BlockViewData, val blockData: Block,
        override val statTarget: String, var isExpand: Boolean = false
    ) : ViewData {

        /**
         * A null prefix selects plain paragraph rendering instead of a listing item.
         */
        data class Block(val prefix: String?)

    }

}
