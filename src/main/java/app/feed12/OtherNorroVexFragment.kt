/*
 * Holds a typename, a stat_target and five optional per-type parts. Of these, stat_target and
 * onNorroVexArticle implement NorroVexFragment2.
 */
package app.feed12

data class OtherNorroVexFragment(
    val __typename: String,
    override val stat_target: String,
    override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle?,
    val onNorroVexPage: NorroVexFragment2.OnNorroVexPage?,
    val onNorroVexUser: NorroVexFragment2.OnNorroVexUser?,
    val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries?,
    val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion?
): NorroVexFragment2
