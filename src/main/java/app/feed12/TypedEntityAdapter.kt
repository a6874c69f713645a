/*
 * Reads and writes IapProductFragment. read takes a type name from the caller and collects
 * __typename and id. It then fills the one-time part through TypenameAndMsFragmentAdapter only
 * when the n4.l_2.b test on the type name passes, and the subscription part through
 * ArticleItemAdapter2 for every object. write emits the two keys and then the parts, the one-time
 * part only when present.
 */
package app.feed12

import app.feed12.IapProductMeldeTra as IapProductQualify

object TypedEntityAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): IapProductFragment {
    // Starts as the typename argument, and a __typename entry at index 0 overwrites it. The throw
    // below is therefore reachable only when that entry was read as null.
    var _typename: String? = typename
    var id: String? = null
    var onIapProductMeldeTraOneTime: IapProductQualify.OnIapProductMeldeTraOneTime? = null
    var onIapProductMeldeTraSubscription: IapProductQualify.OnIapProductMeldeTraSubscription? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Each fragment is read again from the start of the buffered object
    if (n4.l_2.b(n4.l_2.e("IapProductMeldeTraOneTime"), customScalarAdapters.c, _typename, customScalarAdapters.d, null)) {
      reader.m()
      onIapProductMeldeTraOneTime = TypenameAndMsFragmentAdapter.resolve(reader, customScalarAdapters)
    }
    reader.m()
    onIapProductMeldeTraSubscription = ArticleItemAdapter2.resolve(reader, customScalarAdapters)
    // id is the only key passed to n4.f_2.a, and it is checked after both parts are resolved.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    return IapProductFragment(
      _typename,
      id,
      onIapProductMeldeTraOneTime,
      onIapProductMeldeTraSubscription,
    )
  }

  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: IapProductFragment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typeName)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    if (value.oneTimeQualifier != null) {
      TypenameAndMsFragmentAdapter.write(writer, customScalarAdapters, value.oneTimeQualifier)
    }
    ArticleItemAdapter2.write(writer, customScalarAdapters, value.subscriptionQualifier)
  }
}
