/*
 * Decodes and encodes the top-level data of the location-deletion mutation, which holds one entry
 * under "currentpage_delete_location". Reading and writing both pass that entry through
 * TypenameWithFragmentAdapter5, wrapped by n4.b_2.c with true and then n4.b_2.b, so the two
 * directions use the same chain.
 */
package app.graphql.adapter

import app.graphql3.CurrentPageDeleteLocationMutation

internal object CurrentPageDeleteLocationAdapter : n4.a_2<CurrentPageDeleteLocationMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("currentpage_delete_location")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentPageDeleteLocationMutation.Data {
    var currentpageDeleteLocation: CurrentPageDeleteLocationMutation.Currentpage_delete_location? =
        null
    while (true) {
      // Only result 0 stores the entry and any other result ends the loop; a repeated key
      // overwrites the earlier value.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> currentpageDeleteLocation =
            n4.b_2.b(n4.b_2.c(TypenameWithFragmentAdapter5,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no presence check, so if the key never appears, Data is built with a null entry.
    return CurrentPageDeleteLocationMutation.Data(
      currentpage_delete_location = currentpageDeleteLocation
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentPageDeleteLocationMutation.Data,
  ) {
    writer.p0("currentpage_delete_location")
    n4.b_2.b(n4.b_2.c(TypenameWithFragmentAdapter5,
        true)).b(writer, customScalarAdapters, value.currentpage_delete_location)
  }
}
