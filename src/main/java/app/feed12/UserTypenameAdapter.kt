/*
 * Reads ArticleReactionFragment.Reaction as a __typename string plus a reactionFragment that
 * ArticleActionAdapter2 parses from the same object after a rewind. It writes both back, in that
 * order, into one object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object UserTypenameAdapter : Adapter<ArticleReactionFragment.Reaction> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleReactionFragment.Reaction {
    var typeName: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind lets ArticleActionAdapter2 read every field wherever __typename sat; skipping it
    // would hand over a half-read object.
    reader.rewind()
    val actionAdapterFragment = ArticleActionAdapter2.fromJson(reader, customScalarAdapters)

    // The fragment is parsed before this check, so ArticleActionAdapter2 runs even when __typename
    // is absent.
    if (typeName == null) {
      missingField(reader, "__typename")
    }

    return ArticleReactionFragment.Reaction(
        __typename = typeName,
        reactionFragment = actionAdapterFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleReactionFragment.Reaction) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // There is no name call before ArticleActionAdapter2, since its fields are written inline
    // beside __typename.
    ArticleActionAdapter2.toJson(writer, customScalarAdapters, value.reactionFragment)
  }
}
