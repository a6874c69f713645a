/*
 * Reads and writes TopicShortWithIntroductionFragment, which combines four fields of its own with
 * a nested topic-short fragment stored in the same JSON object. resolve first collects __typename,
 * status, profile and pin, then rewinds the reader so ProfileAdapter2 can parse the fragment from
 * the start of that object, and only afterwards checks the required fields. writeData emits the
 * four own fields and then lets ProfileAdapter2 append the fragment's fields, so both halves share
 * one object; neither method opens or closes that object itself.
 */
package app.feed12

import app.adapter2.RawLocaleAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.TopicStatusEnum

public object ProfileStatusAdapter : Resolver<TopicShortWithIntroductionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "status",
      "profile",
      "pin",
  )

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortWithIntroductionFragment {
    var typename: String? = null
    var status: TopicStatusEnum? = null
    var profile: TopicShortWithIntroductionFragment.Profile? = null
    var pin: TopicShortWithIntroductionFragment.Pin? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = RawLocaleAdapter.resolve(reader, customScalarAdapters)
        // profile and pin are nested objects wrapped with obj() and nullable(), so either may be
        // null, and neither is checked for absence; an object holding only __typename and status
        // builds a value with profile = null and pin = null.
        2 -> profile = IntroductionAdapter.obj().nullable().resolve(reader, customScalarAdapters)
        3 -> pin = ActionFieldAdapter2.obj().nullable().resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reads the fragment's fields from the same object.
    reader.rewind()
    // Must come after rewind: the loop above has already consumed the object's names, and the
    // fragment adapter needs to read them again.
    val topicShortFragment = ProfileAdapter2.resolve(reader, customScalarAdapters)

    if (typename == null) {
      missingField(reader, "__typename")
    }

    if (status == null) {
      missingField(reader, "status")
    }
    return TopicShortWithIntroductionFragment(
      __typename = typename,
      status = status,
      profile = profile,
      pin = pin,
      topicShortFragment = topicShortFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicShortWithIntroductionFragment,
  ) = writeData(writer, customScalarAdapters, value)

  public fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicShortWithIntroductionFragment,
  ) {
    writer.name("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)

    writer.name("status")
    RawLocaleAdapter.write(writer, customScalarAdapters, value.status)

    writer.name("profile")
    IntroductionAdapter.obj().nullable().accept(writer, customScalarAdapters, value.profile)

    writer.name("pin")
    ActionFieldAdapter2.obj().nullable().accept(writer, customScalarAdapters, value.pin)

    ProfileAdapter2.accept(writer, customScalarAdapters,
        value.topicShortFragment)
  }
}
