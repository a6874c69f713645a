/*
 * Converts content blocks into editor-side composer blocks, and composer blocks into list items
 * that the composer list can display. toComposerBlock picks a create method based on the block's
 * subtype. Each create method wraps its block in a ComposerBlock and gives it an id, generating
 * one from a per-instance counter when the caller supplies none. toDisplayItem reverses the
 * wrapping into a ComposerItem with an item type and view data, reading text length limits from
 * remote config on every call. The mapper's only mutable state is that counter, so generated ids
 * are unique only within one mapper instance.
 */
package app.composer

import app.normebex.ExternalLinkView
import app.normebex.ParagraphBlockView
import app.normebex.ParagraphEditView
import app.normebex.PhotoBlockView
import app.normebex.QuoteBlockView
import app.normebex.SeparatorBlockView
import app.article.composer2.DravaVikViewModel
import pm.ListItemModel as ComposerItem
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter.ItemType as ComposerItemType
import app.config5.RemoteConfigRepository
import app.schema.PhotoDisplay
import com.meltatra.longtunman.common.article.model.ExternalLinkDao
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.CtaBlock
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import com.meltatra.longtunman.manager.PhotosUploader

class ComposerBlockMapper(private val configProvider: RemoteConfigRepository) {

    /**
     * nextId returns the counter's current value as a string and then increments it, so the first
     * generated id is "0" and the next is "1". The counter is never reset, and ids passed in
     * explicitly are not compared against it.
     */
    private var nextIdCounter = 0

    // Sequential local ids for blocks that were not given one.
    private fun nextId() = nextIdCounter.toString().also { nextIdCounter++ }

    /**
     * Two ids are involved here: blockId is stored inside the ExternalLinkBlock, while id is the
     * composer-local key; every call without id uses up one counter value.
     */
    fun createExternalLinkBlock(
        externalLinkDao: ExternalLinkDao,
        blockId: String?,
        id: String? = null
    ): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.ExternalLink(
            id = id ?: nextId(),
            block = ExternalLinkBlock(externalLinkDao, blockId)
        )
    }

    /**
     * Unlike the other create methods, this one has no underlying Block and stores url, state and
     * error directly. toComposerBlock never produces this kind of block, so it only comes from
     * direct calls.
     */
    fun createStateBlock(
        url: String?,
        state: ExternalLinkView.LinkState,
        id: String? = null,
        error: String? = null,
    ): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.ExternalLinkCreate(
            id = id ?: nextId(),
            url = url,
            state = state,
            error = error,
        )
    }

    /**
     * The contents list is kept as separate entries here; it is joined into a single text only
     * when converted for display.
     */
    fun createParagraphListingBlock(
        prefix: String,
        contents: List<String>,
        blockId: String?,
        id: String? = null
    ): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.ParagraphListing(
            id = id ?: nextId(),
            block = ParagraphBlockListing(prefix, contents, blockId)
        )
    }

    /**
     * photosSizeM and photoCaption are passed through unchanged to PhotosBlock and later to the
     * photo view data.
     */
    fun createPhotosBlock(
        photosSizeM: List<PhotosUploader.PhotoUploadData>,
        photoCaption: String?,
        blockId: String?,
        id: String? = null
    ): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.Photos(
            id = id ?: nextId(),
            block = PhotosBlock(photosSizeM, photoCaption, blockId)
        )
    }

    /**
     * A null speaker is kept as null and passed on to the quote view data.
     */
    fun createParagraphQuoteBlock(
        content: String,
        speaker: String?,
        blockId: String?,
        id: String? = null
    ): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.ParagraphQuote(
            id = id ?: nextId(),
            block = ParagraphBlockQuote(content, speaker, blockId)
        )
    }

    /**
     * Every parameter has a default, so createParagraphBlock() yields an empty paragraph with a
     * fresh id, since a null content becomes an empty string.
     */
    fun createParagraphBlock(content: String? = null, blockId: String? = null, id: String? = null): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.Paragraph(
            id = id ?: nextId(),
            block = ParagraphBlock(content ?: "", blockId)
        )
    }

    /**
     * A separator block holds nothing but its optional blockId.
     */
    fun createSeparatorBlock(blockId: String?, id: String? = null): DravaVikViewModel.ComposerBlock {
        return DravaVikViewModel.ComposerBlock.Separator(
            id = id ?: nextId(),
            block = SeparatorBlock(blockId)
        )
    }

    /**
     * Ids are never passed here, so each converted block receives a freshly generated id, while
     * its blockId is kept. The when has no else branch, so each Block subtype needs its own case.
     * A CtaBlock becomes an ordinary paragraph: a ctaUrl of u gives the text "CTA: u". No branch
     * in this code turns such a paragraph back into a CtaBlock.
     */
    fun toComposerBlock(block: Block): DravaVikViewModel.ComposerBlock {
        return when (block) {
            is ParagraphBlock -> createParagraphBlock(block.content, block.blockId)
            is ParagraphBlockListing -> createParagraphListingBlock(block.prefix, block.contents, block.blockId)
            is ParagraphBlockQuote -> createParagraphQuoteBlock(block.content, block.speaker, block.blockId)
            is PhotosBlock -> createPhotosBlock(block.photosSizeM, block.photoCaption, block.blockId)
            is ExternalLinkBlock -> createExternalLinkBlock(block.externalLinkDao, block.blockId)
            is SeparatorBlock -> createSeparatorBlock(block.blockId)
            is CtaBlock -> createParagraphBlock("CTA: ${block.ctaUrl}", block.blockId)
        }
    }

    /**
     * Every item reuses the composer block's id as its own id. Limits such as blockInputText are
     * read from configProvider.config at each call, so a changed config affects the next mapping.
     */
    fun toDisplayItem(composerBlock: DravaVikViewModel.ComposerBlock): ComposerItem {
        return when (composerBlock) {
            is DravaVikViewModel.ComposerBlock.Paragraph -> {
                val data = ParagraphBlockView.Data(
                    id = composerBlock.id,
                    text = composerBlock.block.content,
                    maxTextLength = configProvider.config.blockInputText,
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.PARAGRAPH,
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.ParagraphListing -> {
                // Listing entries are joined by newlines: ["a", "b"] becomes "a\nb", and an empty
                // list becomes "".
                val data = ParagraphEditView.Data(
                    id = composerBlock.id,
                    prefix = composerBlock.block.prefix,
                    text = composerBlock.block.contents.joinToString("\n"),
                    maxTextLength = configProvider.config.blockInputText
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.PARAGRAPH_BLOCK_LISTING,
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.ParagraphQuote -> {
                val data = QuoteBlockView.Data(
                    id = composerBlock.id,
                    text = composerBlock.block.content,
                    speaker = composerBlock.block.speaker,
                    maxTextLength = configProvider.config.blockInputText
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.PARAGRAPH_BLOCK_QUOTE,
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.Photos -> {
                // The caption limit comes from blockInputPhotoText rather than blockInputText. The
                // caption is always shown and the carousel starts at position 0.
                val data = PhotoBlockView.Data(
                    id = composerBlock.id,
                    statTarget = "::NoStatTarget::",
                    maxCaptionTextLength = configProvider.config.blockInputPhotoText,
                    caption = composerBlock.block.photoCaption,
                    showCaption = true,
                    photosSizeM = composerBlock.block.photosSizeM,
                    position = 0
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.PHOTO_CAROUSEL,
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.ExternalLink -> {
                val externalLink = composerBlock.block.externalLinkDao
                // The first four arguments are passed by position, so their order must match the
                // constructor of NormeBexExternalLinkBaseView.Data.
                val data = NormeBexExternalLinkBaseView.Data(
                    null,
                    externalLink,
                    false,
                    false,
                    statTarget = "::NoStatTarget::",
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = when (externalLink.photoDisplayEnum) {
                        PhotoDisplay.small -> ComposerItemType.EXTERNAL_LINK_SMALL
                        PhotoDisplay.large -> ComposerItemType.EXTERNAL_LINK_LARGE
                        PhotoDisplay.UNKNOWN__ -> ComposerItemType.EXTERNAL_LINK_LARGE
                    },
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.ExternalLinkCreate -> {
                // The block's error string is passed as errorMessages, and a null error stays
                // null.
                val data = ExternalLinkView.Data(
                    id = composerBlock.id,
                    url = composerBlock.url,
                    state = composerBlock.state,
                    errorMessages = composerBlock.error,
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.EXTERNAL_LINK_CREATOR,
                    data = data
                )
            }

            is DravaVikViewModel.ComposerBlock.Separator -> {
                // A separator carries no content, so its composer id serves as the view's tag.
                val data = SeparatorBlockView.Data(
                    tag = composerBlock.id,
                )
                ComposerItem(
                    id = composerBlock.id,
                    type = ComposerItemType.SEPARATOR,
                    data = data,
                )
            }
        }
    }
}
