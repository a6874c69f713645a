/*
 * Converts between a JSON object and NotificationInfoFragment, whose five fields are all optional
 * strings. resolve walks the object's fields by their index in RESPONSE_NAMES and keeps the last
 * value seen for each. accept writes the same five names back in the same order. Neither direction
 * has a required field, so no input is rejected for being incomplete.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CaptionedLinkAdapter : Resolver<NotificationInfoFragment> {
  /**
   * The position of each name is the index that selectName returns: title 0, description 1, icon
   * 2, link 3, caption 4. The when branches in resolve depend on this order.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOf(*arrayOf("title", "description", "icon",
      "link", "caption"))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationInfoFragment {
    var title: String? = null
    var description: String? = null
    var icon: String? = null
    var link: String? = null
    var caption: String? = null

    // The else branch ends the loop as soon as selectName returns something other than 0 to 4.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A field absent from the JSON leaves its variable null, and a repeated field overwrites
        // the earlier value.
        0 -> title = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> description = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        2 -> icon = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        3 -> link = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        4 -> caption = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return NotificationInfoFragment(
        title = title,
        description = description,
        icon = icon,
        link = link,
        caption = caption
    )
  }

  /**
   * Every name is written even when its value is null, so the output always carries all five keys.
   */
  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationInfoFragment,
  ) {
    writer.name("title")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.title)
    writer.name("description")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.description)
    writer.name("icon")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.icon)
    writer.name("link")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.link)
    writer.name("caption")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.caption)
  }
}
