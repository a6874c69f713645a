/*
 * Holds one article preview as a tree of immutable value types, with the top-level class also
 * usable as a ContextStatus.ContextStatusKey. Nested types carry a __typename beside fragment
 * objects such as AccountData, PhotoFragment, AudioFragment and ArticleInvestShortFragment.
 * Attachment and Origin each have variants that differ only in which member is non-null, so
 * callers choose by a type check rather than by reading __typename.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.VideoStatus
import java.util.Calendar

/**
 * As a data class it gets equals and hashCode over all eighteen constructor properties, so two
 * previews that differ only in updated_time are unequal keys.
 */
data class ArticlePreviewFragment(
    val id: String,
    val stat_target: String,
    val type: ArticleType,
    val published_time: Calendar?,
    val updated_time: Calendar,
    val qualified_time: Calendar?,
    val status: ArticleStatus,
    val question: Question?,
    val auth: Auth?,
    val creator: Creator,
    val teaser: Teaser,
    val categories: Categories,
    val share: Share?,
    val attachment: Attachment?,
    val origin: Origin?,
    val bookmark: Bookmark?,
    val options: Options,
    val invest: Invest?
): ContextStatus.ContextStatusKey {

    data class Question(val id: String)
    
    data class Auth (
        val can_edit: Boolean,
        val can_delete: Boolean,
        val can_boost: Boolean,
        val can_analyze: Boolean,
    )
    
    data class Creator (val __typename: String, val accountFragment: AccountData)
    
    /**
     * Both title and photo may be absent, so a teaser can carry neither.
     */
    data class Teaser (val title: String?, val photo: Photo?)
    
    data class Photo (val id: String, val pixelate: String, val sizeM: SizeM)
    
    data class SizeM (val __typename: String, val photoFragment: PhotoFragment)

    /**
     * Category names sit at categories.range.data, and an empty list means no categories.
     */
    data class Categories(val range: Range)

    data class Range(
        val data: List<Data>
    )

    data class Data(
        val id: String,
        val name: String
    )

    data class Share (val url: String?)

    /**
     * Only the audio member is declared here, so video is reachable only after casting to a
     * concrete variant.
     */
    interface Attachment {
        val onArticleAttachmentAudio: OnArticleAttachmentAudio?
    }

    /**
     * In this variant both media members may be null.
     */
    data class OtherAttachment (
        val __typename: String,
        override val onArticleAttachmentAudio: OnArticleAttachmentAudio?,
        val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    ): Attachment
    
    /**
     * Here audio is guaranteed non-null while video stays optional.
     */
    data class ArticleAttachmentAudioAttachment (
        val __typename: String,
        override val onArticleAttachmentAudio: OnArticleAttachmentAudio,
        val onArticleAttachmentVideo: OnArticleAttachmentVideo?,
    ): Attachment
    
    /**
     * Here video is guaranteed non-null while audio stays optional.
     */
    data class ArticleAttachmentVideoAttachment (
        val __typename: String,
        override val onArticleAttachmentAudio: OnArticleAttachmentAudio?,
        val onArticleAttachmentVideo: OnArticleAttachmentVideo
    ): Attachment

    data class OnArticleAttachmentAudio (val audio: Audio)
    
    data class Audio (val __typename: String, val audioFragment: AudioFragment)

    data class OnArticleAttachmentVideo (val video: Video)

    data class Video(
        val id: String,
        val status: VideoStatus
    )

    /**
     * This interface has no members. The shared article is read only after matching
     * NorroVexArticleOrigin (non-null) or OtherOrigin (nullable).
     */
    interface Origin
    
    data class OtherOrigin (
        val __typename: String,
        val onNorroVexArticle: OnNorroVexArticle?
    ): Origin
    
    data class NorroVexArticleOrigin (
        val __typename: String,
        val onNorroVexArticle: OnNorroVexArticle
    ): Origin
    
    data class OnNorroVexArticle (
        val article: Article
    )
    
    data class Article (val id: String)
    
    data class Bookmark (
        val action: BookmarkAction,
    )

    /**
     * A null qualify_extend is a separate state from zero.
     */
    data class Options (val qualify_extend: Int?)

    data class Invest(val __typename: String, val articleInvestShortFragment: ArticleInvestShortFragment)
}
