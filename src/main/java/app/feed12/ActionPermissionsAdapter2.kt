/*
 * Reads and writes the three boolean permission flags of a TopicFragment.Auth. resolve takes
 * can_edit, can_feedback and can_pin from the reader in any order and builds the object. accept
 * writes the same three names back in a fixed order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ActionPermissionsAdapter2 : Resolver<TopicFragment.Auth> {
  /**
   * The order matters because selectName returns an index into this list. Indexes 0, 1 and 2 in
   * resolve stand for can_edit, can_feedback and can_pin.
   */
  private val RESPONSE_NAMES: List<String> = listOf("can_edit", "can_feedback", "can_pin")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicFragment.Auth {
    var _canEdit: Boolean? = null
    var _canFeedback: Boolean? = null
    var _canPin: Boolean? = null
    // The keys may come in any order, and a repeated key overwrites the earlier value. Any
    // selectName result other than 0 to 2 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _canEdit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> _canFeedback = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> _canPin = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A flag that is still null here never appeared in the object, so it is passed to
    // failMissingField under its JSON name.
    if (_canEdit == null) {
      CoroutineFailures.failMissingField(reader, "can_edit")
    }
    if (_canFeedback == null) {
      CoroutineFailures.failMissingField(reader, "can_feedback")
    }
    if (_canPin == null) {
      CoroutineFailures.failMissingField(reader, "can_pin")
    }
    return TopicFragment.Auth(
      can_edit = _canEdit,
      can_feedback = _canFeedback,
      can_pin = _canPin)
  }

  /**
   * This writes only names and values, with no object start or end, so the caller must already
   * have a JSON object open.
   */
  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicFragment.Auth,
  ) {
    writer.name("can_edit")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.can_edit)

    writer.name("can_feedback")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.can_feedback)

    writer.name("can_pin")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.can_pin)

  }
}
