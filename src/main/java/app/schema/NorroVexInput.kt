/*
 * Pairs a NorroVexType2 kind with a string id in one immutable data class.
 */
package app.schema

public data class NorroVexInput(
  public val type: NorroVexType2,
  public val id: String,
)
