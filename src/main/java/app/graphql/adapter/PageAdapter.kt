/*
 * Reads and writes BanAccountSaveMutation.UserTarget for a caller that already holds a typename,
 * which any __typename in the stream replaces. read always builds onUser through
 * TypenameRefAdapter5, calling reader.m() before each fragment adapter. write emits __typename,
 * then onUser, then onPage.
 */
package app.graphql.adapter

import app.graphql3.BanAccountSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import app.coroutine.context.l_2
import r4.f_2
import r4.h_2

public object PageAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public fun read(
    reader: f_2,
    customScalarAdapters: a0_2,
    typename: String,
  ): BanAccountSaveMutation.UserTarget {
    var resolvedTypename: String? = typename
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> resolvedTypename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // resolvedTypename starts from the non-null argument, so this check fails only if the stream's
    // __typename was read as null. In that case check throws IllegalStateException with this
    // message.
    check(resolvedTypename != null) {
      "__typename was not found"
    }

    reader.m()
    val onUser = TypenameRefAdapter5.read(reader, customScalarAdapters)
    // the page fragment is only read when the type condition matches
    val onPage = l_2.e("Page")
        .takeIf { typeCondition ->
          l_2.b(
            typeCondition,
            customScalarAdapters.c,
            resolvedTypename,
            customScalarAdapters.d,
            null
          )
      }.let {
        if (it == null) {
          null
        } else {
          reader.m()
          UserFragmentAdapter2.read(reader, customScalarAdapters)
        }
      }

    return BanAccountSaveMutation.UserTarget(
      typename = resolvedTypename,
      onUser = onUser,
      onPage = onPage
    )
  }

  public fun write(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BanAccountSaveMutation.UserTarget,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    TypenameRefAdapter5.toJson(writer, customScalarAdapters, value.onUser)
    val onPage = value.onPage
    // A null onPage writes nothing for the page fragment, which mirrors a read where the l_2.b
    // test returned false.
    if (onPage != null) {
      UserFragmentAdapter2.write(writer, customScalarAdapters, onPage)
    }
  }
}
