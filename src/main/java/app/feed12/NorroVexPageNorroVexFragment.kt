package app.feed12

/**
 * NorroVexFragment case whose page part is non-null. The other type-specific parts may be null.
 */
data class NorroVexPageNorroVexFragment(
  val __typename: String,
  override val stat_target: String,
  override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle?,

  val onNorroVexPage: NorroVexFragment2.OnNorroVexPage,

  val onNorroVexUser: NorroVexFragment2.OnNorroVexUser?,

  val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries?,

  val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion?,
) : NorroVexFragment2
