/*
 * Converts LannoVelCommentArticleQuery.CommentArticle to and from JSON: an object with an optional
 * auth entry and seven required reaction entries, each handled by its own nested object adapter.
 * Reading accepts the entries in any order and fills one local per name. It then checks the
 * required ones before building the result. Writing emits all eight entries in a fixed order.
 */
package app.graphql.adapter

import app.graphql3.LannoVelCommentArticleQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReactionsAdapter5 : Adapter<LannoVelCommentArticleQuery.CommentArticle> {
  /**
   * Each name's position here is the index selectName returns, so the when cases 0 through 7 below
   * must keep this order; inserting a name shifts every later case.
   */
  private val RESPONSE_FIELDS = listOf("auth", "all", "like", "love", "haha", "wow", "sad",
      "got_idea")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LannoVelCommentArticleQuery.CommentArticle) {
    writer.name("auth")
    // auth is the only entry written through nullable(), so a null auth comes out as JSON null;
    // the other seven are always written as objects.
    CanAnalyzeAdapter2.obj().nullable().toJson(writer,
        customScalarAdapters, value.auth)
    writer.name("all")
    CountAdapter9.obj().toJson(writer,
        customScalarAdapters, value.all)
    writer.name("like")
    CountAdapter15.obj().toJson(writer,
        customScalarAdapters, value.like)
    writer.name("love")
    CountAdapter19.obj().toJson(writer,
        customScalarAdapters, value.love)
    writer.name("haha")
    ReactionsHahaAdapter.obj().toJson(writer,
        customScalarAdapters, value.haha)
    writer.name("wow")
    ReactionsWowAdapter.obj().toJson(writer,
        customScalarAdapters, value.wow)
    writer.name("sad")
    CountValueAdapter.obj().toJson(writer,
        customScalarAdapters, value.sad)
    writer.name("got_idea")
    CountResultAdapter.obj().toJson(writer,
        customScalarAdapters, value.gotIdea)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LannoVelCommentArticleQuery.CommentArticle {
    // Every local starts null, and after the loop a null means that entry was not read, or, for
    // auth only, that it held JSON null.
    var auth: LannoVelCommentArticleQuery.Auth? = null
    var all: LannoVelCommentArticleQuery.All? = null
    var like: LannoVelCommentArticleQuery.Like? = null
    var love: LannoVelCommentArticleQuery.Love? = null
    var haha: LannoVelCommentArticleQuery.Haha? = null
    var wow: LannoVelCommentArticleQuery.Wow? = null
    var sad: LannoVelCommentArticleQuery.Sad? = null
    var gotIdea: LannoVelCommentArticleQuery.GotIdea? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // A JSON null under auth is read as null, the same as when auth is absent.
        0 -> auth = CanAnalyzeAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)

        1 -> all = CountAdapter9.obj().fromJson(reader, customScalarAdapters)

        2 -> like = CountAdapter15.obj().fromJson(reader,
            customScalarAdapters)

        3 -> love = CountAdapter19.obj().fromJson(reader,
            customScalarAdapters)

        4 -> haha = ReactionsHahaAdapter.obj().fromJson(reader,
            customScalarAdapters)

        5 -> wow = ReactionsWowAdapter.obj().fromJson(reader,
            customScalarAdapters)

        6 -> sad = CountValueAdapter.obj().fromJson(reader,
            customScalarAdapters)

        7 -> gotIdea = CountResultAdapter.obj().fromJson(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }
    // The checks run in this order, and missingField throws, so later checks don't run. For
    // example, a response missing both all and sad reports all. auth has no check and may stay
    // null.
    if (all == null) {
      missingField(reader, "all")
    }
    if (like == null) {
      missingField(reader, "like")
    }
    if (love == null) {
      missingField(reader, "love")
    }
    if (haha == null) {
      missingField(reader, "haha")
    }
    if (wow == null) {
      missingField(reader, "wow")
    }
    if (sad == null) {
      missingField(reader, "sad")
    }
    if (gotIdea == null) {
      missingField(reader, "got_idea")
    }
    return LannoVelCommentArticleQuery.CommentArticle(auth, all, like, love, haha, wow,
        sad, gotIdea)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LannoVelCommentArticleQuery.CommentArticle) {
    writeValue(writer, customScalarAdapters, value)
  }
}
