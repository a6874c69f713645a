/*
 * Maps PageAdminInvitationQuery.CurrentuserPageAdmins, whose only field is a required "range"
 * object parsed and written by BeforeDataAdapter5. The adapter is not wrapped in nullable, so
 * range is treated as non-null in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageAdminInvitationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeFieldAdapter7 : Resolver<PageAdminInvitationQuery.CurrentuserPageAdmins> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageAdminInvitationQuery.CurrentuserPageAdmins) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageAdminInvitationQuery.CurrentuserPageAdmins {
    var range: PageAdminInvitationQuery.Range? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            // Any selectName result other than 0 ends the loop, so an object without "range"
            // leaves the local null.
            0 -> range = Adapters.obj(BeforeDataAdapter5).resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val range0 = range
    // A missing "range" goes to CoroutineFailures.fail with the JSON field name, before the model
    // is built.
    if(range0 == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return PageAdminInvitationQuery.CurrentuserPageAdmins(range = range0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAdminInvitationQuery.CurrentuserPageAdmins
  ) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter5).accept(writer, customScalarAdapters, value.range)
  }
}
