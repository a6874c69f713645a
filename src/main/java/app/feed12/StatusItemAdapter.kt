/*
 * Converts ArticleUploadFragment.Audio in both directions, with both id and status required on
 * read. b forwards to writeValue, which writes id then status.
 */
package app.feed12

import app.schema.AudioStatus
import app.adapter2.ScalarIdAdapter

object StatusItemAdapter : n4.a_2<ArticleUploadFragment.Audio> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "status")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleUploadFragment.Audio {
    var id: String? = null
    var status: AudioStatus? = null
    // Indices 0 and 1 select id and status from RESPONSE_NAMES. status is read through
    // ScalarIdAdapter into an AudioStatus, and any other index ends the loop.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> status = ScalarIdAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either missing key makes the read fail, with id checked first.
    require(id != null) {
      n4.f_2.a(reader, "id")
    }
    require(status != null) {
      n4.f_2.a(reader, "status")
    }
    return ArticleUploadFragment.Audio(
      id = id,
      status = status,
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleUploadFragment.Audio,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleUploadFragment.Audio,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)

    writer.p0("status")
    ScalarIdAdapter.writeValue(writer, customScalarAdapters, value.status)
  }
}
