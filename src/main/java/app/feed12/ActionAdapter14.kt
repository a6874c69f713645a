/*
 * Converts ArticleContentFragment.Bookmark to and from a JSON object with one "action" member,
 * passing the value to ActionAdapter2 in both directions; accept simply forwards to write. Neither
 * direction opens or closes the object, so callers must.
 */
package app.feed12

import app.adapter2.ActionAdapter2
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkAction

object ActionAdapter14 : Resolver<ArticleContentFragment.Bookmark> {
  /**
   * Index 0 in this list must match the 0 branch in resolve.
   */
  private val FIELD_NAMES = listOf("action")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Bookmark) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Bookmark {
    var action: BookmarkAction? = null
    // selectName gives the member's index in FIELD_NAMES, and any other result breaks the loop; a
    // repeated "action" overwrites the earlier value.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        
        0 -> action = ActionAdapter2.resolve(reader, customScalarAdapters)
        
        else -> break
      }
    }

    // ArticleContentFragment.Bookmark requires an action; a missing "action" member is reported by name.
    if (action == null) { CoroutineFailures.fail(reader, "action") }
    return ArticleContentFragment.Bookmark(
      action = action
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Bookmark) {
    writer.name("action")
    ActionAdapter2.accept(writer, customScalarAdapters, value.action)
  }
}
