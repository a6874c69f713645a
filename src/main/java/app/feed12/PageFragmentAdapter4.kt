/*
 * Converts an article fragment between JSON and ArticleFragment, covering fourteen named fields
 * plus two spread fragments. Reading loops over the named fields, then reuses the reader for the
 * content fragment and the teaser-reaction fragment, in that order. Writing emits the named fields
 * in RESPONSE_NAMES order and ends with the same two spread adapters in the same order. A field
 * added to RESPONSE_NAMES needs a branch in the loop, a constructor argument and a write in b.
 */
package app.feed12

import app.schema.DateType
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.a_2
import app.coroutine.context.f_2
import r4.JsonReader
import r4.JsonWriter
import java.util.Calendar

object PageFragmentAdapter4 : a_2<ArticleFragment> {
  /**
   * Each position is the branch number used in the read loop. For example, "diamonds" is at index
   * 4, so that branch assigns diamonds.
   */
  private val RESPONSE_NAMES = listOf("__typename", "updated_time", "qualified_gauge", "qualifying", "diamonds", "comments", "diamond_transfers", "sponsor_review_article", "reaction", "auth", "allStat", "organicStat", "sponsorStat", "options")

  override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleFragment {
    // Every field starts null, so after the loop a field the input never named is still null and
    // reaches the fallback or the constructor as such.
    var typename: String? = null
    var updated_time: Calendar? = null
    var qualified_gauge: Double? = null
    var qualifying: Boolean? = null
    var diamonds: Int? = null
    var comments: ArticleFragment.Comments? = null
    var diamond_transfers: ArticleFragment.Diamond_transfers? = null
    var sponsor_review_article: ArticleFragment.Sponsor_review_article? = null
    var reaction: ArticleFragment.Reaction? = null
    var auth: ArticleFragment.Auth? = null
    var allStat: ArticleFragment.AllStat? = null
    var organicStat: ArticleFragment.OrganicStat? = null
    var sponsorStat: ArticleFragment.SponsorStat? = null
    var options: ArticleFragment.Options? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.a(reader, customScalarAdapters)
        // The adapter is not fixed here; it is whatever customScalarAdapters holds for
        // DateType.type, typed to Calendar. b uses the same lookup, so both directions agree.
        1 -> updated_time = customScalarAdapters.f<java.util.Calendar>(DateType.type).a(reader, customScalarAdapters)
        2 -> qualified_gauge = Adapters.j.a(reader, customScalarAdapters)
        3 -> qualifying = Adapters.l.a(reader, customScalarAdapters)
        4 -> diamonds = Adapters.IntAdapter.a(reader, customScalarAdapters)
        5 -> comments = Adapters.d(PaginationAdapter, false).a(reader, customScalarAdapters)
        6 -> diamond_transfers = Adapters.d(RangeAdapter24, false).a(reader, customScalarAdapters)
        // Fields read through an extra Adapters.b wrapper, sponsor_review_article through
        // sponsorStat, are passed to the constructor without a fallback, as are qualified_gauge
        // and qualifying.
        7 -> sponsor_review_article = Adapters.b(Adapters.d(StatusAdapter2, false)).a(reader, customScalarAdapters)
        8 -> reaction = Adapters.b(Adapters.c(TypenameFragmentAdapter6, true)).a(reader, customScalarAdapters)
        9 -> auth = Adapters.b(Adapters.d(PermissionsAdapter7, false)).a(reader, customScalarAdapters)
        10 -> allStat = Adapters.b(Adapters.d(MetricsAdapter, false)).a(reader, customScalarAdapters)
        11 -> organicStat = Adapters.b(Adapters.d(ImpressionReachAdapter, false)).a(reader, customScalarAdapters)
        12 -> sponsorStat = Adapters.b(Adapters.d(ImpressionReachAdapter3, false)).a(reader, customScalarAdapters)
        13 -> options = Adapters.d(MeldeTraAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // the spread fragments are read from the same object
    reader.m()
    // Each spread fragment gets its own reader.m() call before its adapter, so a further spread
    // fragment would need the same call placed ahead of it.
    val articleContentFragment = ArticleAdapter11.a(reader, customScalarAdapters)
    reader.m()
    val articleTeaserReactionFragment = IdReactionsAdapter.a(reader, customScalarAdapters)
    // Only __typename, updated_time, diamonds, comments, diamond_transfers and options go through
    // f_2.a. The other eight are passed as they stand and stay null when absent.
    return ArticleFragment(
        __typename = typename ?: f_2.a(reader, "__typename"),
        updated_time = updated_time ?: f_2.a(reader, "updated_time"),
        qualified_gauge = qualified_gauge,
        qualifying = qualifying,
        diamonds = diamonds ?: f_2.a(reader, "diamonds"),
        comments = comments ?: f_2.a(reader, "comments"),
        diamond_transfers = diamond_transfers ?: f_2.a(reader, "diamond_transfers"),
        sponsor_review_article = sponsor_review_article,
        reaction = reaction,
        auth = auth,
        allStat = allStat,
        organicStat = organicStat,
        sponsorStat = sponsorStat,
        options = options ?: f_2.a(reader, "options")
    , articleContentFragment = articleContentFragment, articleTeaserReactionFragment = articleTeaserReactionFragment)
  }

  /**
   * Writes every named field under its name, whether or not it is null. Each field goes through
   * the same adapter chain used to read it.
   */
  override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleFragment) {
    writer.p0("__typename")
    Adapters.StringAdapter.b(writer, customScalarAdapters, value.__typename)
    writer.p0("updated_time")
    customScalarAdapters.f<java.util.Calendar>(DateType.type).b(writer, customScalarAdapters, value.updated_time)
    writer.p0("qualified_gauge")
    Adapters.j.b(writer, customScalarAdapters, value.qualified_gauge)
    writer.p0("qualifying")
    Adapters.l.b(writer, customScalarAdapters, value.qualifying)
    writer.p0("diamonds")
    Adapters.IntAdapter.b(writer, customScalarAdapters, value.diamonds)
    writer.p0("comments")
    Adapters.d(PaginationAdapter, false).b(writer, customScalarAdapters, value.comments)
    writer.p0("diamond_transfers")
    Adapters.d(RangeAdapter24, false).b(writer, customScalarAdapters, value.diamond_transfers)
    writer.p0("sponsor_review_article")
    Adapters.b(Adapters.d(StatusAdapter2, false)).b(writer, customScalarAdapters, value.sponsor_review_article)
    writer.p0("reaction")
    Adapters.b(Adapters.c(TypenameFragmentAdapter6, true)).b(writer, customScalarAdapters, value.reaction)
    writer.p0("auth")
    Adapters.b(Adapters.d(PermissionsAdapter7, false)).b(writer, customScalarAdapters, value.auth)
    writer.p0("allStat")
    Adapters.b(Adapters.d(MetricsAdapter, false)).b(writer, customScalarAdapters, value.allStat)
    writer.p0("organicStat")
    Adapters.b(Adapters.d(ImpressionReachAdapter, false)).b(writer, customScalarAdapters, value.organicStat)
    writer.p0("sponsorStat")
    Adapters.b(Adapters.d(ImpressionReachAdapter3, false)).b(writer, customScalarAdapters, value.sponsorStat)
    writer.p0("options")
    Adapters.d(MeldeTraAdapter, false).b(writer, customScalarAdapters, value.options)
    // These two writes have no p0 call before them, so the spread fragments' fields land beside
    // the named ones, in the same order the read side expects.
    ArticleAdapter11.b(writer, customScalarAdapters, value.articleContentFragment)
    IdReactionsAdapter.b(writer, customScalarAdapters, value.articleTeaserReactionFragment)
  }
}
