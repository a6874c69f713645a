package app.graphql.adapter

import app.graphql3.AccountByAliasQuery

/**
 * Adapter for the [AccountByAliasQuery.Account] model, whose elements depend on `__typename`.
 */
object PageFieldAdapter2 {
  /**
   * Only `__typename` is matched here, so the loop below stops at the first field with any other
   * name.
   */
  private val TYPENAME_FIELD_NAMES = listOf("__typename")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): AccountByAliasQuery.UserAccount {
    // First, read the `__typename` field.
    var currentTypename: String? = typename
    // The passed typename is kept when the object has no leading `__typename`; one that is read
    // replaces it.
    while (reader.a1(TYPENAME_FIELD_NAMES) == 0) {
      currentTypename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    if (currentTypename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Then, read the element fields, each from the start of the object.
    reader.m()
    // The user element is read for every typename, unlike the `Page` element below.
    val onUserElement = ObjectIdAdapter.a(reader, customScalarAdapters)
    // Check if the typename matches the `Page` type.
    val matchesOnPage = n4.l_2.b(
      n4.l_2.e("Page"),
      customScalarAdapters.c,
      currentTypename,
      customScalarAdapters.d,
      null
    )
    val onPageElement = if (matchesOnPage) {
      // Rewind the reader so the adapter reads the object from its start again.
      reader.m()
      IdAdapter2.a(reader, customScalarAdapters)
    } else {
      // Not a `Page`, no `OnPage` element.
      null
    }
    return AccountByAliasQuery.UserAccount(currentTypename, onUserElement, onPageElement)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: AccountByAliasQuery.UserAccount,
  ) {
    // Re-emit the `__typename` field.
    writer.p0("__typename")
    // Written first because read() only picks up `__typename` while it leads the object.
    n4.b_2.a.b(writer, customScalarAdapters, value.getTypename())
    // Adapt all properties of each element inline.

    ObjectIdAdapter.writeValue(writer, customScalarAdapters, value.getOnUser())

    // Emit the `OnPage` element only when present.
    if (value.getOnPage() != null) {
      IdAdapter2.accept(writer, customScalarAdapters, value.getOnPage()!!)
    }
  }
}
