/*
 * Converts the CurrentuserConfig of CurrentUserConfigQuery to and from JSON: two required booleans
 * and a required DefaultLandingScreenEnum. resolve fills nullable locals from matching keys in any
 * order and checks all three after the object ends, and write emits them in the order of
 * RESPONSE_NAMES. The enum is read through DefaultLandingScreenEnumAdapter.a and written through
 * its write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserConfigQuery.CurrentuserConfig
import app.schema.DefaultLandingScreenEnum
import app.adapter2.DefaultLandingScreenEnumAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserPreferencesAdapter : Resolver<CurrentuserConfig> {
  /**
   * The when branches 0, 1 and 2 rely on this order, so moving a name means renumbering them.
   */
  private val RESPONSE_NAMES = listOf("show_account_suggest", "show_email_alert", "default_landing_screen")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentuserConfig) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentuserConfig {
    // These are nullable so that an absent key stays distinct from false. For example,
    // {"show_email_alert":false} leaves this null, and fail is then called for
    // show_account_suggest.
    var showAccountSuggest: Boolean? = null
    var showEmailAlert: Boolean? = null
    var defaultLandingScreen: DefaultLandingScreenEnum? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> showAccountSuggest = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        1 -> showEmailAlert = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        2 -> defaultLandingScreen = DefaultLandingScreenEnumAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentuserConfig(
      showAccountSuggest = showAccountSuggest ?: fail(reader, "show_account_suggest"),
      showEmailAlert = showEmailAlert ?: fail(reader, "show_email_alert"),
      defaultLandingScreen = defaultLandingScreen ?: fail(reader, "default_landing_screen"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentuserConfig,
  ) {
    writer.name("show_account_suggest")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.showAccountSuggest)
    writer.name("show_email_alert")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.showEmailAlert)
    writer.name("default_landing_screen")
    DefaultLandingScreenEnumAdapter.write(writer, customScalarAdapters, value.defaultLandingScreen)
  }
}
