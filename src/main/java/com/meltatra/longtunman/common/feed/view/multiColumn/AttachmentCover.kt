package com.meltatra.longtunman.common.feed.view.multiColumn

import android.net.Uri
import app.feed12.ArticleAttachmentFragment
import app.feed12.ArticleBlocksFragment
import app.feed12.BlockExternalLinkFragment
import app.feed12.BlockPhotosBlockFragment
import com.branotix.util.photo.PhotoInfo

/** The attachment's first cover photo at its M size; null when it carries no covers. */
fun ArticleAttachmentFragment.toPhotoInfo(): PhotoInfo? =
    covers?.covers?.range?.data?.firstOrNull()?.let { cover ->
        val size = cover.sizeM.photoFragment
        PhotoInfo(cover.id, Uri.parse(size.src), cover.pixelate, size.width, size.height)
    }

/** A card's cover: its first photo and how many photos it holds (more than one makes a carousel). */
data class PhotoCarouselContent(val photo: PhotoInfo?, val photoCount: Int)

/** The attachment's covers as a card cover; null when it carries no covers. */
fun toPhotoCarouselContent(attachment: ArticleAttachmentFragment): PhotoCarouselContent? =
    attachment.covers?.covers?.let { PhotoCarouselContent(attachment.toPhotoInfo(), it.count) }

/**
 * The body's first media block as a card cover: a photos block gives its first photo and its photo
 * count, an external link its link photo; null when the body has no media block.
 */
fun ArticleBlocksFragment.findFirstMediaBlock(): PhotoCarouselContent? =
    allBlocks.data.firstNotNullOfOrNull { block ->
        when (val fragment = block.blockFragment) {
            is BlockPhotosBlockFragment -> fragment.onBlockPhotos.photos.let { photos ->
                PhotoCarouselContent(
                    photos.range.data.firstOrNull()?.let {
                        val size = it.sizeM.photoFragment
                        PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
                    },
                    photos.count,
                )
            }
            is BlockExternalLinkFragment -> fragment.onBlockExternalLink.externalLink.externalLinkFragment.photo.let {
                val size = it.sizeM.photoFragment
                PhotoCarouselContent(PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height), 1)
            }
            else -> null
        }
    }
