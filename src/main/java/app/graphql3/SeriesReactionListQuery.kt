/*
 * Describes one GraphQL query for the reactions on a series, fetched by series id with an optional
 * cursor, page size and reaction filter. The query object carries the six variables, the fixed
 * operation id, the name and the document text, and it hands variable writing to
 * SeriesReactionInputAdapter. Response decoding goes through a shared adapter built from
 * SeriesAdapter4. The nested result classes follow the response shape SeriesData, SeriesNode,
 * SeriesReactions, ReactionRange and DataItem, and each compares by value over all of its fields.
 */
package app.graphql3

import app.feed12.ReactionSeriesFragment
import app.graphql.adapter.SeriesAdapter4
import app.graphql.adapter.SeriesReactionInputAdapter
import app.graphql2.SeriesReactionsQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.ReactionActionEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * Only seriesId and the two PhotoSize values are plain values; before, limit and reaction stay
 * wrapped in y0_2 and are passed through as they are. The two sizes feed the sizeS and sizeM
 * aliases inside both account fragments.
 */
class SeriesReactionListQuery(
  val seriesId: String,
  val before: y0_2<String?>,
  val limit: y0_2<Int?>,
  val reaction: y0_2<ReactionActionEnum?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : a1_2<SeriesReactionListQuery.SeriesData> {

  /**
   * The id is a fixed constant and is not computed from queryDocument, so editing the document
   * text leaves it unchanged.
   */
  override fun b(): String {
    return OPERATION_ID
  }

  override fun c(): String {
    return queryDocument
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  /**
   * Passes this query itself to the adapter, which reads the variable values from its properties;
   * withDefaults is forwarded unchanged.
   */
  override fun d(writer: h_2, customScalarAdapters: a0_2,
      withDefaults: Boolean) {
    SeriesReactionInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * The adapter and operation are companion singletons, so every query instance returns the same
   * objects.
   */
  override fun a(): a_2<SeriesData> = adapter

  override fun e(): r_2 = operation

  override fun toString(): String{
     return "SeriesReactionListQuery(seriesId=" + seriesId + ", before=" + before + ", limit=" + limit + ", reaction=" + reaction + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM + ")"
  }

  /**
   * Two queries with the same six variable values are equal, whatever their identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeriesReactionListQuery) return false
    if (!seriesId.equals(other.seriesId)) return false
    if (!before.equals(other.before)) return false
    if (!limit.equals(other.limit)) return false
     if (!reaction.equals(other.reaction)) return false
     if (!sizeProfilePhotoS.equals(other.sizeProfilePhotoS)) return false
     return sizeProfilePhotoM.equals(other.sizeProfilePhotoM)
    }

  /**
   * Uses the same fields in the same order as equals, so equal queries hash alike; Int
   * multiplication wraps silently on overflow.
   */
  override fun hashCode(): Int{
    var result = seriesId.hashCode()
    result = result * 31 + before.hashCode()
    result = result * 31 + limit.hashCode()
    result = result * 31 + reaction.hashCode()
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    return result
  }

  /**
   * The series field is nullable, and a null series hashes to 0.
   */
  class SeriesData(
    val series: SeriesNode?
  ) : a1_2.a_2 {


    override fun toString(): String{
        return "Data(series=" + series + ")"
    }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesData) return false
        if (series != other.series) return false
        return true
      }

      override fun hashCode(): Int {
        return series?.hashCode() ?: 0
      }

    }

  /**
   * Unlike series and reactions, count and range are non-null here.
   */
  class SeriesReactions(
    val count: Int,
    val range: ReactionRange
  ){

    override fun toString(): String{
        return "Reactions(count=" + count + ", range=" + range + ")"
    }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesReactions) return false
        if (count != other.count) return false
        if (range != other.range) return false
        return true
      }

      override fun hashCode(): Int {
        // Starts from count itself, for example count 3 with a range hash of 10 gives 3 * 31 + 10
        // = 103.
        var result = count
        result = 31 * result + range.hashCode()
        return result
      }

    }

  /**
   * The before value is the cursor returned for this range; the data list compares element by
   * element in order.
   */
  class ReactionRange(
    val before: String?,
    val `data`: List<DataItem>
  ){

    override fun toString(): String{
        return "Range(before=" + before + ", data=" + data + ")"
    }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactionRange) return false
        if (before != other.before) return false
        if (data != other.data) return false
        return true
      }

      override fun hashCode(): Int {
        // A null cursor adds 0 before the data hash is mixed in.
        var result = before?.hashCode() ?:0
        result = 31 * result + data.hashCode()
        return result
      }

    }

  /**
   * The __typename is kept next to the fragment, and both must match for equality.
   */
  class DataItem(
    val __typename: String,
    val reactionSeriesFragment: ReactionSeriesFragment
  ){

    override fun toString(): String{
        return "Data1(__typename=" + __typename + ", reactionSeriesFragment=" + reactionSeriesFragment + ")"
    }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataItem) return false
        if (__typename != other.__typename) return false
        if (reactionSeriesFragment != other.reactionSeriesFragment) return false
        return true
      }

      override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + reactionSeriesFragment.hashCode()
        return result
      }

    }

  /**
   * The reactions field is nullable, and null hashes to 0.
   */
  class SeriesNode(
    val reactions: SeriesReactions?
  ) {
      override fun toString(): String{
          return "Series(reactions=" + reactions + ")"
      }

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is SeriesNode) return false
          if (reactions != other.reactions) return false
          return true
      }

      override fun hashCode(): Int {
          return reactions?.hashCode() ?: 0
      }

  }


  companion object {
    const val OPERATION_ID: String =
        "a45f4186089674cf077b1c5cd5bed268a6e3172038b4c2076df7663120936fc8"

    const val OPERATION_NAME: String = "SeriesReactionList"

     /**
      * The field tree is taken from SeriesReactionsQuery.INSTANCE.selections rather than built from
      * queryDocument, so the two are maintained separately.
      */
     private val operation: r_2 = r_2.a_2("data", FieldKeys.queryType)
        .e(SeriesReactionsQuery.INSTANCE.selections)
        .c()

     /**
      * Built once when the companion is initialised and shared through a().
      */
     private val adapter: a_2<SeriesData> = b_2.d(SeriesAdapter4)

    /**
     * The getter returns the same literal on each access. Each dollar sign is escaped so it stays
     * a GraphQL variable and is not a Kotlin string template. The six declared variables match the
     * constructor properties. ReactionSeriesFragment pulls in AccountFragment, which branches to
     * the Page and User fragments, and both of those request the photo at both sizes.
     */
    val queryDocument: String
      get() = "query SeriesReactionList(\$seriesId: ID!, \$before: ID, \$limit: Int, \$reaction: ReactionAction, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { series(id: \$seriesId) { reactions(action: \$reaction) { count range(before: \$before, limit: \$limit) { before data { __typename ...ReactionSeriesFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ReactionSeriesFragment on ReactionSeries { id creator { __typename ...AccountFragment } action }"
  }
}
