/*
 * Converts composer feed items back into post blocks: toBlock picks the block type from the item's
 * type enum and copies fields out of the item's view data, while toCoverBlock and getPhotoCaption
 * read cover photos or a text from a single item. Each function returns null when the item is not
 * a ComposerSingleData. View data of an unexpected class still makes the hard casts throw
 * ClassCastException.
 */
package app.composer.blocks

import app.normebex.ParagraphBlockView
import app.normebex.ParagraphEditView
import app.normebex.PhotoBlockView
import app.normebex.QuoteBlockView
import app.normebex.TitleInputView
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexExternalLinkBaseView
import com.meltatra.longtunman.feature.composer.post.adapter.DravaVikAdapter as ComposerAdapter
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.ExternalLinkBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockListing
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlockQuote
import com.meltatra.longtunman.feature.composer.post.util.PhotosBlock
import com.meltatra.longtunman.feature.composer.post.util.SeparatorBlock
import app.composer4.ComposerSingleData
import app.feed.dao.FeedItem
import app.auth.flow.UploadStatus

/**
 * Returns null both for items that are not ComposerSingleData and for types with no block form
 * here, such as author, topic, title and cover. The when lists ItemType values with no else
 * branch, so it must stay exhaustive: a new enum constant won't compile until it gets a branch.
 * itemTypeEnum is cast hard, so a value of another type throws.
 */
fun FeedItem.toBlock(): Block? {
    return when (itemTypeEnum as ComposerAdapter.ItemType) {
        ComposerAdapter.ItemType.PARAGRAPH -> {
            (this as? ComposerSingleData)
                ?.let {
                    ParagraphBlock(
                        content = (it.viewData as ParagraphBlockView.Data).text,
                        blockId = it.blockId
                    )
                }
        }

        ComposerAdapter.ItemType.PARAGRAPH_BLOCK_LISTING -> {
            (this as? ComposerSingleData)
                ?.let {
                    val data = it.viewData as ParagraphEditView.Data
                    // Each line of the edited text becomes one list entry: "a\nb" gives ["a",
                    // "b"], a trailing newline adds an empty last entry, and empty text gives one
                    // empty entry.
                    ParagraphBlockListing(
                        prefix = data.getPrefix(),
                        contents = data.getText().split("\n"),
                        blockId = it.blockId
                    )
                }
        }

        ComposerAdapter.ItemType.PARAGRAPH_BLOCK_QUOTE -> {
            (this as? ComposerSingleData)
                ?.let {
                    val data = it.viewData as QuoteBlockView.Data
                    ParagraphBlockQuote(
                        content = data.text,
                        speaker = data.speaker,
                        blockId = it.blockId
                    )
                }
        }

        ComposerAdapter.ItemType.SEPARATOR -> {
            (this as? ComposerSingleData)
                ?.let { SeparatorBlock(blockId = it.blockId) }
        }

        // Both link sizes map to the same ExternalLinkBlock, so the size is not kept in the block.
        ComposerAdapter.ItemType.EXTERNAL_LINK_LARGE,
        ComposerAdapter.ItemType.EXTERNAL_LINK_SMALL,
            -> {
            (this as? ComposerSingleData)
                ?.let {
                    val data = it.viewData as NormeBexExternalLinkBaseView.Data
                    ExternalLinkBlock(externalLinkDao = data.externalLink, blockId = it.blockId)
                }
        }

        ComposerAdapter.ItemType.PHOTO_CAROUSEL -> {
            (this as? ComposerSingleData)
                ?.let {
                    val data = it.viewData as PhotoBlockView.Data
                    PhotosBlock(
                        photosSizeM = data.photosSizeM,
                        photoCaption = data.caption,
                        blockId = it.blockId
                    )
                }
        }

        ComposerAdapter.ItemType.AUTHOR,
        ComposerAdapter.ItemType.TOPIC,
        ComposerAdapter.ItemType.QUESTION,
        ComposerAdapter.ItemType.STOCK_INFO,
        ComposerAdapter.ItemType.EXTERNAL_LINK_CREATOR,
        ComposerAdapter.ItemType.TITLE,
        ComposerAdapter.ItemType.COVER_CAROUSEL,
        ComposerAdapter.ItemType.COVER_CREATOR,
            -> null
    }
}

/**
 * Keeps only photos whose upload status is COMPLETE, dropping pending or failed ones. If none are
 * complete, the cover gets an empty list rather than null.
 */
fun FeedItem.toCoverBlock(): CoverBlock? {
    return (this as? ComposerSingleData)
        ?.let {
            val data = (it.viewData as PhotoBlockView.Data)
            CoverBlock(photosSizeM = data.photosSizeM.filter { photo -> photo.uploadStatus == UploadStatus.COMPLETE })
        }
}

/**
 * The cast targets a nullable type, so an item whose view data is null yields null. View data of
 * another class still throws.
 */
fun FeedItem.getPhotoCaption(): String? {
    return (this as? ComposerSingleData)
        ?.let {
            (it.viewData as TitleInputView.Data?)?.text
        }
}
