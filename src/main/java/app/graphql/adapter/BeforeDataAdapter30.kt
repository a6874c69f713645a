/*
 * Converts a JSON object holding "before" and "data" into CurrentUserPageAdminsQuery.Range, and
 * writes a Range back with the same two fields in the same order. resolve steps through the
 * object's names with selectName and keeps the last value seen for each field. It then requires
 * the data list before building the result. accept writes both names every time and hands each
 * value to the same adapter resolve used.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.list
import app.coroutine.context.notNull
import app.graphql3.CurrentUserPageAdminsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object BeforeDataAdapter30 : Resolver<CurrentUserPageAdminsQuery.Range> {
  /**
   * The position of each name is the index that the when below matches: 0 reads before and 1 reads
   * data.
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageAdminsQuery.Range {
    var before: String? = null
    var data: List<CurrentUserPageAdminsQuery.PageHolder>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each list element is wrapped in notNull, so data holds non-null entries.
        1 -> data = list(notNull(PageDataAdapter7)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // before may be missing or null and stays null, so only data is checked, and it is reported
    // under its JSON name.
    if (data == null) CoroutineFailures.fail(reader, "data")

    return CurrentUserPageAdminsQuery.Range(
        before = before,
        data = data!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPageAdminsQuery.Range) {
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    // The list is wrapped as in resolve, so JSON written here has the same shape resolve reads.
    list(notNull(PageDataAdapter7)).accept(writer, customScalarAdapters, value.data)
  }
}
