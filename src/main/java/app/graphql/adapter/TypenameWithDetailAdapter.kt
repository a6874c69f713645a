/*
 * Converts ReactionArticleSaveMutation.ReactionOwn to and from JSON, pairing the object's
 * __typename with a ReactionFragment that ArticleActionAdapter2 reads from and writes to the same
 * JSON object. fromJson passes over the object twice: first to pick out __typename, then, after
 * rewinding, to let the fragment adapter read its own fields.
 */
package app.graphql.adapter

import app.feed12.ArticleActionAdapter2
import app.feed12.ReactionFragment
import app.graphql3.ReactionArticleSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/** Reaction Info */
object TypenameWithDetailAdapter : Adapter<ReactionArticleSaveMutation.ReactionOwn> {
  private val RESPONSE_FIELDS = listOf("__typename")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ReactionArticleSaveMutation.ReactionOwn) {
    // __typename goes first; toJson then adds the fragment's fields to the same open object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ArticleActionAdapter2.toJson(writer, customScalarAdapters,
        value.reactionFragment)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ReactionArticleSaveMutation.ReactionOwn {
    var typename: String? = null
    // This loop is the first pass. The rewind below needs a reader that can replay the object,
    // such as the buffered one obj(true) produces.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment is read from the same object again, from its start
    reader.rewind()
    val reaction: ReactionFragment = ArticleActionAdapter2.fromJson(reader,
        customScalarAdapters)
    // __typename is checked only after the fragment is read, so a failure inside
    // ArticleActionAdapter2 surfaces before a missing __typename does.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ReactionArticleSaveMutation.ReactionOwn(typename, reaction)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ReactionArticleSaveMutation.ReactionOwn) {
    writeValue(writer, customScalarAdapters, value)
  }
}
