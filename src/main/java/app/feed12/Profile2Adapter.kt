/*
 * Three adapters nest to read the profile of a question notification's creator. Profile2Adapter
 * reads the optional photo key through QuestionNotificationPhotoAdapter, which requires id,
 * pixelate and sizeM and hands sizeM to QuestionNotificationSizeMAdapter. That adapter takes
 * __typename, then rewinds so that PhotoAdapter8 can read the photo fragment from the same object.
 * Each toJson writes its own keys in list order and lets the inner adapter write the nested value.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The question creator's profile { photo { id pixelate sizeM { __typename ...PhotoFragment } } } that SponsorAdapter4 reads. */
object Profile2Adapter : Adapter<QuestionNotificationFragment.Profile> {
  private val RESPONSE_NAMES = listOf("photo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Profile {
    var photo: QuestionNotificationFragment.Photo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj().nullable() turns a JSON null photo into a null Photo instead of a failure; only a
        // non-null photo reaches QuestionNotificationPhotoAdapter.
        0 -> photo = QuestionNotificationPhotoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return QuestionNotificationFragment.Profile(photo)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.Profile) {
    writer.name("photo")
    QuestionNotificationPhotoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
  }
}

/**
 * Reads one photo object; all three of its keys are required, and sizeM is itself an object with
 * its own adapter.
 */
object QuestionNotificationPhotoAdapter : Adapter<QuestionNotificationFragment.Photo> {
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: QuestionNotificationFragment.SizeM? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) asks Apollo to buffer the sizeM object, which the rewind in
        // QuestionNotificationSizeMAdapter relies on; photo above uses plain obj().
        2 -> sizeM = QuestionNotificationSizeMAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing keys are checked in the order id, pixelate, sizeM, so when several are absent,
    // missingField reports id first.
    return QuestionNotificationFragment.Photo(
      id = id ?: missingField(reader, "id"),
      pixelate = pixelate ?: missingField(reader, "pixelate"),
      sizeM = sizeM ?: missingField(reader, "sizeM"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.Photo) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    QuestionNotificationSizeMAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
  }
}

/** sizeM { __typename ...PhotoFragment }: the photo's fields share the object with __typename, as AnalyticsDataAdapter reads SizeM1. */
object QuestionNotificationSizeMAdapter : Adapter<QuestionNotificationFragment.SizeM> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.SizeM {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind returns to the start of this object, so PhotoAdapter8 sees every key, including
    // any that came before __typename.
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    return QuestionNotificationFragment.SizeM(
      __typename = __typename ?: missingField(reader, "__typename"),
      photoFragment = photoFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.SizeM) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key name precedes PhotoAdapter8's output: its fields go into the sizeM object beside
    // __typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
