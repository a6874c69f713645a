package app.feed12

/**
 * Only onNorroVexSeries is non-nullable among the variants; the other on* fields may be null,
 * while typename and statTarget are always present.
 */
data class NorroVexSeriesFragment(
    val typename: String,
    val statTarget: String,
    override val onNorroVexArticle: NorroVexFragment.OnNorroVexArticle?,
    val onNorroVexPage: NorroVexFragment.OnNorroVexPage?,
    val onNorroVexUser: NorroVexFragment.OnNorroVexUser?,
    val onNorroVexSeries: NorroVexFragment.OnNorroVexSeries,
    val onNorroVexQuestion: NorroVexFragment.OnNorroVexQuestion?,
) : NorroVexFragment {

    // Text form uses the GraphQL fragment and field names.
    override fun toString(): String =
        "NorroVexSeriesNorroVexFragment(__typename=$typename, stat_target=$statTarget" +
            ", onNorroVexArticle=$onNorroVexArticle, onNorroVexPage=$onNorroVexPage" +
            ", onNorroVexUser=$onNorroVexUser, onNorroVexSeries=$onNorroVexSeries" +
            ", onNorroVexQuestion=$onNorroVexQuestion)"
}
