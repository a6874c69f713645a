/*
 * Wraps an ArticlePreviewFragment, reading its id, type, creator, publish time, teaser, first
 * category and status once at construction; only source, postId, hasLocation, verified and stats
 * are public.
 */
package app.post

import app.account4.toAccountModel
import app.feed12.ArticlePreviewFragment
import app.schema.ArticleStatus
import app.schema.Author
import java.util.Calendar

class PostSummary(data: ArticlePreviewFragment) {

    val source: ArticlePreviewFragment = data
    val postId: String = data.id
    private val category: Author = data.type
    private val authorId: String = data.creator.account.toAccountModel().id
    private val createdAt: Calendar = data.publishedTime
    private val title: String = data.teaser.title
    private val avatarUrl: String? = data.teaser.photo?.sizeM?.photoFragment?.src
    private val coverUrl: String? = data.categories.connection.items.firstOrNull()?.name
    val hasLocation: Boolean = data.origin != null
    /**
     * False when auth is null; otherwise it takes canBoost.
     */
    val verified: Boolean = data.auth?.canBoost ?: false
    val stats: ArticleStatus = data.status

}
