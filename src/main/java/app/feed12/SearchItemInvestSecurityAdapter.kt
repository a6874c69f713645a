package app.feed12

import app.feed12.SearchItemInvestSecurity.OnSearchItemInvestSecurity

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemInvestSecurityAdapter {

  /**
   * Positions in this list are the indices matched in the when below, so reordering the names
   * changes which variable each field fills.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): SearchItemInvestSecurity {
    // Starts from the caller's __typename, so a body without "__typename" still passes the check; a
    // "__typename" field in the body overrides it.
    var __typename: String? = __typename
    var onSearchItemInvestSecurity: OnSearchItemInvestSecurity? = null
    var id: String? = null
    var statTarget: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    // The fragment is read only when the __typename matches; otherwise it stays null and toJson
    // writes nothing for it.
    if (TypeConditions.matches(TypeConditions.possibleTypes("SearchItemInvestSecurity"), customScalarAdapters.adapters, __typename, customScalarAdapters.context, null)) {
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      onSearchItemInvestSecurity = InvestSecurityAdapter6.resolve(reader, customScalarAdapters)
    }
    // Required fields are checked after the fragment read.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (statTarget == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return OtherSearchItemInvestSecurityFragment(
      __typename = __typename,
      id = id,
      statTarget = statTarget,
      onSearchItemInvestSecurity = onSearchItemInvestSecurity,
    )
  }

  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherSearchItemInvestSecurityFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)
    if (value.onSearchItemInvestSecurity != null) {
      InvestSecurityAdapter6.writeValue(writer, customScalarAdapters, value.onSearchItemInvestSecurity)
    }
  }
}
