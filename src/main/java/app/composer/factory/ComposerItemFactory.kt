/*
 * Builds ComposerSingleData items for the composer list: one item per editor element, such as
 * title, paragraph, quote, photo carousel, external link or author header. Every create method
 * first increments the shared sequence counter and then calls makeBlockId, so each id is the item
 * type's name plus a number that is unique within this factory instance. Length and count limits
 * are read from configProvider.config each time an item is built. createFromBlock converts stored
 * Block models by sending each one to its matching create method. The companion extensions then
 * copy an existing item with new paragraph text or new photos.
 */
package app.composer.factory

import app.normebex.CoverBlockView
import app.normebex.ExternalLinkView
import app.normebex.ParagraphBlockView
import app.normebex.ParagraphEditView
import app.normebex.PhotoBlockView
import app.normebex.QuestionBlockView
import app.normebex.QuoteBlockView
import app.normebex.SeparatorBlockView
import app.normebex.StockInfoView
import app.normebex.TitleInputView
import app.composer4.ComposerSingleData
import app.config5.RemoteConfigRepository
import app.schema.InvestSecurityArticleSentiment
import app.schema.PhotoDisplay
import app.topic.menu2.TopicMenuView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.common.article.view.cache.content.ArticleStockInfoView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.AUTHOR
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.COVER_CAROUSEL
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.COVER_CREATOR
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.EXTERNAL_LINK_CREATOR
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.EXTERNAL_LINK_LARGE
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.EXTERNAL_LINK_SMALL
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.PARAGRAPH
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.PARAGRAPH_BLOCK_LISTING
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.PARAGRAPH_BLOCK_QUOTE
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.PHOTO_CAROUSEL
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.QUESTION
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.SEPARATOR
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.STOCK_INFO
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.TITLE
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType.TOPIC
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import java.util.Calendar

class ComposerItemFactory(private val configProvider: RemoteConfigRepository) {

    /**
     * Shared by every create method and only ever incremented, so the first item built gets number
     * 1. Ids from two different factory instances can therefore collide.
     */
    private var sequence = 0

    /**
     * Reads sequence without changing it, so callers must increment first. Two calls with no
     * increment between them return the same id, for example "TITLE||4" twice.
     */
    private fun makeBlockId(type: DravaVikAdapter.ItemType) =
        "${type.name}||$sequence"

    /**
     * The blockId argument becomes the item's blockId, not its id. forceId, when given, replaces the
     * generated id, and the counter still advances, so later generated ids never reuse the skipped
     * number.
     */
    fun createParagraph(value: String = "", blockId: String?, forceId: String? = null): ComposerSingleData {
        // The increment happens even when forceId is given, which keeps the numbering in step with
        // the other create methods.
        sequence++
        val blockId2 = forceId ?: makeBlockId(PARAGRAPH)
        val type = PARAGRAPH
        // The same generated id serves as both the item id and the view data id, which links the
        // list item to its editable text field.
        return ComposerSingleData(
            id = blockId2,
            itemTypeEnum = type,
            viewData = ParagraphBlockView.Data(
                id = blockId2,
                text = value,
                maxTextLength = configProvider.config.blockInputText
            ),
            blockId = blockId
        )
    }

    /**
     * The separator has no text or limit; its view is tagged with the same id as the item.
     */
    fun createSeparator(blockId: String?): ComposerSingleData {
        sequence++
        val type = SEPARATOR
        val blockId2 = makeBlockId(type)
        return ComposerSingleData(
            id = blockId2,
            itemTypeEnum = type,
            viewData = SeparatorBlockView.Data(tag = blockId2),
            blockId = blockId
        )
    }

    /**
     * Stock items are never linked to a source block, so blockId is always null here.
     */
    fun createStockInfo(
        stockId: String,
        symbol: String,
        country: String?,
        sentiment: InvestSecurityArticleSentiment?,
        previousClose: PreviousClosePrice?
    ): ComposerSingleData {
        // Example: if sequence was 2, the item id becomes "STOCK_INFO||3".
        sequence++
        val type = STOCK_INFO
        val blockId = makeBlockId(type)
        return ComposerSingleData(
            id = blockId,
            itemTypeEnum = type,
            viewData = StockInfoView.Data(
                viewData = ArticleStockInfoView.StockInfoData(
                    tradeableId = stockId,
                    symbol = symbol,
                    country = country,
                    sentiment = sentiment,
                    previousClose = previousClose,
                    statTarget = "::NoStatTarget::"
                ),
                statTarget = "::NoStatTarget::"
            ),
            blockId = null
        )
    }

    /**
     * Only the question title reaches the view data, which carries no id of its own.
     */
    fun createQuestion(questionTitle: String): ComposerSingleData {
        sequence++
        val type = QUESTION
        val blockId = makeBlockId(type)
        return ComposerSingleData(
            id = blockId,
            itemTypeEnum = type,
            viewData = QuestionBlockView.Data(
                questionTitle = questionTitle
            ),
            blockId = null
        )
    }

    /**
     * The title's length limit comes from its own config value, not the blockInputText limit used
     * by the body blocks.
     */
    fun createTitle(value: String): ComposerSingleData {
        sequence++
        val type = TITLE
        val blockId = makeBlockId(type)
        return ComposerSingleData(
            id = blockId,
            itemTypeEnum = type,
            viewData = TitleInputView.Data(
                id = blockId,
                text = value,
                maxTextLength = configProvider.config.configValidationMaxTextArticleTitle,
                hint = R.string.article__title_hint
            ),
            blockId = null
        )
    }

    /**
     * The run block increments the counter before building the id, so topic ids follow the same
     * numbering as the other items. maxItem caps how many topics the menu allows.
     */
    fun createTopic(menuData: List<String>) = ComposerSingleData(
        id = run { sequence++; makeBlockId(TOPIC) },
        itemTypeEnum = TOPIC,
        viewData = TopicMenuView.Data(
            currentTopicList = menuData,
            maxItem = configProvider.config.maxTopicPerContent
        ),
        blockId = null
    )

    /**
     * srcId becomes the item's blockId, and description fills the view's second text field after
     * content. The arguments are passed by position, so their order must match
     * QuoteBlockView.Data.
     */
    fun createParagraphQuote(
        content: String,
        description: String?,
        srcId: String?
    ): ComposerSingleData {
        sequence++
        val t = PARAGRAPH_BLOCK_QUOTE
        val id = makeBlockId(t)
        return ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = QuoteBlockView.Data(id, content, description, configProvider.config.blockInputText),
            blockId = srcId
        )
    }

    /**
     * contents are joined with newlines, so ["a", "b"] becomes the text "a\nb" and an empty list
     * gives empty text. Unlike paragraphs, this item holds ParagraphEditView.Data, so
     * withText cannot be used on it.
     */
    fun createParagraphListing(
        prefix: String,
        contents: List<String>,
        srcId: String?
    ): ComposerSingleData {
        // Example: with prefix "1." and contents ["a", "b"], the view data gets prefix "1." and
        // text "a\nb".
        sequence++
        val t = PARAGRAPH_BLOCK_LISTING
        val id = makeBlockId(t)
        return ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = ParagraphEditView.Data(
                id = id,
                prefix = prefix,
                text = contents.joinToString("\n"),
                maxTextLength = configProvider.config.blockInputText
            ),
            blockId = srcId
        )
    }

    /**
     * publishedAt may be null, and it is passed through to the view data unchanged.
     */
    fun createAuthor(
        publishedAt: Calendar?,
        account: ComposerAccountItemView.Account,
        allowReport: Boolean,
        locationName: String?,
        locationAddress: String?
    ): ComposerSingleData {
        // The author header is never tied to a source block, so its blockId is null.
        sequence++
        val t = AUTHOR
        val id = makeBlockId(t)
        return ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = ComposerAccountView.ViewData(
                publishedAt = publishedAt,
                itemData = ComposerAccountItemView.ItemData(
                    author = account,
                    isSponsored = allowReport,
                    statTarget = NO_STAT_TARGET
                ),
                locationInfo = run {
                    // Location info is built only when both the name and the address are present.
                    // If either one is null there is no location, while showAddLocation stays
                    // true.
                    if (locationName != null && locationAddress != null) ComposerAccountView.LocationInfo(
                        locationName,
                        locationAddress
                    ) else null
                },
                showAddLocation = true
            ),
            blockId = null
        )
    }

    /**
     * photosSizeM gets the photo list as given, and the carousel always starts at position 0. The
     * caption is shown and limited by blockInputPhotoText.
     */
    fun createPhotoCarousel(
        photos: List<String>,
        description: String?,
        srcId: String?
    ): ComposerSingleData {
        sequence++
        val t = PHOTO_CAROUSEL
        val id = makeBlockId(t)
        return ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = PhotoBlockView.Data(
                id = id,
                statTarget = NO_STAT_TARGET,
                maxCaptionTextLength = configProvider.config.blockInputPhotoText,
                caption = description,
                showCaption = true,
                photosSizeM = photos,
                position = 0
            ),
            blockId = srcId
        )
    }

    /**
     * The run block's last expression is the item, so the inferred return type is
     * ComposerSingleData. The cover creator carries empty view data.
     */
    fun createCover() = run {
        sequence++
        val t = COVER_CREATOR
        val id = makeBlockId(t)
        ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = CoverBlockView.Data(),
            blockId = null
        )
    }

    /**
     * The link creator starts with no URL and no errors, and its view data shares the item id.
     */
    fun createExternalLinkCreator() = run {
        sequence++
        val t = EXTERNAL_LINK_CREATOR
        val id = makeBlockId(t)
        ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = ExternalLinkView.Data(
                id = id,
                url = null,
                errorMessages = null
            ),
            blockId = null
        )
    }

    /**
     * Uses the same PhotoBlockView.Data as photo carousels but with no caption, and the caption is
     * hidden. This lets withPhotos work on covers too.
     */
    fun createCoverCarousel(photos: List<String>) = run {
        sequence++
        val t = COVER_CAROUSEL
        val id = makeBlockId(t)
        ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = PhotoBlockView.Data(
                id = id,
                statTarget = NO_STAT_TARGET,
                maxCaptionTextLength = configProvider.config.blockInputPhotoText,
                caption = null,
                showCaption = false,
                photosSizeM = photos,
                position = 0
            ),
            blockId = null
        )
    }

    fun createExternalLink(externalLinkDao: ExternalLinkDao, srcId: String?): ComposerSingleData {
        sequence++
        // The block id is always built from the large link type, whatever the display size.
        val id = makeBlockId(EXTERNAL_LINK_LARGE)
        // The when is exhaustive over PhotoDisplay, so small maps to the small item type and both
        // large and UNKNOWN__ fall back to large. Example: with a small display and sequence 6,
        // the id is "EXTERNAL_LINK_LARGE||7" but the type is EXTERNAL_LINK_SMALL.
        val t = when (externalLinkDao.photoDisplayEnum) {
            PhotoDisplay.small -> EXTERNAL_LINK_SMALL
            PhotoDisplay.large, PhotoDisplay.UNKNOWN__ -> EXTERNAL_LINK_LARGE
        }
        return ComposerSingleData(
            id = id,
            itemTypeEnum = t,
            viewData = NormeBexExternalLinkBaseView.Data(
                articleId = null,
                externalLink = externalLinkDao,
                isSponsoring = false,
                guardViewHeight = false,
                statTarget = NO_STAT_TARGET
            ),
            blockId = srcId
        )
    }

    /**
     * Because this when is an expression with no else branch, each Block subtype must have a
     * branch, or the code does not compile. Each call advances the counter once. Paragraphs never
     * get a forceId here, and a quote's speaker becomes its description.
     */
    fun createFromBlock(block: Block): ComposerSingleData {
        return when (block) {
            is ParagraphBlock -> createParagraph(block.content, block.blockId)
            is ParagraphBlockListing -> createParagraphListing(
                block.prefix,
                block.contents,
                block.blockId
            )
            is ParagraphBlockQuote -> createParagraphQuote(
                block.content,
                block.speaker,
                block.blockId
            )
            is SeparatorBlock -> createSeparator(block.blockId)
            is ExternalLinkBlock -> createExternalLink(
                block.externalLinkDao,
                block.blockId
            )
            is PhotosBlock -> createPhotoCarousel(
                block.photosSizeM,
                block.photoCaption,
                block.blockId
            )
        }
    }

    companion object {
        /**
         * Marker put in every statTarget field this factory fills.
         */
        private const val NO_STAT_TARGET = "::NoStatTarget::"

        /**
         * Only valid on items whose viewData is ParagraphBlockView.Data, which
         * createParagraph produces. Any other item throws ClassCastException. The block id and
         * other fields are kept.
         */
        fun ComposerSingleData.withText(newText: String): ComposerSingleData {
            // copy gives a new item with the same id, type and blockId, so list diffing can treat
            // it as the same item with changed text.
            return copy(
                viewData = (viewData as ParagraphBlockView.Data).copy(text = newText)
            )
        }

        /**
         * Only valid on items holding PhotoBlockView.Data, meaning photo and cover
         * carousels; other items throw ClassCastException. A null list keeps the current photos,
         * and an empty list replaces them.
         */
        fun ComposerSingleData.withPhotos(files: List<String>?): ComposerSingleData {
            // After the cast, viewData is smart-cast to PhotoBlockView.Data, which lets the elvis
            // fallback read the current photosSizeM. Example: withPhotos(null) keeps the existing
            // list, and withPhotos(listOf()) clears it.
            return copy(
                viewData = (viewData as PhotoBlockView.Data).copy(
                    photosSizeM = files
                        ?: viewData.photosSizeM
                )
            )
        }
    }
}
