package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.CallToAction

interface Block2 : ContextStatus.Key {
    val id: String
    fun isSelectable(): Boolean
    fun asParagraph(): Block2.ParagraphBlock2?

    data class ExternalLinkBlock2(
        val cta: CallToAction,
        val externalLink: ExternalLink,
    ) {
        // Every class in this file overrides toString, so logs show these printed names rather
        // than the Kotlin class names. equals, hashCode and copy still come from the data class.
        override fun toString(): String = "OnBlockExternalLink(cta=$cta, external_link=$externalLink)"
    }

    data class ListingBlock(
        val prefix: String,
        val contents: List<String>,
        val comments: ListingComments,
        val teaserReactions: ListingTeaserReactions,
    ) {
        override fun toString(): String =
            "OnBlockListing(prefix=$prefix, contents=$contents, comments=$comments, teaser_reactions=$teaserReactions)"
    }

    data class ParagraphBlock2(
        val content: String,
        val comments: ParagraphComments,
        val teaserReactions: ParagraphTeaserReactions,
    ) {
        override fun toString(): String =
            "OnBlockParagraph(content=$content, comments=$comments, teaser_reactions=$teaserReactions)"
    }

    data class PhotosBlock2(
        val caption: String?,
        val photos: Photos,
    ) {
        /**
         * A missing caption prints as caption=null.
         */
        override fun toString(): String = "OnBlockPhotos(caption=$caption, photos=$photos)"
    }

    data class QuoteBlock(
        val content: String,
        val comments: QuoteComments,
        val teaserReactions: QuoteTeaserReactions,
        val speaker: String?,
    ) {
        override fun toString(): String =
            "OnBlockQuote(content=$content, comments=$comments, teaser_reactions=$teaserReactions, speaker=$speaker)"
    }

    /**
     * SeparatorBlock2 does not implement Block2, so this id is its own property and does not
     * override Block2.id.
     */
    data class SeparatorBlock2(
        val id: String
    ) {
        override fun toString(): String = "OnBlockSeparator(id=$id)"
    }

    /**
     * ListingComments, QuoteComments and ParagraphComments hold the same field but are distinct
     * types, so ListingComments(3) never equals QuoteComments(3).
     */
    data class ListingComments(
        val countTotal: Int,
    ) {
        /**
         * Prints as Comments1. QuoteComments prints as Comments2 and ParagraphComments as
         * Comments, so search logs by these names.
         */
        override fun toString(): String = "Comments1(count_total=$countTotal)"
    }

    data class QuoteComments(
        val countTotal: Int,
    ) {
        override fun toString(): String = "Comments2(count_total=$countTotal)"
    }

    data class ParagraphComments(
        val countTotal: Int,
    ) {
        override fun toString(): String = "Comments(count_total=$countTotal)"
    }

    data class Image(
        val id: String,
        val pixelate: String,
        val sizeM: Photos.Range.SizeM,
        val sizeFullscreen: Photos.Range.SizeFullscreen,
    ) {
        /**
         * Prints as Data, not Image.
         */
        override fun toString(): String =
            "Data(id=$id, pixelate=$pixelate, sizeM=$sizeM, sizeFullscreen=$sizeFullscreen)"
    }

    data class ExternalLink(
        val typename: String,
        val externalLinkFragment: app.feed12.ExternalLink,
    ) {
        /**
         * typename prints under the key __typename, here and in the other typename holders.
         */
        override fun toString(): String =
            "External_link(__typename=$typename, externalLinkFragment=$externalLinkFragment)"
    }

    /**
     * count is stored apart from range.data, and nothing here keeps count equal to
     * range.data.size.
     */
    data class Photos(
        val count: Int,
        val range: Range,
    ) {
        override fun toString(): String = "Photos(count=$count, range=$range)"

        data class Range(
            val data: List<Image>,
        ) {
            override fun toString(): String = "Range(data=$data)"

            data class SizeM(
                val typename: String,
                val photoFragment: PhotoFragment,
            ) {
                override fun toString(): String = "SizeM(__typename=$typename, photoFragment=$photoFragment)"
            }

            data class SizeFullscreen(
                val typename: String,
                val photoFragment: PhotoFragment,
            ) {
                override fun toString(): String =
                    "SizeFullscreen(__typename=$typename, photoFragment=$photoFragment)"
            }
        }
    }

    data class ListingTeaserReactions(
        val typename: String,
        val teaserReactionFragment: TeaserReactionFragment,
    ) {
        override fun toString(): String =
            "Teaser_reactions1(__typename=$typename, teaserReactionFragment=$teaserReactionFragment)"
    }

    data class QuoteTeaserReactions(
        val typename: String,
        val teaserReactionFragment: TeaserReactionFragment,
    ) {
        override fun toString(): String =
            "Teaser_reactions2(__typename=$typename, teaserReactionFragment=$teaserReactionFragment)"
    }

    data class ParagraphTeaserReactions(
        val typename: String,
        val teaserReactionFragment: TeaserReactionFragment,
    ) {
        override fun toString(): String =
            "Teaser_reactions(__typename=$typename, teaserReactionFragment=$teaserReactionFragment)"
    }
}
