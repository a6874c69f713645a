/*
 * Converts the from side of a diamond transfer, which holds a user, a page, both or neither,
 * between JSON and Kotlin. Both fields are nullable and neither is checked, so fromJson accepts
 * any of those combinations. toJson always writes both keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.DiamondTransfersDiamondUsageQuery
import r4.JsonReader
import r4.JsonWriter

object UserPageAdapter : Adapter<DiamondTransfersDiamondUsageQuery.From> {
  private val RESPONSE_NAMES = listOf<String>(
    "user",
    "page"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiamondTransfersDiamondUsageQuery.From {
    var user: DiamondTransfersDiamondUsageQuery.User? = null
    var page: DiamondTransfersDiamondUsageQuery.Page? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each nested object goes through Adapters.obj with the true argument wrapped in nullable;
        // the write side uses identical wrappers, and the two must stay in step.
        0 -> user = Adapters.nullable(Adapters.obj(TypenameWithNestedAdapter, true)).fromJson(reader, customScalarAdapters)
        1 -> page = Adapters.nullable(Adapters.obj(TypenameObjectAdapter4, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DiamondTransfersDiamondUsageQuery.From(
      user = user,
      page = page
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransfersDiamondUsageQuery.From
  ) {
    writer.run {
      name("user")
      Adapters.nullable(Adapters.obj(TypenameWithNestedAdapter, true)).toJson(writer, customScalarAdapters, value.user)
      name("page")
      Adapters.nullable(Adapters.obj(TypenameObjectAdapter4, true)).toJson(writer, customScalarAdapters, value.page)
    }
  }
}
