/*
 * Reads and writes QuestionAuthorFragment.Location, aliased as Location2, as an id string and a
 * name string. Both fields use the same b_2.a adapter on read and on write.
 */
package app.feed12

import app.feed12.QuestionAuthorFragment.Location as Location2
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.h_2

object IdNameAdapter4 : a_2<Location2> {
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): Location2 {
    var id: String? = null
    var name: String? = null
    // Fields may arrive in either order because each index assigns its own local. A repeated key
    // overwrites the earlier value.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = b_2.a.a(reader, customScalarAdapters)
        1 -> name = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An id or name left null is filled from n4.f_2.a with its key.
    return Location2(
      id = id ?: n4.f_2.a(reader, "id"),
      name = name ?: n4.f_2.a(reader, "name")
    )
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: Location2) {
    writeIdName(writer, customScalarAdapters, value)
  }

  fun writeIdName(writer: h_2, customScalarAdapters: a0_2, value: Location2) {
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("name")
    b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
