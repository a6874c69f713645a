/*
 * Reads and writes PageOnAccountFragment.Official_account. Its one field, type, is a
 * PageOfficialAccountTypeEnum handled by ScalarValueAdapter: resolve when reading, accept when
 * writing.
 */
package app.feed12

import app.adapter2.ScalarValueAdapter
import app.schema.PageOfficialAccountTypeEnum

object TypeWrapperAdapter : n4.a_2<PageOnAccountFragment.Official_account> {
  private val RESPONSE_NAMES: List<String> = listOf("type")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageOnAccountFragment.Official_account {
    var type: PageOfficialAccountTypeEnum? = null
    while (reader.a1(RESPONSE_NAMES) == 0) {
      type = ScalarValueAdapter.resolve(reader, customScalarAdapters)
    }
    // Reached only when no type field was read or its value came back null.
    if (type == null) {
      n4.f_2.a(reader, "type")
    }
    return PageOnAccountFragment.Official_account(
      type = type,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageOnAccountFragment.Official_account,
  ) {
    writer.p0("type")
    ScalarValueAdapter.accept(writer, customScalarAdapters, value.type)
  }
}
