package app.feed12

/**
 * The three private parts are exposed through ArticleAttachmentFragment. video is always present,
 * while audio and covers may be null. Equality still includes the private fields.
 */
data class ArticleAttachmentVideoFragment(
    val typename: String,
    private val onArticleAttachmentVideo: ArticleAttachmentVideoFragment,
    private val onArticleAttachmentAudio: ArticleAttachmentAudioFragment?,
    private val onArticleAttachmentCovers: ArticleAttachmentCovers?,
) : ArticleAttachmentFragment {
    override val covers: ArticleAttachmentCovers?
        get() = onArticleAttachmentCovers

    override val audio: ArticleAttachmentAudioFragment?
        get() = onArticleAttachmentAudio

    override val video: ArticleAttachmentVideoFragment
        get() = onArticleAttachmentVideo

    override fun toString(): String =
        "ArticleAttachmentVideoArticleAttachmentFragment(__typename=" + typename +
            ", onArticleAttachmentVideo=" + onArticleAttachmentVideo +
            ", onArticleAttachmentAudio=" + onArticleAttachmentAudio +
            ", onArticleAttachmentCovers=" + onArticleAttachmentCovers + ")"
}
