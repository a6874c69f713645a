/*
 * Maps UserPersonalInfoFragment.Wallet to and from one "id" key, using n4.b_2.a for the string in
 * both b and a. The read loop stops at the first index other than 0.
 */
package app.feed12

import app.feed12.UserPersonalInfoFragment.Wallet

object IdAdapter : n4.a_2<Wallet> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Wallet) {
    writer.p0("id")
    n4.b_2.a.b(writer,customScalarAdapters, value.id)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Wallet {

    var id : String? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> id = n4.b_2.a.a(reader,customScalarAdapters)
        else -> break
      }
    }


    if(id == null){
      n4.f_2.a(reader,"id")
    }

    return Wallet(id)
  }

  private val RESPONSE_NAMES = listOf(
      "id"
  )
}
