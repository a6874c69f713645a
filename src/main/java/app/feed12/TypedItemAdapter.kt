/*
 * Reads and writes a search page made of a __typename plus account fields held in
 * pageOnAccountFragment. Reading first collects __typename, then calls reader.m() and always reads
 * the account part from the same object through AccountAdapter. Writing emits __typename first and
 * then hands the same writer to AccountAdapter, so the account fields share that object.
 */
package app.feed12

public object TypedItemAdapter : n4.a_2<SubgraphSearchItem.Page> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SubgraphSearchItem.Page {
    var __typename: String? = null

    while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike __typename, the account part is always read, after reader.m() and before __typename is
    // checked for null.
    reader.m()
    val pageOnAccount = AccountAdapter.a(reader, customScalarAdapters)
    // This check comes after the account part is read, so the account is parsed even when
    // __typename is missing.
    if (__typename == null) n4.f_2.a(reader, "__typename")
    return SubgraphSearchItem.Page(
      __typename = __typename,
      pageOnAccountFragment = pageOnAccount
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SubgraphSearchItem.Page,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SubgraphSearchItem.Page,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No p0 name precedes this call; the account fields sit directly beside __typename, mirroring
    // the read.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
