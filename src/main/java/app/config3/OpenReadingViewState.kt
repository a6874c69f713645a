/*
 * Holds the article and page ids to open, with a mutable isHandle flag.
 */
package app.config3

data class OpenReadingViewState(
    var isHandle: Boolean = false,
    val articleId: String,
    val pageId: String,
)
