/*
 * Pairs an id with a cursor index as one immutable value.
 */
package app.article.composer

data class CursorViewState(
    val id: String,
    val cursorIndex: Int
)
