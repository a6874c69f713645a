/*
 * Converts ArticleBlocksFragment.User by taking __typename from the object, then rewinding and
 * letting UserInfoAdapter decode the same object into userOnAccountShortFragment. Writing reverses
 * this, emitting __typename and then the fragment's keys into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameWrapperAdapter20 : Adapter<ArticleBlocksFragment.User> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleBlocksFragment.User {
    // Stays null unless the key appears; if it never appears, missingField below throws, but only
    // after the fragment has been read.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // Requires a reader that can restart the current object, such as one buffered by obj(true);
    // without that, the rewind above cannot replay the keys for UserInfoAdapter.
    val userOnAccountShortFragment = UserInfoAdapter.fromJson(reader,
        customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return ArticleBlocksFragment.User(
      __typename = __typename,
      userOnAccountShortFragment = userOnAccountShortFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleBlocksFragment.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    UserInfoAdapter.toJson(writer,
        customScalarAdapters, value.userOnAccountShortFragment)
  }
}
