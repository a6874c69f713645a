package app.feed12

/**
 * Only onNorroVexSeries is non-nullable among the variants; the other on* fields may be null,
 * while typename and statTarget are always present.
 */
data class NorroVexSeriesFragment(
    val typename: String,
    override val stat_target: String,
    override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle?,
    val onNorroVexPage: NorroVexFragment2.OnNorroVexPage?,
    val onNorroVexUser: NorroVexFragment2.OnNorroVexUser?,
    val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries,
    val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion?,
) : NorroVexFragment2 {

    // Text form uses the GraphQL fragment and field names.
    override fun toString(): String =
        "NorroVexSeriesNorroVexFragment(__typename=$typename, stat_target=$stat_target" +
            ", onNorroVexArticle=$onNorroVexArticle, onNorroVexPage=$onNorroVexPage" +
            ", onNorroVexUser=$onNorroVexUser, onNorroVexSeries=$onNorroVexSeries" +
            ", onNorroVexQuestion=$onNorroVexQuestion)"
}
