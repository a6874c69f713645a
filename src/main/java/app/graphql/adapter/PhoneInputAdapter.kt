/*
 * Serialises the single variable of CheckPhoneValidityQuery by writing value.tel as a string under
 * the "tel" key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CheckPhoneValidityQuery
import com.apollographql.apollo3.api.json.JsonWriter

/** Variables adapter for CheckPhoneValidityQuery */
public object PhoneInputAdapter {
  fun writeTel(
    writer: JsonWriter,
    value: CheckPhoneValidityQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("tel")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.tel)
  }
}
