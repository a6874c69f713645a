/*
 * Maps the Series object of the series query to and from eight keyed fields: auth and seven
 * reaction entries. Reading loops over results matched against RESPONSE_NAMES and sends each one
 * to its own adapter. Writing emits the same eight keys in the same order with the same adapter
 * chains. No field is checked for presence, so a missing key leaves null and nothing is rejected.
 */
package app.graphql.adapter

import app.graphql3.SeriesLannoVelQuery

internal object ReactionsAdapter6 : n4.a_2<SeriesLannoVelQuery.Series> {
  /**
   * The when branches in the reader follow these positions, with "auth" at 0 and "got_idea" at 7,
   * so reordering this list without the branches would send values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("auth", "all", "like", "love", "haha",
      "wow", "sad", "got_idea")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SeriesLannoVelQuery.Series {
    var auth: SeriesLannoVelQuery.AuthInfo? = null
    var all: SeriesLannoVelQuery.AllReaction? = null
    var like: SeriesLannoVelQuery.LikeReaction? = null
    var love: SeriesLannoVelQuery.LoveReaction? = null
    var haha: SeriesLannoVelQuery.HahaReaction? = null
    var wow: SeriesLannoVelQuery.WowReaction? = null
    var sad: SeriesLannoVelQuery.SadReaction? = null
    var gotIdea: SeriesLannoVelQuery.GotIdeaReaction? = null
    while (true) {
      // For example, a result of 3 lands in love through CountHolderAdapter. Each adapter is
      // wrapped by n4.b_2.c with false and then n4.b_2.b, the same chain the writer uses.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> auth = n4.b_2.b(n4.b_2.c(CanAnalyzeAdapter3, false)).a(reader,
            customScalarAdapters)
        1 -> all = n4.b_2.b(n4.b_2.c(CountAdapter10, false)).a(reader,
            customScalarAdapters)
        2 -> like = n4.b_2.b(n4.b_2.c(CountAdapter16, false)).a(reader,
            customScalarAdapters)
        3 -> love = n4.b_2.b(n4.b_2.c(CountHolderAdapter, false)).a(reader,
            customScalarAdapters)
        4 -> haha = n4.b_2.b(n4.b_2.c(CountResultAdapter2, false)).a(reader,
            customScalarAdapters)
        5 -> wow = n4.b_2.b(n4.b_2.c(CountAdapter25, false)).a(reader,
            customScalarAdapters)
        6 -> sad = n4.b_2.b(n4.b_2.c(CountAdapter22, false)).a(reader,
            customScalarAdapters)
        7 -> gotIdea = n4.b_2.b(n4.b_2.c(CountAdapter12, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If no key is read, all eight fields are null and a Series is still returned.
    return SeriesLannoVelQuery.Series(
      auth = auth,
      all = all,
      like = like,
      love = love,
      haha = haha,
      wow = wow,
      sad = sad,
      gotIdea = gotIdea
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SeriesLannoVelQuery.Series,
  ) {
    // Each key is written whether or not its value is null, and the order here matches
    // RESPONSE_NAMES.
    writer.p0("auth")
    n4.b_2.b(n4.b_2.c(CanAnalyzeAdapter3, false)).b(writer, customScalarAdapters,
        value.auth)
    writer.p0("all")
    n4.b_2.b(n4.b_2.c(CountAdapter10, false)).b(writer, customScalarAdapters,
        value.all)
    writer.p0("like")
    n4.b_2.b(n4.b_2.c(CountAdapter16, false)).b(writer, customScalarAdapters,
        value.like)
    writer.p0("love")
    n4.b_2.b(n4.b_2.c(CountHolderAdapter, false)).b(writer, customScalarAdapters,
        value.love)
    writer.p0("haha")
    n4.b_2.b(n4.b_2.c(CountResultAdapter2, false)).b(writer, customScalarAdapters,
        value.haha)
    writer.p0("wow")
    n4.b_2.b(n4.b_2.c(CountAdapter25, false)).b(writer, customScalarAdapters,
        value.wow)
    writer.p0("sad")
    n4.b_2.b(n4.b_2.c(CountAdapter22, false)).b(writer, customScalarAdapters,
        value.sad)
    // The key is "got_idea" while the property is gotIdea, so both names must change together.
    writer.p0("got_idea")
    n4.b_2.b(n4.b_2.c(CountAdapter12, false)).b(writer, customScalarAdapters,
        value.gotIdea)
  }
}
