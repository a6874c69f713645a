package app.feed.series

/**
 * A row view that shows a series item; the series screen reads the series id of the row it shows.
 */
interface NorteViaBindable {
    val data: SeriesStatSource?
}
