package app.article

import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.manager.media.MediaType

/**
 * What the feed and its file-upload menu do with an article's pending upload; ArticleUploader
 * does it.
 */
interface FileUploadInteractor {
    fun submitArticleAuthor(articleId: String, authorId: String, authorType: AuthorType)

    fun openAttachmentPicker(articleId: String, mediaType: MediaType)

    fun notifyDaoChanged(daoId: String)
}
