/*
 * Decodes and encodes HidePageSaveMutation.Data. The a method reads field entries in a loop keyed
 * by their position in RESPONSE_NAMES and then builds Data, while b writes the same field name
 * followed by the nested value.
 */
package app.graphql.adapter

import app.graphql3.HidePageSaveMutation.Data
import app.graphql3.HidePageSaveMutation.HidePageSaveField

/**
 * Data has a single field, hide_page_save, which is read and written through
 * n4.b_2.c(TypenameNodeAdapter5, true).
 */
public object HidePageSaveAdapter : n4.a_2<Data> {
  private val RESPONSE_NAMES = listOf("hide_page_save")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Data {
    var hidePageSave: HidePageSaveField? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> hidePageSave = n4.b_2.c(TypenameNodeAdapter5, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If no "hide_page_save" entry was read, hidePageSave is still null, so the value comes from
    // n4.f_2.a(reader, "hide_page_save") instead.
    return Data(
      hidePageSave = hidePageSave ?: n4.f_2.a(reader, "hide_page_save")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Data
  ) {
    with(writer) {
      p0("hide_page_save")
      n4.b_2.c(TypenameNodeAdapter5, true).b(writer, customScalarAdapters,
          value.hidePageSave)
    }
  }
}
