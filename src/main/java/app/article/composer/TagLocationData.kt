/*
 * Wraps a single location id, which may be null.
 */
package app.article.composer

data class TagLocationData(
    val locationId: String?
)
