/*
 * Defines the TopicLogs request: the five constructor values fill the variables in the header of
 * the query text, and the nested classes Data, Topic, Logs, Range and LogItem hold the shape of
 * the answer. The companion builds one ADAPTER from TopicAdapter3 and one RESPONSE_FIELD from the
 * selections of app.graphql2.TopicLogsQuery, and the overrides hand these out along with the query
 * text and the variable writer. Every class here compares and hashes by all of its fields, so two
 * queries built with equal arguments are equal.
 */
package app.graphql3

import app.feed12.ZalreVioEditModels
import app.graphql.adapter.TopicAdapter3
import app.graphql.adapter.TopicVariablesAdapter2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * topicId fills $topicId, beforeId fills the optional before argument of range, and limit fills
 * the required limit argument; the two PhotoSize values fill the size variables that only the
 * fragments use.
 */
public class TopicLogsQuery(
  public val topicId: String,
  public val beforeId: y0_2<String>,
  public val limit: Int,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : a1_2<TopicLogsQuery.Data> {
  /**
   * Returns the companion's single ADAPTER, so every instance hands out the same object.
   */
  override fun a(): a_2<Data> = ADAPTER

  /**
   * A fixed string, the same for every instance whatever the constructor values are.
   */
  override fun b(): String =
      "eaf938e3dea891fe03b5f45b93e68853fc6b801cee5fdb1e38d40ee58de63b7b"

  /**
   * Same text as query(), so an edit to query() changes what this returns; only the variables
   * differ between instances.
   */
  override fun c(): String = query()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    // Writing the variables is left to TopicVariablesAdapter2, which receives this instance
    // itself; withDefaults is passed through unchanged.
    TopicVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = RESPONSE_FIELD

  /**
   * Matches the operation name in the header of the query text.
   */
  override fun name(): String = "TopicLogs"

  /**
   * Value equality over all five constructor fields, kept in step with hashCode below so equal
   * queries hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TopicLogsQuery) return false
    if (topicId != other.topicId) return false
    if (beforeId != other.beforeId) return false
    if (limit != other.limit) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, and limit is added directly as an
   * Int; for example, with every other hash 0 and limit 20, the steps give 0, 0, 20, 620, 19220.
   */
  public override fun hashCode(): Int {
    var result = topicId.hashCode()
    result = 31 * result + beforeId.hashCode()
    result = 31 * result + limit
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  public override fun toString(): String =
      "TopicLogsQuery(topicId=$topicId, beforeId=$beforeId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * One entry of range.data: the entry's __typename next to a ZalreVioEditModels for the
   * ...ZalreVioFragment spread in the query.
   */
  public class LogItem(
    public val __typename: String,
    public val zalreVioFragment: ZalreVioEditModels,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LogItem) return false
      if (__typename != other.__typename) return false
      if (zalreVioFragment != other.zalreVioFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + zalreVioFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Data1(__typename=$__typename, zalreVioFragment=$zalreVioFragment)"
  }

  /**
   * Mirrors range { before data { ... } } in the query; before is nullable, and data equality
   * compares the LogItem entries pairwise in order.
   */
  public class Range(
    public val before: String?,
    public val `data`: List<LogItem>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      if (`data` != other.`data`) return false
      return true
    }

    public override fun hashCode(): Int {
      // before may be null, and in Kotlin hashCode on a null receiver yields 0, so a null before
      // adds nothing here.
      var result = before.hashCode()
      result = 31 * result + data.hashCode()
      return result
    }

    public override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * Wrapper for the logs object, which holds only range.
   */
  public class Logs(
    public val range: Range,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logs) return false
      if (range != other.range) return false
      return true
    }

    public override fun hashCode(): Int = range.hashCode()

    public override fun toString(): String = "Logs(range=$range)"
  }

  /**
   * Wrapper for topic, which holds only logs.
   */
  public class Topic(
    public val logs: Logs,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Topic) return false
      if (logs != other.logs) return false
      return true
    }

    public override fun hashCode(): Int = logs.hashCode()

    public override fun toString(): String = "Topic(logs=$logs)"
  }

  /**
   * Root of the answer; topic is nullable, so an absent topic gives Data(topic=null), which hashes
   * as 0.
   */
  public class Data(
    public val topic: Topic?,
  ) : a1_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (topic != other.topic) return false
      return true
    }

    public override fun hashCode(): Int = topic.hashCode()

    public override fun toString(): String = "Data(topic=$topic)"
  }

  public companion object {
    /**
     * Built once from TopicAdapter3 and returned by a() for every instance.
     */
    private val ADAPTER: a_2<Data> = b_2.d(TopicAdapter3, false)

    /**
     * Built once from the name "data", FieldKeys.queryType and the selections of
     * app.graphql2.TopicLogsQuery.instance; it is not derived from query(), so an edit to the
     * query text does not reach this value.
     */
    private val RESPONSE_FIELD: r_2 = r_2.a_2(
        "data",
        FieldKeys.queryType,
      ).e(
    app.graphql2.TopicLogsQuery.instance.selections
  ).c()

    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare dollar inside a raw string
     * starts a Kotlin template. The two size variables are used only inside fragments, yet they
     * must still be declared in the header. ZalreVioFragment's from_photo and to_photo both use
     * sizeProfilePhotoM, so sizeProfilePhotoS reaches only the account photos.
     */
    public fun query(): String =
        """query TopicLogs(${'$'}topicId: ID!, ${'$'}beforeId: ID, ${'$'}limit: Int!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { topic(id: ${'$'}topicId) { logs { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...ZalreVioFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ZalreVioFragment on ZalreVio { __typename id updated_time updater { __typename ...AccountFragment } ... on ZalreVioEditPhoto { from_photo { id pixelate size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } to_photo { id pixelate size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } ... on ZalreVioEditIntroduction { from_string to_string } }"""
  }
}
