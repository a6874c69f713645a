/*
 * Describes one GraphQL read of a series: the constructor holds the seriesId variable, the
 * companion builds the query text and two shared objects once, and the overrides hand these out.
 * Variables are written through SeriesIdInputAdapter2, which receives the whole query object. The
 * nested classes model the response: Data wraps a nullable Series, whose nullable fields each hold
 * one aliased reaction count or the auth flag. Every nested class replaces the generated equals,
 * hashCode and toString with hand-written ones over the same fields.
 */
package app.graphql3

import app.graphql.adapter.SeriesAdapter5
import app.graphql.adapter.SeriesIdInputAdapter2
import app.graphql2.SeriesQuery
import app.schema.FieldKeys

/**
 * seriesId fills the ID! variable $seriesId passed to series(id:); Data.series is nullable, so
 * callers must handle a response without a series.
 */
data class SeriesLannoVelQuery(
    val seriesId:
      String) : n4.a1_2<SeriesLannoVelQuery.Data> {
  /**
   * Matches the name after "query" in document, so renaming one without the other makes them
   * disagree.
   */
  override fun name(): String = "SeriesLannoVel"

  override fun b(): String =
      "3d658808158e6bcefd854184ed3805e883ff23591ace66c0d53839acc988fb6a"

  override fun c(): String = QueryDocument.document

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // The whole query object is passed rather than seriesId alone, so the adapter reads the
    // variable values from this instance.
    SeriesIdInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = RESPONSE_FIELD

  override fun a(): n4.a_2<Data> = RESOLVER

  companion object QueryDocument {
    @Suppress("PrivatePropertyName")
    private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(
        SeriesQuery.INSTANCE.selections).c()

    private val RESOLVER: n4.a_2<Data> = n4.b_2.d(SeriesAdapter5, false)

    /**
     * ${'$'} inserts a literal dollar sign, since a bare $ would start a Kotlin string template.
     * Each alias (all, like, love, haha, wow, sad, got_idea) selects reactions with a different
     * action argument, or none for all, and becomes the Series property of that name, with
     * got_idea held as gotIdea.
     */
    val document: String
        get() =
        "query SeriesLannoVel(${'$'}seriesId: ID!) { series(id: ${'$'}seriesId) { auth { can_analyze } all: reactions { count } like: reactions(action: like) { count } love: reactions(action: love) { count } haha: reactions(action: haha) { count } wow: reactions(action: wow) { count } sad: reactions(action: sad) { count } got_idea: reactions(action: got_idea) { count } } }"
  }

  /**
   * hashCode is the count itself, so equal counts give equal hashes, as equals requires; toString
   * prints the GraphQL alias, for example All(count=3).
   */
  data class AllReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is AllReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "All(count=$count)"
  }

  /**
   * canAnalyze holds auth.can_analyze, and toString keeps that GraphQL spelling.
   */
  data class AuthInfo(
    val canAnalyze: Boolean) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is AuthInfo) return false
      return canAnalyze == other.canAnalyze
    }

    override fun hashCode(): Int = canAnalyze.hashCode()

    override fun toString(): String = "Auth(can_analyze=$canAnalyze)"
  }

  data class Data(
    val series: SeriesLannoVelQuery.Series?) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false
      if(series != other.series) return false
      return true
    }

    /**
     * A null series hashes to 0 through Kotlin's nullable hashCode extension instead of throwing.
     */
    override fun hashCode(): Int = series.hashCode()

    override fun toString(): String = "Data(series=$series)"
  }

  /**
   * Same shape as AllReaction for the got_idea alias; toString prints Got_idea(count=…).
   */
  data class GotIdeaReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is GotIdeaReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Got_idea(count=$count)"
  }

  data class HahaReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is HahaReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Haha(count=$count)"
  }

  data class LikeReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is LikeReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Like(count=$count)"
  }

  data class LoveReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is LoveReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Love(count=$count)"
  }

  data class SadReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is SadReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Sad(count=$count)"
  }

  data class Series(
    val auth: SeriesLannoVelQuery.AuthInfo?,
    val all: SeriesLannoVelQuery.AllReaction?,
    val like: SeriesLannoVelQuery.LikeReaction?,
    val love: SeriesLannoVelQuery.LoveReaction?,
    val haha: SeriesLannoVelQuery.HahaReaction?,
    val wow: SeriesLannoVelQuery.WowReaction?,
    val sad: SeriesLannoVelQuery.SadReaction?,
    val gotIdea: SeriesLannoVelQuery.GotIdeaReaction?) {
    /**
     * A field added to Series is ignored by equals, hashCode and toString until each of them is
     * edited, since all three are written by hand.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Series) return false
      if(auth != other.auth) return false
      if(all != other.all) return false
      if(like != other.like) return false
      if(love != other.love) return false
      if(haha != other.haha) return false
      if(wow != other.wow) return false
      if(sad != other.sad) return false
      if(gotIdea != other.gotIdea) return false
      return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, a null field adding 0; with only
     * sad = SadReaction(2) and gotIdea = GotIdeaReaction(3) set, the result is 31*2+3 = 65. Int
     * arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
      var result = auth.hashCode()
      result = 31*result + all.hashCode()
      result = 31*result + like.hashCode()
      result = 31*result + love.hashCode()
      result = 31*result + haha.hashCode()
      result = 31*result + wow.hashCode()
      result = 31*result + sad.hashCode()
      result = 31*result + gotIdea.hashCode()
      return result
    }

    override fun toString(): String =
        "Series(auth=$auth, all=$all, like=$like, love=$love, haha=$haha, " +
        "wow=$wow, sad=$sad, got_idea=$gotIdea)"
  }

  /**
   * Same shape as the other reaction classes; toString prints Wow(count=…).
   */
  data class WowReaction(
    val count: Int) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is WowReaction) return false
      return count == other.count
    }

    override fun hashCode(): Int = count

    override fun toString(): String = "Wow(count=$count)"
  }
}
