package app.feed.series

/**
 * The data of a feed row that stands for a series: the series screen reads its id for its stats.
 */
interface SeriesStatSource {
    val seriesId: String?
}
