package app.feed12

import app.feed12.UserResponse.User
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameWrapperAdapter20 : Adapter<UserFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFragment {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The fragment adapter reads from the start of the object, so it also sees __typename. It runs
    // before the __typename check, so its own failures are raised first.
    val artc_user = UserOnAccountShortFragment_UserOnAccountShortFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return UserFragment(
      __typename = __typename,
      artc_user = artc_user
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the fragment's fields land in the same object beside
    // __typename.
    UserOnAccountShortFragment_UserOnAccountShortFragmentAdapter.toJson(writer,
        customScalarAdapters, value.artc_user)
  }
}
