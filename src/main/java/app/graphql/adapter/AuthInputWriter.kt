/*
 * Writes the variables of NotificationRegisterMutation. token is written on every call, while
 * platform is added only when its value passes the type check below.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.NotificationRegisterMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.TagIdAdapter

public object AuthInputWriter  {
  public fun writeAuthInput(
    writer: JsonWriter,
    value: NotificationRegisterMutation,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    // token has no presence check and is written whatever emitDefaults holds.
    writer.name("token")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.token)
    // platform is only written when it was given
    if (value.platform is n4.y0_2.c_2) {
      writer.name("platform")
      // platform goes through present wrapped around a nullable TagIdAdapter, so this call relies
      // on the type check above having passed.
      Adapters.present(Adapters.nullable(TagIdAdapter)).accept(writer, customScalarAdapters, value.platform)
    }
  }
}
