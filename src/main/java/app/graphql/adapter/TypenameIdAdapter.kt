/*
 * Builds SeriesQuery.SeriesReaction from one JSON object. It reads __typename and id, then rewinds
 * twice so that ReactionAuthAdapter and FeedItemAnswerFragmentAdapter each parse the same object
 * from its start for their own fragment. Writing follows the same order: the two named fields
 * first, then each fragment adapter adds its fields through the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.FeedItemAnswerFragmentAdapter
import app.feed12.ReactionAuthAdapter
import app.graphql3.SeriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameIdAdapter : Resolver<SeriesQuery.SeriesReaction> {

  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesQuery.SeriesReaction) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesQuery.SeriesReaction {
    var _typename: String? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val seriesReactionFragment = ReactionAuthAdapter.resolve(reader, customScalarAdapters)
    // The second rewind is needed because ReactionAuthAdapter has moved the reader; each fragment
    // read must begin at the start of the object.
    reader.rewind()
    val seriesTeaserReactionFragment = FeedItemAnswerFragmentAdapter.resolve(reader, customScalarAdapters)

    // Both scalar fields are required, and they are checked only after both fragments have been
    // read; __typename is checked before id.
    if (_typename == null) reader.fail("__typename")
    if (id == null) reader.fail("id")
    return SeriesQuery.SeriesReaction(_typename, id, seriesReactionFragment, seriesTeaserReactionFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesQuery.SeriesReaction) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    ReactionAuthAdapter.toJson(writer, customScalarAdapters, value.seriesReactionFragment)
    FeedItemAnswerFragmentAdapter.write(writer, customScalarAdapters, value.seriesTeaserReactionFragment)
  }
}
