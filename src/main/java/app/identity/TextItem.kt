/*
 * An open holder for an id, an Int text and optional raw text.
 */
package app.identity

open class TextItem(
    open val id: String,
    open val text: Int,
    open val rawText: String? = null)
