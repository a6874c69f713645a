/*
 * Maps UserOnAccountFragment.Followers to and from a single "count" key, with n4.b_2.b handling
 * the Int both when writing in b and when reading in a.
 */
package app.feed12

object CountAdapter4 : n4.a_2<UserOnAccountFragment.Followers> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserOnAccountFragment.Followers) {
    writer.p0("count")
    n4.b_2.b.b(writer,customScalarAdapters, value.count)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserOnAccountFragment.Followers {

    var count : Int? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> count = n4.b_2.b.a(reader,customScalarAdapters)
        else -> break
      }
    }


    // count is still null only when index 0 never came up, and only then is n4.f_2.a called with
    // the key name.
    if(count == null){
      n4.f_2.a(reader,"count")
    }

    return UserOnAccountFragment.Followers(count)
  }

  private val RESPONSE_NAMES = listOf(
      "count"
  )
}
