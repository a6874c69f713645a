/*
 * Reads and writes the result of the page profile save mutation: a __typename string plus a
 * PageFragment taken from the same object. The reader first collects __typename, then calls
 * reader.m(), then lets UserInfoAdapter2 resolve the fragment from the same reader. The writer
 * emits __typename and passes the rest to UserInfoAdapter2.toJson.
 */
package app.graphql.adapter

import app.feed12.PageFragment
import app.feed12.UserInfoAdapter2
import app.graphql3.CurrentPageSaveProfileMutation

internal object TypenameWrapperAdapter18 :
    n4.a_2<CurrentPageSaveProfileMutation.CurrentPageSaveProfileField> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      CurrentPageSaveProfileMutation.CurrentPageSaveProfileField {
    var typename: String? = null
    // This is declared val and assigned once, after the loop.
    val pageFragment: PageFragment
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fragment resolution comes after this call and after the typename loop, and that order must
    // be kept.
    reader.m()
    pageFragment = UserInfoAdapter2.resolve(reader, customScalarAdapters)
    // The check runs only after the fragment is resolved, so a missing __typename is reported
    // after the fragment has been read.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return CurrentPageSaveProfileMutation.CurrentPageSaveProfileField(
      typename = typename,
      pageFragment = pageFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: CurrentPageSaveProfileMutation.CurrentPageSaveProfileField,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // No key is written before this call, so the fragment output follows __typename directly on
    // the same writer.
    UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
  }
}
