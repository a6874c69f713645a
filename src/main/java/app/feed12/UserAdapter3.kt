/*
 * Converts the object to and from JSON. The nested user value is handed to
 * TypenameWrapperAdapter20 through Adapters.obj in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads an OnNorroVexUser, whose only field is user.
 */
object UserAdapter3 : Resolver<ArticleBlocksFragment.OnNorroVexUser> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("user")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleBlocksFragment.OnNorroVexUser {
    var _user: ArticleBlocksFragment.User? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If user appears more than once, the last occurrence wins.
        0 -> _user = Adapters.obj(TypenameWrapperAdapter20, true).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val user = _user
    // When no user field was read, CoroutineFailures.fail is called with the reader and the name
    // user.
    if (user == null) {
      CoroutineFailures.fail(reader, "user")
    }

    return ArticleBlocksFragment.OnNorroVexUser(
        user = user
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleBlocksFragment.OnNorroVexUser,
  ) {
    // user is always written because the model holds it as a required field.
    writer.name("user")
    Adapters.obj(TypenameWrapperAdapter20, true).accept(writer,
        customScalarAdapters, value.user)
  }
}
