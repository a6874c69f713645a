/*
 * Reads and writes a Range of PersonalizationUserRankTopicsQuery, which has an optional "before"
 * string and a required "data" list whose items go through TypenameFragmentAdapter19 in both
 * directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PersonalizationUserRankTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PaginatedDataAdapter2 :
    Resolver<PersonalizationUserRankTopicsQuery.Range> {
  private object RESPONSE_NAMES {
    /**
     * The positions in this list drive the when below: 0 is "before" and 1 is "data", so
     * reordering the list without changing the branches would swap the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("before", "data")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PersonalizationUserRankTopicsQuery.Range {
    var before: String? = null
    var data: List<PersonalizationUserRankTopicsQuery.Data1>? = null
    // Either key may come first or repeat; each hit overwrites its variable, and any result other
    // than 0 or 1 ends the loop.
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> before =
            Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data =
            Adapters.list(Adapters.obj(TypenameFragmentAdapter19, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // before may stay null, but a missing data list triggers CoroutineFailures.fail; an empty list
    // is not null, so it passes the check.
    return PersonalizationUserRankTopicsQuery.Range(
      before = before,
      data = if (data == null) CoroutineFailures.fail(reader, "data") else data
    )
  }

  public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                             `value`: PersonalizationUserRankTopicsQuery.Range): Unit {
    writer.p0("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.p0("data")
    Adapters.list(Adapters.obj(TypenameFragmentAdapter19, true)).writeValue(writer, customScalarAdapters,
        value.data)
  }
}
