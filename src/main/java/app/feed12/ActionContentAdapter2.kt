/*
 * Converts a sponsor purchase call-to-action between JSON and SponsorPurchaseCtaFragment. resolve
 * walks the object's names, fills action through ActionValueAdapter and content through
 * Adapters.nullableString, then builds the fragment. accept passes straight to write, which emits
 * both fields in that same order.
 */
package app.feed12

import app.adapter2.ActionValueAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorPurchaseCtaAction

public object ActionContentAdapter2 : Resolver<SponsorPurchaseCtaFragment> {
  private val ACTION_CONTENT_NAMES = listOf("action","content")

  /**
   * A field that never appears leaves its local null. content may stay null, while a null action
   * goes to CoroutineFailures.missingField with the name "action".
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseCtaFragment {
    var action: SponsorPurchaseCtaAction? = null
    var content: String? = null
    while (true) {
      // Index 0 is "action" and index 1 is "content", following ACTION_CONTENT_NAMES, and any
      // other result stops reading, so the two fields may arrive in either order.
      when (reader.selectName(ACTION_CONTENT_NAMES)) {
        0 -> action = ActionValueAdapter.resolve(reader, customScalarAdapters)
        1 -> content = Adapters.nullableString.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return SponsorPurchaseCtaFragment(
        action = action ?: CoroutineFailures.missingField(reader, "action"),
        content = content
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseCtaFragment,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseCtaFragment,
  ): Unit {
    writer.name("action")
    ActionValueAdapter.writeValue(writer, customScalarAdapters, value.action)
    // "content" is named even when value.content is null, and that null is passed on to
    // nullableString.
    writer.name("content")
    Adapters.nullableString.accept(writer, customScalarAdapters, value.content)
  }
}
