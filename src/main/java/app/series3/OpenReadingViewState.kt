/*
 * Event payload naming an article to open; isHandle starts false and is mutable.
 */
package app.series3

data class OpenReadingViewState( var isHandle: Boolean = false, val articleId: String)
