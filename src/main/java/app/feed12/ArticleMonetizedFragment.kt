/*
 * Holds the data for one article as read from a response: its ids, type and status enums, the
 * creator, a teaser, and an optional attachment and investment. Several nested classes pair a
 * __typename with a reusable fragment such as AccountData, PhotoFragment or AudioFragment, so the
 * shared fragment data sits one level below its wrapper.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ArticleStatus
import app.schema.ArticleType

data class ArticleMonetizedFragment(
    val id: String,
    val stat_target: String,
    val type: ArticleType,
    val status: ArticleStatus,
    val creator: Creator,
    val teaser: Teaser,
    val attachment: Attachment?,
    val invest: Invest?,
) : ContextStatus.ContextStatusKey {
    data class Creator(
        val __typename: String,
        val accountFragment: AccountData
    )

    data class Teaser(
        val title: String?,
        val photo: Photo?
    )

    data class Photo(
        val id: String,
        val pixelate: String,
        val sizeM: SizeM
    )

    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    /**
     * Both implementations expose onArticleAttachmentAudio: ArticleAttachmentAudioAttachment
     * always has it, while OtherAttachment may carry null.
     */
    sealed interface Attachment {
        val onArticleAttachmentAudio: OnArticleAttachmentAudio?
    }

    data class Invest(
        val __typename: String,
        val articleInvestShortFragment: ArticleInvestShortFragment
    )

    data class OnArticleAttachmentAudio(
        val audio: Audio
    )

    data class Audio(
        val __typename: String,
        val audioFragment: AudioFragment
    )

    data class ArticleAttachmentAudioAttachment(
        val __typename: String,
        override val onArticleAttachmentAudio: OnArticleAttachmentAudio
    ) : Attachment

    data class OtherAttachment(
        val __typename: String,
        override val onArticleAttachmentAudio: OnArticleAttachmentAudio?
    ) : Attachment
}
