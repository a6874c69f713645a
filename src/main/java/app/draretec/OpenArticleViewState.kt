/*
 * Request to open one article; isHandle starts false and can be changed.
 */
package app.draretec

data class OpenArticleViewState(
    var isHandle: Boolean = false,
    val articleId: String
)
