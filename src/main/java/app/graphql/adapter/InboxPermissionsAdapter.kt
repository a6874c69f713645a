/*
 * Converts the three boolean permission flags of PageProfileNavigationQuery.Auth between JSON and
 * the model. resolve reads fields in any order into nullable locals and reports each missing one
 * through CoroutineFailures.fail. toJson writes all three flags in a fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InboxPermissionsAdapter : Resolver<PageProfileNavigationQuery.Auth> {
  /**
   * The positions in this list are the indices that resolve's when branches match on, so
   * reordering it means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("can_inbox_read", "can_inbox_send", "can_edit")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileNavigationQuery.Auth) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileNavigationQuery.Auth {
    var canInboxRead: Boolean? = null
    var canInboxSend: Boolean? = null
    var canEdit: Boolean? = null
    // The loop ends once selectName returns a value outside 0..2. For
    // {"can_edit":true,"can_inbox_read":false}, it takes branch 2, then branch 0, then exits,
    // which leaves canInboxSend null.
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> canInboxRead = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
            1 -> canInboxSend = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
            2 -> canEdit = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val canInboxRead0 = canInboxRead
    val canInboxSend0 = canInboxSend
    val canEdit0 = canEdit
    // Checks run in list order. In the example above, the failure names "can_inbox_send", and the
    // constructor is reached only after every check.
    if(canInboxRead0 == null) {
      CoroutineFailures.fail(reader, "can_inbox_read")
    }
    if(canInboxSend0 == null) {
      CoroutineFailures.fail(reader, "can_inbox_send")
    }
    if(canEdit0 == null) {
      CoroutineFailures.fail(reader, "can_edit")
    }
    return PageProfileNavigationQuery.Auth(can_inbox_read = canInboxRead0, can_inbox_send =
        canInboxSend0, can_edit = canEdit0)
  }

  /**
   * Output order is fixed even when the input order differed.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageProfileNavigationQuery.Auth
  ) {
    writer.name("can_inbox_read")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_inbox_read)
    writer.name("can_inbox_send")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_inbox_send)
    writer.name("can_edit")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_edit)
  }
}
