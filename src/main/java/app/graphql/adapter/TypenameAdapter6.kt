/*
 * Reads and writes CurrentPageSaveAliasMutation.PageOnAccount, made of __typename plus a fragment.
 * AccountAdapter here is the imported app.feed12.AccountAdapter, which takes precedence over the
 * AccountAdapter object declared in this package.
 */
package app.graphql.adapter

import app.feed12.AccountAdapter
import app.graphql3.CurrentPageSaveAliasMutation

object TypenameAdapter6 : n4.a_2<CurrentPageSaveAliasMutation.PageOnAccount> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentPageSaveAliasMutation.PageOnAccount {
    var typename: String? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter can read the same object again.
    reader.m()
    // resolve runs only after reader.m(). Its result goes into the object with no null fallback,
    // unlike __typename.
    val pageOnAccountFragment = AccountAdapter.resolve(reader, customScalarAdapters)

    return CurrentPageSaveAliasMutation.PageOnAccount(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        pageOnAccountFragment = pageOnAccountFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: CurrentPageSaveAliasMutation.PageOnAccount,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // The fragment is written after __typename with the same writer, so its output follows
    // __typename.
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
