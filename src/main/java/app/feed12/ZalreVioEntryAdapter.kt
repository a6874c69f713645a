/*
 * Reads a ZalreVioEditIntroductionZalreVioFragment in three steps. The four fields __typename, id,
 * updated_time and updater come from the reader first. The ZalreVioEditPhoto part follows through
 * FromToPhotosAdapter only when the type check on __typename passes, and the introduction part
 * comes through RangeAdapter22 on every call. writeZalreVioEntry writes the four fields in
 * FIELD_NAMES order, then the photo part only when it is non-null, then the introduction part.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object ZalreVioEntryAdapter {
  private val FIELD_NAMES = listOf<String>(
    "__typename",
    "id",
    "updated_time",
    "updater"
  )

  fun readZalreVioEntry(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): ZalreVioEditIntroductionZalreVioFragment {
    // Starts from the __typename passed in, and a __typename field in the data replaces it.
    var `__typename`: String? = __typename
    var id: String? = null
    var updated_time: Calendar? = null
    var updater: ZalreVioEditModels.UpdaterAccount? = null
    var onZalreVioEditPhotoData: ZalreVioEditModels.ZalreVioEditPhoto? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // updated_time is a Calendar from the adapter that customScalarAdapters holds for
        // DateType.type; the write side looks up the same key, so both directions use one
        // conversion.
        2 -> updated_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        // updater goes through TypenameNodeAdapter2 wrapped by n4.b_2.c with true, the same
        // wrapper that writeZalreVioEntry uses.
        3 -> updater = n4.b_2.c(TypenameNodeAdapter2, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    check(`__typename` != null) {
  	      "__typename was not found"
  	    }
    // The photo fields are only read when the type condition matches
    if (n4.l_2.b(
          n4.l_2.e("ZalreVioEditPhoto"),
          customScalarAdapters.c,
          `__typename`,
          customScalarAdapters.d,
        null)) {
      reader.m()
      onZalreVioEditPhotoData =
          FromToPhotosAdapter.a(reader, customScalarAdapters)
    }
    // This reader.m() runs on every call, after the optional photo branch, so the introduction
    // part is read whether or not the photo part was.
    reader.m()
    val onZalreVioEditIntroduction = RangeAdapter22.a(reader,
        customScalarAdapters)

    // id, updated_time and updater fall back to n4.f_2.a with their field names when they were
    // never read; onZalreVioEditPhoto may stay null.
    return ZalreVioEditIntroductionZalreVioFragment(
      `__typename` = `__typename`,
      id = id ?: n4.f_2.a(reader, "id"),
      updated_time = updated_time ?: n4.f_2.a(reader, "updated_time"),
      updater = updater ?: n4.f_2.a(reader, "updater"),
      onZalreVioEditPhoto = onZalreVioEditPhotoData,
      onZalreVioEditIntroduction = onZalreVioEditIntroduction
    )
  }

  fun writeZalreVioEntry(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ZalreVioEditIntroductionZalreVioFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.`__typename`)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters,
        value.id)
    writer.p0("updated_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer,
        customScalarAdapters,
        value.updated_time)
    writer.p0("updater")
    n4.b_2.c(TypenameNodeAdapter2, true).b(writer,
        customScalarAdapters, value.updater)
    // The photo part is skipped when it is null, which matches the read side when the type check
    // fails.
    if (value.onZalreVioEditPhoto != null) {
      FromToPhotosAdapter.b(writer, customScalarAdapters,
          value.onZalreVioEditPhoto)
    }
    RangeAdapter22.b(writer, customScalarAdapters,
        value.onZalreVioEditIntroduction)
  }
}
