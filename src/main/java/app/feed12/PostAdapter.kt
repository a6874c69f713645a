/*
 * Converts ArticleStatsFragment to and from JSON. accept writes twenty-six keys in the same order
 * as FIELD_NAMES. It then lets IdReactionsAdapter and ReactionPayloadAdapter write their fragments
 * to the same writer, with no key before either one. resolve reads the keys into one local per
 * field, hands the reader to the two fragment adapters in the same order, and builds the record
 * from the locals. Nested objects, scalars and dates are each handed to an adapter chosen per key,
 * and the two methods must use the same chain for every key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.ArticleType
import app.schema.DateType
import app.adapter2.MenuScalarAdapter
import app.util.AbstractQueueBase
import java.util.Calendar
import r4.JsonReader
import r4.JsonWriter

object PostAdapter : Resolver<ArticleStatsFragment> {
 override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
     value: ArticleStatsFragment) {
  writer.p0("__typename")
  Adapters.a.accept(writer, customScalarAdapters, value.__typename)
  writer.p0("id")
  Adapters.a.accept(writer, customScalarAdapters, value.id)
  // All three date keys (published_time, qualified_time and qualifying_until) build the same
  // expression from DateType.type and customScalarAdapters on every call. A change to date
  // handling has to be made in all six places: three here and three in resolve.
  writer.p0("published_time")
  Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).accept(writer, customScalarAdapters,
      value.published_time)
  writer.p0("qualified_time")
  Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).accept(writer, customScalarAdapters,
      value.qualified_time)
  // qualify_banned, qualifying and qualified_gauge are held as String, Boolean and Double, per the
  // matching locals in resolve, and each adapter letter here must match the one used there.
  writer.p0("qualify_banned")
  Adapters.i.accept(writer, customScalarAdapters, value.qualify_banned)
  writer.p0("qualifying")
  Adapters.l.accept(writer, customScalarAdapters, value.qualifying)
  writer.p0("qualified_gauge")
  Adapters.j.accept(writer, customScalarAdapters, value.qualified_gauge)
  writer.p0("type")
  // The article type goes through MenuScalarAdapter, with writeValue here and resolve on the way
  // back, which yields an ArticleType.
  MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
  writer.p0("question")
  // question and auth are optional objects, each using Adapters.b around Adapters.d; resolve
  // leaves them null when absent.
  Adapters.b(Adapters.d(IdOnlyAdapter3)).accept(writer, customScalarAdapters,
      value.question)
  writer.p0("auth")
  Adapters.b(Adapters.d(CapabilitiesAdapter2)).accept(writer, customScalarAdapters,
      value.auth)
  writer.p0("categories")
  // categories, reactions, comments, diamond_transfers, teaser and options use Adapters.d without
  // Adapters.b, and all six are required when resolving.
  Adapters.d(RangeAdapter20).accept(writer, customScalarAdapters, value.categories)
  writer.p0("creator")
  // creator, origin, attachment and invest use Adapters.c with true, while most other nested
  // objects use Adapters.d. The same wrapper and flag must appear in resolve for each key.
  Adapters.c(ItemTypeAdapter, true).accept(writer, customScalarAdapters, value.creator)
  writer.p0("reactions")
  Adapters.d(CountDataAdapter2).accept(writer, customScalarAdapters, value.reactions)
  writer.p0("diamonds")
  // diamonds and bookmark_count are plain Int values written with IntAdapter, and both are
  // required on read.
  Adapters.IntAdapter.accept(writer, customScalarAdapters, value.diamonds)
  writer.p0("bookmark_count")
  Adapters.IntAdapter.accept(writer, customScalarAdapters, value.bookmark_count)
  writer.p0("comments")
  Adapters.d(CountTotalAdapter4).accept(writer, customScalarAdapters, value.comments)
  writer.p0("diamond_transfers")
  Adapters.d(CountAdapter25).accept(writer, customScalarAdapters,
      value.diamond_transfers)
  writer.p0("allStat")
  // The three stat blocks share one wrapper shape, Adapters.b around Adapters.d, each with its own
  // adapter: AdStatsAdapter, ImpressionReachAdapter2 and ReachAdapter. All three are optional.
  Adapters.b(Adapters.d(AdStatsAdapter)).accept(writer, customScalarAdapters,
      value.allStat)
  writer.p0("organicStat")
  Adapters.b(Adapters.d(ImpressionReachAdapter2)).accept(writer, customScalarAdapters,
      value.organicStat)
  writer.p0("sponsorStat")
  Adapters.b(Adapters.d(ReachAdapter)).accept(writer, customScalarAdapters,
      value.sponsorStat)
  writer.p0("teaser")
  Adapters.d(PhotoTitleAdapter).accept(writer, customScalarAdapters, value.teaser)
  writer.p0("origin")
  Adapters.b(Adapters.c(NorroVexUnionAdapter,
      true)).accept(writer, customScalarAdapters, value.origin)
  writer.p0("attachment")
  Adapters.b(Adapters.c(AttachmentAdapter3,
      true)).accept(writer, customScalarAdapters, value.attachment)
  writer.p0("options")
  Adapters.d(MeldeTraAdapter2).accept(writer, customScalarAdapters, value.options)
  writer.p0("qualifying_until")
  Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).accept(writer, customScalarAdapters,
      value.qualifying_until)
  writer.p0("invest")
  Adapters.b(Adapters.c(TypenameWrapperAdapter19,
      true)).accept(writer, customScalarAdapters, value.invest)
  // IdReactionsAdapter must stay ahead of ReactionPayloadAdapter, because resolve reads the
  // fragments in that order after the key loop.
  IdReactionsAdapter.toJson(writer, customScalarAdapters, value.articleTeaserReactionFragment)
  ReactionPayloadAdapter.writeReactionPayload(writer, customScalarAdapters, value.articleReactionFragment)
 }

 override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
     ArticleStatsFragment {
  // There is one nullable local per key, each starting at null, so a key missing from the input
  // leaves its local null until the required-key checks below.
  var typename: String? = null
  var id: String? = null
  var published_time: Calendar? = null
  var qualified_time: Calendar? = null
  var qualify_banned: String? = null
  var qualifying: Boolean? = null
  var qualified_gauge: Double? = null
  var type: ArticleType? = null
  var question: ArticleStatsFragment.Question? = null
  var auth: ArticleStatsFragment.Auth? = null
  var categories: ArticleStatsFragment.Categories? = null
  var creator: ArticleStatsFragment.Creator? = null
  var reactions: ArticleStatsFragment.Reactions? = null
  var diamonds: Int? = null
  var bookmark_count: Int? = null
  var comments: ArticleStatsFragment.Comments? = null
  var diamond_transfers: ArticleStatsFragment.Diamond_transfers? = null
  var allStat: ArticleStatsFragment.AllStat? = null
  var organicStat: ArticleStatsFragment.OrganicStat? = null
  var sponsorStat: ArticleStatsFragment.SponsorStat? = null
  var teaser: ArticleStatsFragment.Teaser? = null
  var origin: ArticleStatsFragment.Origin? = null
  var attachment: ArticleStatsFragment.Attachment? = null
  var options: ArticleStatsFragment.Options? = null
  var qualifying_until: Calendar? = null
  var invest: ArticleStatsFragment.Invest? = null
  while (true) {
   // Branch numbers are positions in FIELD_NAMES, from 0 for __typename through 25 for invest; for
   // example, branch 14 is bookmark_count, the fifteenth name. Any other result breaks out of the
   // loop.
   when (reader.a1(FIELD_NAMES)) {
    // __typename and id both use Adapters.a, the same adapter accept writes them with.
    0 -> typename = Adapters.a.resolve(reader, customScalarAdapters)
    1 -> id = Adapters.a.resolve(reader, customScalarAdapters)
    2 -> published_time =
        Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
    3 -> qualified_time =
        Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
    4 -> qualify_banned = Adapters.i.resolve(reader, customScalarAdapters)
    5 -> qualifying = Adapters.l.resolve(reader, customScalarAdapters)
    6 -> qualified_gauge = Adapters.j.resolve(reader, customScalarAdapters)
    7 -> type = MenuScalarAdapter.resolve(reader, customScalarAdapters)
    8 -> question =
        Adapters.b(Adapters.d(IdOnlyAdapter3)).resolve(reader, customScalarAdapters)
    9 -> auth =
        Adapters.b(Adapters.d(CapabilitiesAdapter2)).resolve(reader, customScalarAdapters)
    10 -> categories = Adapters.d(RangeAdapter20).resolve(reader, customScalarAdapters)
    11 -> creator = Adapters.c(ItemTypeAdapter, true).resolve(reader, customScalarAdapters)
    12 -> reactions = Adapters.d(CountDataAdapter2).resolve(reader, customScalarAdapters)
    13 -> diamonds = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
    14 -> bookmark_count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
    15 -> comments = Adapters.d(CountTotalAdapter4).resolve(reader, customScalarAdapters)
    16 -> diamond_transfers =
        Adapters.d(CountAdapter25).resolve(reader, customScalarAdapters)
    17 -> allStat =
        Adapters.b(Adapters.d(AdStatsAdapter)).resolve(reader, customScalarAdapters)
    18 -> organicStat =
        Adapters.b(Adapters.d(ImpressionReachAdapter2)).resolve(reader, customScalarAdapters)
    19 -> sponsorStat =
        Adapters.b(Adapters.d(ReachAdapter)).resolve(reader, customScalarAdapters)
    20 -> teaser = Adapters.d(PhotoTitleAdapter).resolve(reader, customScalarAdapters)
    // origin, attachment and invest stay null when missing, unlike creator, which uses the
    // Adapters.c form without Adapters.b and is required.
    21 -> origin =
        Adapters.b(Adapters.c(NorroVexUnionAdapter, true)).resolve(reader, customScalarAdapters)
    22 -> attachment =
        Adapters.b(Adapters.c(AttachmentAdapter3,
            true)).resolve(reader, customScalarAdapters)
    23 -> options = Adapters.d(MeldeTraAdapter2).resolve(reader, customScalarAdapters)
    24 -> qualifying_until =
        Adapters.b(customScalarAdapters.f<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
    25 -> invest =
        Adapters.b(Adapters.c(TypenameWrapperAdapter19,
            true)).resolve(reader, customScalarAdapters)
    else -> break
   }
  }
  // reader.m() is called once before each fragment read; keep each call next to its read if the
  // fragments are reordered.
  reader.m()
  val articleTeaserReactionFragment = IdReactionsAdapter.resolve(reader, customScalarAdapters)
  reader.m()
  val articleReactionFragment = ReactionPayloadAdapter.resolve(reader, customScalarAdapters)
  // Twelve keys are required: __typename, id, type, categories, creator, reactions, diamonds,
  // bookmark_count, comments, diamond_transfers, teaser and options. A null in any of them fails
  // the whole fragment, and the failure names the JSON key, such as "bookmark_count" rather than
  // bookmark_count. The other fourteen fields stay null when absent.
  return ArticleStatsFragment(
   __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
   id = id ?: CoroutineFailures.fail(reader, "id"),
   published_time = published_time,
   qualified_time = qualified_time,
   qualify_banned = qualify_banned,
   qualifying = qualifying,
   qualified_gauge = qualified_gauge,
   type = type ?: CoroutineFailures.fail(reader, "type"),
   question = question,
   auth = auth,
   categories = categories ?: CoroutineFailures.fail(reader, "categories"),
   creator = creator ?: CoroutineFailures.fail(reader, "creator"),
   reactions = reactions ?: CoroutineFailures.fail(reader, "reactions"),
   diamonds = diamonds ?: CoroutineFailures.fail(reader, "diamonds"),
   bookmark_count = bookmark_count ?: CoroutineFailures.fail(reader, "bookmark_count"),
   comments = comments ?: CoroutineFailures.fail(reader, "comments"),
   diamond_transfers = diamond_transfers ?: CoroutineFailures.fail(reader, "diamond_transfers"),
   allStat = allStat,
   organicStat = organicStat,
   sponsorStat = sponsorStat,
   teaser = teaser ?: CoroutineFailures.fail(reader, "teaser"),
   origin = origin,
   attachment = attachment,
   options = options ?: CoroutineFailures.fail(reader, "options"),
   qualifying_until = qualifying_until,
   invest = invest,
   articleTeaserReactionFragment = articleTeaserReactionFragment,
   articleReactionFragment = articleReactionFragment)
 }

 /**
  * The spread array passes the twenty-six names as varargs, and their order matches both the
  * branch numbers in resolve and the write order in accept.
  */
 private val FIELD_NAMES = AbstractQueueBase.p(*arrayOf("__typename", "id", "published_time",
     "qualified_time", "qualify_banned", "qualifying", "qualified_gauge", "type", "question", "auth",
     "categories", "creator", "reactions", "diamonds", "bookmark_count", "comments",
     "diamond_transfers", "allStat", "organicStat", "sponsorStat", "teaser", "origin", "attachment",
     "options", "qualifying_until", "invest"))
}
