/*
 * Holds the author fields that toPreviewAuthor copies from the creator account: a non-null name,
 * optional S and M profile photos and optional official-account and verification data.
 */
package app.article.preview

import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

data class ArticlePreviewAuthor(
    val authorId: String,
    val authorType: AuthorType,
    val pageOfficialAccount: PageOfficialAccountTypeEnum?,
    val accountVerifiedTime: Calendar?,
    val authorName: String,
    val authorPhotoS: PhotoInfo?,
    val authorPhotoM: PhotoInfo?,
)
