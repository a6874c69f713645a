/*
 * Data holder pairing a target string with a BookmarkAction value.
 */
package app.schema

data class BookmarkInput(
	val target : String,
	val action : BookmarkAction
	 
)
