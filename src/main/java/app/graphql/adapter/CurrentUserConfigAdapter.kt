/*
 * Reads and writes the current-user config query result, which has one field, currentuser_config,
 * handled by UserPreferencesAdapter wrapped in n4.b_2.d.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserConfigQuery

private val CURRENT_USER_FIELD_NAMES = listOf("currentuser_config")

object CurrentUserConfigAdapter : n4.a_2<CurrentUserConfigQuery.Data> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): CurrentUserConfigQuery.Data {
    var currentuserConfig: CurrentUserConfigQuery.CurrentuserConfig? = null
    // The loop goes on while a1 returns 0 and stops on any other result; a repeated field
    // overwrites the earlier value.
    while (true) {
      when (reader.a1(CURRENT_USER_FIELD_NAMES)) {
        0 -> currentuserConfig =
          n4.b_2.d(UserPreferencesAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never appeared, n4.f_2.a is called with the reader and the field name.
    return CurrentUserConfigQuery.Data(
      currentuserConfig = currentuserConfig
        ?: n4.f_2.a(reader, "currentuser_config"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: CurrentUserConfigQuery.Data,
  ) {
    writer.p0("currentuser_config")
    n4.b_2.d(UserPreferencesAdapter).b(writer, customScalarAdapters, value.currentuserConfig)
  }
}
