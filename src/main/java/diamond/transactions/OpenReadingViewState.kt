/*
 * Holds the article to open after a tap, with a mutable isHandle flag that starts false.
 */
package diamond.transactions

data class OpenReadingViewState(
    var isHandle: Boolean = false,
    val articleId: String
)
