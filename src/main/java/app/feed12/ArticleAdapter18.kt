/*
 * Converts one review location object between JSON and ReviewLocationFragment. resolve walks the
 * object's names against fieldNames and hands each value to the adapter for its type. It then
 * checks that the required fields arrived before it builds the fragment. accept writes the same
 * names back with the same adapters, so output from accept can be read by resolve. Nested objects
 * go to FeedbackPermissionsAdapter2, TypenameAttachmentAdapter and PhotoDetailsAdapter, and
 * created_time goes to the Calendar adapter that customScalarAdapters holds for DateType.
 */
package app.feed12

import app.schema.ReviewLocationStatus
import app.adapter2.ChoiceIdAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object ArticleAdapter18 : Resolver<ReviewLocationFragment> {
  /**
   * Position in this list is the number selectName returns, so branch 0 reads id and branch 8
   * reads photo; reordering the list means renumbering the when branches.
   */
  private val fieldNames = listOf("id", "stat_target", "status", "content", "created_time", "rating", "auth", "creator", "photo")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewLocationFragment {
    // Each slot starts as null, so a name absent from the input stays null and can be caught by
    // the checks after the loop.
    var id: String? = null
    var stat_target: String? = null
    var status: ReviewLocationStatus? = null
    var content: String? = null
    var created_time: Calendar? = null
    var rating: Int? = null
    var auth: ReviewLocationFragment.Auth? = null
    var creator: ReviewLocationFragment.Creator? = null
    var photo: ReviewLocationFragment.Photo? = null

    while (true) {
      // Any result outside 0 to 8 ends the loop; a name seen twice keeps its later value, since
      // its branch just reassigns the slot.
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> status = ChoiceIdAdapter.resolve(reader, customScalarAdapters)
        3 -> content = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // The Calendar adapter is looked up in customScalarAdapters on each read, so the date
        // format is whatever adapter was registered for DateType.
        4 -> created_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        5 -> rating = IntAdapter.resolve(reader, customScalarAdapters)
        6 -> auth = Adapters.nullable(Adapters.obj(FeedbackPermissionsAdapter2, false)).resolve(reader, customScalarAdapters)
        7 -> creator = Adapters.obj(TypenameAttachmentAdapter, true).resolve(reader, customScalarAdapters)
        8 -> photo = Adapters.nullable(Adapters.obj(PhotoDetailsAdapter, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only these six fields are required; content, auth and photo may stay null, and those are the
    // three read through nullable adapters.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (stat_target == null) CoroutineFailures.fail(reader, "stat_target")
    if (status == null) CoroutineFailures.fail(reader, "status")
    if (created_time == null) CoroutineFailures.fail(reader, "created_time")
    if (rating == null) CoroutineFailures.fail(reader, "rating")
    if (creator == null) CoroutineFailures.fail(reader, "creator")
    return ReviewLocationFragment(
        id = id,
        stat_target = stat_target,
        status = status,
        content = content,
        created_time = created_time,
        rating = rating,
        auth = auth,
        creator = creator,
        photo = photo
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewLocationFragment) {
    // All nine names are written, in fieldNames order, whether or not their values are null.
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("status")
    ChoiceIdAdapter.writeValue(writer, customScalarAdapters, value.status)
    writer.name("content")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.content)
    writer.name("created_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.created_time)
    writer.name("rating")
    IntAdapter.accept(writer, customScalarAdapters, value.rating)
    writer.name("auth")
    Adapters.nullable(Adapters.obj(FeedbackPermissionsAdapter2, false)).accept(writer, customScalarAdapters, value.auth)
    writer.name("creator")
    Adapters.obj(TypenameAttachmentAdapter, true).accept(writer, customScalarAdapters, value.creator)
    writer.name("photo")
    Adapters.nullable(Adapters.obj(PhotoDetailsAdapter, false)).accept(writer, customScalarAdapters, value.photo)
  }
}
