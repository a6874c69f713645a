/*
 * Converts a reviewed sponsor's Page. Only __typename is read by name, and AccountAdapter reads
 * and writes the page account fragment on the same reader and writer.
 */
package app.feed12

object TypenameNodeAdapter : n4.a_2<ReviewedSponsorFragment.Page> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ReviewedSponsorFragment.Page {
    var typename: String? = null
    loop@ while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // reader.m() sits between the loop and AccountAdapter.a. Because the __typename check follows
    // the fragment read, both reads finish before a missing name is reported.
    reader.m()
    val pageOnAccountFragment = AccountAdapter.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return ReviewedSponsorFragment.Page(
      __typename = typename,
      pageOnAccountFragment = pageOnAccountFragment
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ReviewedSponsorFragment.Page,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ReviewedSponsorFragment.Page,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The account fragment is written straight after __typename, without a field name of its own.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
