/*
 * Models the TopicCreate GraphQL mutation, whose two variables are name and sizeProfilePhotoS. The
 * companion supplies the query text, the root field and the response resolver, shared by every
 * instance and returned by the ContextState overrides. NamePhotoVariablesAdapter writes the
 * variables, and the reply is read into Data, whose non-null topic_create carries a __typename and
 * a TopicShortFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.TopicShortFragment
import app.graphql.adapter.NamePhotoVariablesAdapter
import app.graphql.adapter.TopicCreateAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize

/**
 * name is passed as the name argument of topic_create. sizeProfilePhotoS is used only for the
 * topic photo's sizeS inside TopicShortFragment.
 */
public class TopicCreateMutation(
  public val name: String,
  public val sizeProfilePhotoS: PhotoSize,
) : ContextState {
  public override fun name(): String = "TopicCreate"

  public override fun operationId(): String = "a102703fd15a6fb09455d8516a9ad0a45b66caef7e88fa8d13ae79bcd1bf20fc"

  public override fun document(): String = Companion.document()

  public override fun rootField(): ResponseField = responseFields

  public override fun resolver(): Resolver<*> = selections

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variable writing is delegated to NamePhotoVariablesAdapter, passing this instance and the
    // withDefaults flag unchanged.
    NamePhotoVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun equals(other: Any?): Boolean = this === other || other is TopicCreateMutation && name == other.name && sizeProfilePhotoS == other.sizeProfilePhotoS

  public override fun hashCode(): Int {
    // The result is 31 * name.hashCode() + sizeProfilePhotoS.hashCode(). For example, hashes of 2
    // and 5 give 67.
    var result = name.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  public override fun toString(): String = "TopicCreateMutation(name=$name, sizeProfilePhotoS=$sizeProfilePhotoS)"

  public data class Data(
    public val topic_create: TopicCreate,
  ) : ContextState.Data {
    public override fun toString(): String = "Data(topic_create=$topic_create)"

    public override fun equals(other: Any?): Boolean = this === other || other is Data && topic_create == other.topic_create

    public override fun hashCode(): Int {
      // topic_create is non-null here, so no zero fallback is needed, unlike the nullable result
      // in SeriesSave.
      return topic_create.hashCode()
    }
  }

  public data class TopicCreate(
    public val __typename: String,
    public val topicShortFragment: TopicShortFragment,
  ) {
    /**
     * The printed label is "Topic_create", after the response field, not the class name
     * TopicCreate.
     */
    public override fun toString(): String = "Topic_create(__typename=$__typename, topicShortFragment=$topicShortFragment)"

    public override fun equals(other: Any?): Boolean = this === other || other is TopicCreate && __typename == other.__typename && topicShortFragment == other.topicShortFragment

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + topicShortFragment.hashCode()
      return result
    }
  }

  public companion object {
    /**
     * Built once in the companion and shared by every instance through resolver().
     */
    private val selections: Resolver<*> = Adapters.obj(TopicCreateAdapter)

    /**
     * The root field is named "data" and typed with Columns.mutationType. Its selections come from
     * the same-named object in app.graphql2, written fully qualified to avoid clashing with this
     * class.
     */
    private val responseFields: ResponseField = ResponseField.Builder("data", Columns.mutationType).selections(app.graphql2.TopicCreateMutation.INSTANCE.selections).build()

    /**
     * The query declares both variables as required. Only PhotoFragment and TopicShortFragment are
     * appended, since those are the only fragments it spreads.
     */
    public fun document(): String = "mutation TopicCreate(\$name: String!, \$sizeProfilePhotoS: PhotoSize!) { topic_create(name: \$name) { __typename ...TopicShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } articles { count } questions { count } followers { count } pin { action } }"
  }
}
