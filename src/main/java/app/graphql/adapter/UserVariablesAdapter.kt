/*
 * Serialises the two required variables of the user profile navigation query into the writer:
 * userId as a string and loadDiamond as a boolean. Neither is Optional, so both keys are always
 * written.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.UserProfileNavigationQuery
import r4.JsonWriter

object UserVariablesAdapter {
  fun toJson(
    writer: JsonWriter,
    value: UserProfileNavigationQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.run {
      name("userId")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      name("loadDiamond")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.loadDiamond)
    }
  }
}
