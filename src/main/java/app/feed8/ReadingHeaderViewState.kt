/*
 * Holds a title and two display flags for a reading header.
 */
package app.feed8

data class ReadingHeaderViewState(
    val title: String,
    val isMainArticleShow: Boolean,
    val showFollow: Boolean,
)
