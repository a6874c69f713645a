/*
 * Converts the Range of PageAdminInvitationQuery between JSON and Kotlin; a Range is a page of
 * admin entries with an optional before cursor. Reading collects both fields by name in any order
 * and then requires data. Writing emits before and then data, and each entry passes through
 * IdPageAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAdminInvitationQuery
import r4.JsonReader
import r4.JsonWriter

object BeforeDataAdapter5 : Resolver<PageAdminInvitationQuery.Range> {
  private val BEFORE_DATA_KEYS = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAdminInvitationQuery.Range {
    var before: String? = null
    var data: List<PageAdminInvitationQuery.AdminEntry>? = null
    // The labelled loop lets the else branch leave the while loop directly. Keys can arrive in
    // either order, because index 0 maps to before and index 1 maps to data.
    loop@while (true) {
      when (reader.selectName(BEFORE_DATA_KEYS)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(IdPageAdapter)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only data is required. A missing before stays null, while a missing data is reported under
    // its JSON name.
    if (data == null) CoroutineFailures.fail(reader, "data")
    return PageAdminInvitationQuery.Range(before = before, data = data)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAdminInvitationQuery.Range) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAdminInvitationQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(IdPageAdapter)).write(writer, customScalarAdapters, value.data)
  }
}
