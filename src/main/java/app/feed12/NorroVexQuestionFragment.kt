package app.feed12

/**
 * Only onNorroVexQuestion is required. The other share origin parts are nullable and may all be
 * null for this type.
 */
data class NorroVexQuestionFragment(
        val __typename: String,
        override val stat_target: String,
        override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle?,
        val onNorroVexPage: NorroVexFragment2.OnNorroVexPage?,
        val onNorroVexUser: NorroVexFragment2.OnNorroVexUser?,
        val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries?,
        val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion
) : NorroVexFragment2 {
    override fun toString(): String =
            "NorroVexQuestionNorroVexFragment(__typename=${__typename}, stat_target=$stat_target, onNorroVexArticle=$onNorroVexArticle, onNorroVexPage=$onNorroVexPage, onNorroVexUser=$onNorroVexUser, onNorroVexSeries=$onNorroVexSeries, onNorroVexQuestion=$onNorroVexQuestion)"
}
