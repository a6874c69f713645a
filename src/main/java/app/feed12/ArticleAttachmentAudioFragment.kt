/*
 * Implements the attachment interface for the case where the audio part is required, while the
 * video and cover parts stay optional. The three interface properties are getters that return the
 * constructor values unchanged. Equality and hashing cover the type name and all three parts.
 */
package app.feed12

class ArticleAttachmentAudioFragment(
    val typename: String,
    val onArticleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo?,
    val onArticleAttachmentAudio: ArticleAttachmentFragment.OnArticleAttachmentAudio,
    val onArticleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers?,
) : ArticleAttachmentFragment {
    /**
     * Each getter re-reads its constructor value, so there is no separate state that could drift
     * from the fields.
     */
    override val video get() = onArticleAttachmentVideo
    override val audio get() = onArticleAttachmentAudio
    override val covers get() = onArticleAttachmentCovers

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleAttachmentAudioFragment) return false
        if (typename != other.typename) return false
        if (onArticleAttachmentVideo != other.onArticleAttachmentVideo) return false
        if (onArticleAttachmentAudio != other.onArticleAttachmentAudio) return false
        if (onArticleAttachmentCovers != other.onArticleAttachmentCovers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (onArticleAttachmentVideo?.hashCode() ?: 0)
        // Has no null fallback because the audio part is non-null by its type.
        result = 31 * result + onArticleAttachmentAudio.hashCode()
        result = 31 * result + (onArticleAttachmentCovers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints under a label that differs from the class name and shows typename as __typename.
        return "ArticleAttachmentAudioArticleAttachmentFragment(" +
            "__typename=$typename, " +
            "onArticleAttachmentVideo=$onArticleAttachmentVideo, " +
            "onArticleAttachmentAudio=$onArticleAttachmentAudio, " +
            "onArticleAttachmentCovers=$onArticleAttachmentCovers)"
    }
}
