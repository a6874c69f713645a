package app.feed12

object TypenameAdapter4 : n4.a_2<UserAccountWithCoverFragment.SizeM> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserAccountWithCoverFragment.SizeM) {
    writer.p0("__typename")
    n4.b_2.a.b(writer,customScalarAdapters, value.typename)
    // The photo fragment is written with no key of its own, next to typename.
    PhotoAdapter8.accept(writer,customScalarAdapters, value.photoFragment)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):UserAccountWithCoverFragment.SizeM {

    var typename : String? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> typename = n4.b_2.a.a(reader,customScalarAdapters)
        else -> break
      }
    }

    // the fragment is read from the same object again
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)

    if(typename == null){
      n4.f_2.a(reader,"__typename")
    }

    return UserAccountWithCoverFragment.SizeM(typename, photoFragment)

  }

  /**
   * This is a one-name list. Index 0 is typename and anything else ends the loop.
   */
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )
}
