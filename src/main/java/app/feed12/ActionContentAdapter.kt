/*
 * Converts the sponsored-purchase CTA between JSON and SponsorPurchaseFeedCtaFragment.Cta. resolve
 * reads "action" through ActionValueAdapter and "content" as a nullable string, and accept writes
 * both back in that order.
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

/**
 * Adapter of [SponsorPurchaseFeedCtaFragment.Cta]: action is required, content may be null.
 */
object ActionContentAdapter : Resolver<SponsorPurchaseFeedCtaFragment.Cta> {
  /**
   * selectName returns a name's position in this list, so the order here must match the 0 and 1
   * branches in resolve.
   */
  private val RESPONSE_NAMES = listOf("action", "content")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFeedCtaFragment.Cta {
    var action: SponsorPurchaseCtaAction? = null
    var content: String? = null
    while (true) {
      // If a name appears again, its later value overwrites the earlier one. Any result other than
      // 0 or 1 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = ActionValueAdapter.resolve(reader, customScalarAdapters)
        1 -> content = Adapters.nullableString.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing action is handed to CoroutineFailures.missingField, while a missing content just
    // stays null.
    return SponsorPurchaseFeedCtaFragment.Cta(
        action = action ?: CoroutineFailures.missingField(reader, "action"),
        content = content
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorPurchaseFeedCtaFragment.Cta) {
    writer.name("action")
    ActionValueAdapter.writeValue(writer, customScalarAdapters, value.action)
    // content is written even when null, so accept always emits both names.
    writer.name("content")
    Adapters.nullableString.accept(writer, customScalarAdapters, value.content)
  }
}
