/*
 * Converts TopicShortWithIntroductionFragment.Photo through its keys id, pixelate and sizeM, and
 * converts that sizeM value through a second adapter. SizeMAdapter reads the keys in a loop,
 * checks them, and hands the sizeM key to TopicShortWithIntroductionSizeMAdapter. That adapter
 * reads __typename, rewinds the reader, and lets PhotoAdapter8 read the rest of the same object,
 * combining both into SizeM. Writing mirrors this: it emits __typename and then lets PhotoAdapter8
 * write into the same object.
 */
package app.feed12

import app.feed12.TopicShortWithIntroductionFragment.Photo
import app.feed12.TopicShortWithIntroductionFragment.SizeM

object SizeMAdapter : n4.a_2<Photo> {
    private val FIELD_NAMES = listOf("id", "pixelate", "sizeM")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Photo) = writeValue(writer, customScalarAdapters, value)
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: SizeM? = null
        loop@ while (true) {
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                // sizeM uses the same n4.b_2.c(TopicShortWithIntroductionSizeMAdapter, true) wrapper as writeValue.
                // Changing only one side would make writing and reading disagree.
                2 -> sizeM = n4.b_2.c(TopicShortWithIntroductionSizeMAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each key still null after the loop is passed by name to n4.f_2.a, in the order id,
        // pixelate, sizeM.
        if (id == null) n4.f_2.a(reader, "id")
        if (pixelate == null) n4.f_2.a(reader, "pixelate")
        if (sizeM == null) n4.f_2.a(reader, "sizeM")
        return Photo(id, pixelate, sizeM)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Photo) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeM")
        n4.b_2.c(TopicShortWithIntroductionSizeMAdapter, true).b(writer, customScalarAdapters, value.sizeM)
    }
}

/**
 * __typename is the only key read here. Every other field comes from PhotoAdapter8 over the
 * same object.
 */
object TopicShortWithIntroductionSizeMAdapter : n4.a_2<TopicShortWithIntroductionFragment.SizeM> {  private val RESPONSE_KEYS = listOf("__typename")
          override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicShortWithIntroductionFragment.SizeM {
    var typename: String? = null
    loop@while (true) {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // rewind so the photo fragment reads its fields from the same object
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    // The missing-key call for __typename happens only after PhotoAdapter8 has already read the
    // rewound object.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return TopicShortWithIntroductionFragment.SizeM(typename, photoFragment)
  }
          override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicShortWithIntroductionFragment.SizeM) {
    write(writer, customScalarAdapters, value)
  }
          fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicShortWithIntroductionFragment.SizeM) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so whatever PhotoAdapter8 writes goes into the same
    // object as __typename, matching how a reads both from one object.
    PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
  }
}
