/*
 * Maps SeriesTeaserFragment.Article_types to and from three required integer counts named "read",
 * "video" and "audio".
 */
package app.feed12

public object ReadVideoAudioCountsAdapter : n4.a_2<SeriesTeaserFragment.Article_types> {
  private val RESPONSE_NAMES: List<String> = listOf("read", "video", "audio")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesTeaserFragment.Article_types {
    var _read: Int? = null
    var _video: Int? = null
    var _audio: Int? = null
    // Keys may arrive in any order because each index picks its own local. For example, audio,
    // read, video fills _audio, _read and _video in turn, and a repeated name keeps the last
    // value. Any other index ends the scan.
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _read = n4.b_2.b.a(reader, customScalarAdapters)
        1 -> _video = n4.b_2.b.a(reader, customScalarAdapters)
        2 -> _audio = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    return SeriesTeaserFragment.Article_types(
      read = _read ?: n4.f_2.a(reader, "read"),
      video = _video ?: n4.f_2.a(reader, "video"),
      audio = _audio ?: n4.f_2.a(reader, "audio")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesTeaserFragment.Article_types) {
    writer.p0("read")
    n4.b_2.b.b(writer, customScalarAdapters, value.read)
    writer.p0("video")
    n4.b_2.b.b(writer, customScalarAdapters, value.video)
    writer.p0("audio")
    n4.b_2.b.b(writer, customScalarAdapters, value.audio)
  }
}
