package app.feed12

import app.adapter2.ScalarAdapter12
import app.schema.InvestSecurityArticleSentiment
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.a_2
import app.coroutine.context.f_2
import r4.JsonReader
import r4.JsonWriter

object InvestFragmentAdapter2 : a_2<ArticleContentFragment.Invest2> {
  /**
   * Each entry's position is the index the when branches match on, so reordering this list means
   * renumbering the branches.
   */
  private val RESPONSE_NAMES = listOf("__typename", "invest_security", "invest_sentiment")

  override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Invest2 {
    var typename: String? = null
    var investSecurity: ArticleContentFragment.InvestSecurity? = null
    var investSentiment: InvestSecurityArticleSentiment? = null
    // A repeated key overwrites the earlier value. Any index outside 0..2 ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.a(reader, customScalarAdapters)
        1 -> investSecurity = Adapters.c(InvestSecurityAdapter9, true).a(reader, customScalarAdapters)
        2 -> investSentiment = ScalarAdapter12.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // the spread fragment is read from the same object
    reader.m()
    val investFinancialsFragment = FinancialsAdapter.a(reader, customScalarAdapters)
    // All three fields are non-null in Invest2, so any still null here falls back to f_2.a with
    // its response name.
    return ArticleContentFragment.Invest2(
        typename = typename ?: f_2.a(reader, "__typename"),
        investSecurity = investSecurity ?: f_2.a(reader, "invest_security"),
        investSentiment = investSentiment ?: f_2.a(reader, "invest_sentiment")
    , investFinancialsFragment = investFinancialsFragment)
  }

  override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Invest2) {
    writer.p0("__typename")
    Adapters.StringAdapter.b(writer, customScalarAdapters, value.__typename)
    writer.p0("invest_security")
    Adapters.c(InvestSecurityAdapter9, true).b(writer, customScalarAdapters, value.investSecurity)
    writer.p0("invest_sentiment")
    ScalarAdapter12.b(writer, customScalarAdapters, value.investSentiment)
    // No field name is written before this call, so the fragment's fields go into the same object
    // as the three above.
    FinancialsAdapter.b(writer, customScalarAdapters, value.investFinancialsFragment)
  }
}
