package app.feed12

/**
 * Here onNorroVexUser is never null, while the other four inline fragments may each be null.
 */
public data class NorroVexUserNorroVexFragment(
  public val __typename: String,
  public override val stat_target: String,
  public override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle?,
  public val onNorroVexPage: NorroVexFragment2.OnNorroVexPage?,
  public val onNorroVexUser: NorroVexFragment2.OnNorroVexUser,
  public val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries?,
  public val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion?,
) : NorroVexFragment2
