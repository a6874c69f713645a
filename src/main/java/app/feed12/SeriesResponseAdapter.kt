/*
 * Converts FeedQueryData.OnFeedItemNorteVia to and from "serieses" and "see_more". The series list
 * goes through StatTargetAdapter2 wrapped in three n4.b_2 calls, built the same way in b and a,
 * while see_more goes through n4.b_2.f. Reading fills each field by its index, then calls n4.f_2.a
 * for whichever is still null.
 */
package app.feed12

object SeriesResponseAdapter : n4.a_2<FeedQueryData.OnFeedItemNorteVia> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemNorteVia) {
    writer.p0("serieses")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(StatTargetAdapter2, true))).b(writer,customScalarAdapters, value.serieses)
    writer.p0("see_more")
    n4.b_2.f.b(writer,customScalarAdapters, value.see_more)
    return
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemNorteVia {

    var serieses : List<FeedQueryData.Seriese?>? = null
    var seeMore : Boolean? = null
    while (true){
      when(reader.a1(RESPONSE_NAMES)){
        0 -> serieses = n4.b_2.a(n4.b_2.b(n4.b_2.c(StatTargetAdapter2, true))).a(reader,customScalarAdapters)
        1 -> seeMore = n4.b_2.f.a(reader,customScalarAdapters)
        else ->break
      }
    }


    if(serieses == null){
      n4.f_2.a(reader,"serieses")
    }
    if(seeMore == null){
      n4.f_2.a(reader,"see_more")
    }

    // Both values are forced non-null with !! after the checks above.
    return FeedQueryData.OnFeedItemNorteVia(serieses!!,seeMore!!)
  }

  private val RESPONSE_NAMES = listOf("serieses", "see_more")
}
