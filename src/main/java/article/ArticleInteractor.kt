package article

import app.schema.ArticleType
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.post.util.InvestData

/** What an article's options menu asks of its screen: open, edit, publish, schedule or delete the article. */
interface ArticleInteractor {
	fun openPreview(articleId: String, mode: PreviewMode)

	fun openEditor(articleId: String, type: ArticleType, questionId: String?, investData: InvestData?)

	fun postNow(articleId: String, authorId: String, authorType: AuthorType)

	fun openSchedule(articleId: String, authorId: String, authorType: AuthorType)

	fun deleteArticle(articleId: String, authorId: String? = null, authorType: AuthorType? = null, isSponsoring: Boolean = false)
}
