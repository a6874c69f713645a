/*
 * Maps VoucherFragment.CoversPhotoM to and from one "range" key, with DataListAdapter6 wrapped by
 * n4.b_2.c reading and writing the VoucherFragment.Range value.
 */
package app.feed12

object RangeAdapter2 : n4.a_2<app.feed12.VoucherFragment.CoversPhotoM> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: app.feed12.VoucherFragment.CoversPhotoM) {
    writer.p0("range")
    n4.b_2.c(DataListAdapter6).b(writer,customScalarAdapters, value.range)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): app.feed12.VoucherFragment.CoversPhotoM {

    var range : VoucherFragment.Range? = null
    // Any index other than 0 from reader.a1 ends the loop; a second "range" overwrites the first.
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> range = n4.b_2.c(DataListAdapter6).a(reader,customScalarAdapters)
        else -> break
      }
    }


    if(range == null){
      n4.f_2.a(reader,"range")
    }

    return app.feed12.VoucherFragment.CoversPhotoM(range)
  }

  private val RESPONSE_NAMES = listOf(
      "range"
  )
}
