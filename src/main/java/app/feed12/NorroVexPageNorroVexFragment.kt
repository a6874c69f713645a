package app.feed12

/**
 * NorroVexFragment case whose page part is non-null. The other type-specific parts may be null.
 */
data class NorroVexPageNorroVexFragment(
  val __typename: String,
  val stat_target: String,
  override val onNorroVexArticle: NorroVexFragment.NorroVexArticle?,

  val onNorroVexPage: NorroVexFragment.NorroVexPage,

  val onNorroVexUser: NorroVexFragment.NorroVexUser?,

  val onNorroVexSeries: NorroVexFragment.NorroVexSeries?,

  val onNorroVexQuestion: NorroVexFragment.NorroVexQuestion?,
) : NorroVexFragment
