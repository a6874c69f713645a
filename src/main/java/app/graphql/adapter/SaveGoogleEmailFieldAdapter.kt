/*
 * Builds CurrentUserSaveGoogleEmailField from one JSON object in two passes. First the loop picks
 * out "__typename"; then the reader is rewound, and CurrentUserAdapter reads the
 * UserPersonalInfoFragment from the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.feed12.CurrentUserAdapter
import app.feed12.UserPersonalInfoFragment
import app.graphql3.CurrentUserSaveGoogleEmailMutation.CurrentUserSaveGoogleEmailField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SaveGoogleEmailFieldAdapter : Resolver<CurrentUserSaveGoogleEmailField> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserSaveGoogleEmailField {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of the current object. Without it,
    // CurrentUserAdapter would start where the loop stopped and miss the fragment's fields.
    reader.rewind()
    val userPersonalInfoFragment: UserPersonalInfoFragment =
        CurrentUserAdapter.resolve(reader, customScalarAdapters)
    // This check comes after the fragment read, so the fragment is parsed even when "__typename"
    // is absent.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return CurrentUserSaveGoogleEmailField(
      typename = typename,
      userPersonalInfoFragment = userPersonalInfoFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserSaveGoogleEmailField,
  ) {
    // The fragment's fields go straight into the same object after "__typename", not under a key
    // of their own.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, `value`.typename)
    CurrentUserAdapter.accept(writer, customScalarAdapters, `value`.userPersonalInfoFragment)
  }
}
