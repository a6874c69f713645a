/*
 * Holds one decoded attachment whose video part is required while audio and covers may be null,
 * and serves each part through the ArticleAttachmentFragment properties by returning the matching
 * private constructor value.
 */
package app.feed12

data class ArticleAttachmentVideoFragment(
    val typename: String,
    private val onArticleAttachmentVideo: ArticleAttachmentFragment.OnArticleAttachmentVideo,
    private val onArticleAttachmentAudio: ArticleAttachmentFragment.OnArticleAttachmentAudio?,
    private val onArticleAttachmentCovers: ArticleAttachmentFragment.OnArticleAttachmentCovers?,
) : ArticleAttachmentFragment {
    override val covers: ArticleAttachmentFragment.OnArticleAttachmentCovers?
        get() = onArticleAttachmentCovers

    override val audio: ArticleAttachmentFragment.OnArticleAttachmentAudio?
        get() = onArticleAttachmentAudio

    override val video: ArticleAttachmentFragment.OnArticleAttachmentVideo
        get() = onArticleAttachmentVideo

    /**
     * Replaces the data-class default text with this fixed prefix and a __typename label; equals,
     * hashCode and copy still come from the data class.
     */
    override fun toString(): String =
        "ArticleAttachmentVideoArticleAttachmentFragment(__typename=" + typename +
            ", onArticleAttachmentVideo=" + onArticleAttachmentVideo +
            ", onArticleAttachmentAudio=" + onArticleAttachmentAudio +
            ", onArticleAttachmentCovers=" + onArticleAttachmentCovers + ")"
}
