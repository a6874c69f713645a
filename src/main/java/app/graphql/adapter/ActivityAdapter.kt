/*
 * Converts the Data1 item of DiamondTransfersDiamondUsageQuery between JSON and its Kotlin class.
 * fromJson collects seven keys into nullable locals, requires every one of them, and then builds
 * Data1; toJson writes the same seven keys back in the same order. Plain scalars use the built-in
 * string, int and boolean adapters, and created_time uses the Calendar adapter registered for
 * DateType. The three nested objects go through UserPageAdapter, PageWrapperAdapter and
 * ArticlePremiumAdapter. Neither method opens or closes the JSON object, so the caller must place
 * the reader inside it and wrap the writer's output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.DiamondTransfersDiamondUsageQuery.Data1
import app.graphql3.DiamondTransfersDiamondUsageQuery.From
import app.graphql3.DiamondTransfersDiamondUsageQuery.Target
import app.graphql3.DiamondTransfersDiamondUsageQuery.To
import app.schema.DateType
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each name's position in this list is its branch number in the when of fromJson, so reordering or
 * inserting names without renumbering the branches would send values to the wrong adapter.
 */
private val fieldNames = listOf<String>(
  "id",
  "quantity",
  "created_time",
  "anonymous",
  "from",
  "to",
  "target",
)

public object ActivityAdapter : Adapter<Data1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data1  {
    // Locals start null so the checks below can tell which keys never appeared. Keys may arrive in
    // any order: quantity before id still lands in the right slot, because selectName returns 1
    // for quantity and 0 for id.
    var id: String? = null
    var quantity: Int? = null
    var createdTime: Calendar? = null
    var anonymous: Boolean? = null
    var from: From? = null
    var to: To? = null
    var target: Target? = null

      // Runs once per matched key, and any selectName result outside 0..6 ends the loop.
      while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> quantity = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        // The adapter is looked up from customScalarAdapters on every call, so this read relies on
        // a Calendar adapter being registered for DateType.
        2 -> createdTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).fromJson(reader,
            customScalarAdapters)
        3 -> anonymous = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> from = Adapters.obj(UserPageAdapter).fromJson(reader, customScalarAdapters)
        5 -> to = Adapters.obj(PageWrapperAdapter).fromJson(reader, customScalarAdapters)
        6 -> target = Adapters.obj(ArticlePremiumAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required here. The checks run in fieldNames order and pass fail the JSON
    // name, not the Kotlin one, for example created_time rather than createdTime.
    if (id == null) {
      fail(reader, "id")
    }

    if (quantity == null) {
      fail(reader, "quantity")
    }

    if (createdTime == null) {
      fail(reader, "created_time")
    }

    if (anonymous == null) {
      fail(reader, "anonymous")
    }

    if (from == null) {
      fail(reader, "from")
    }

    if (to == null) {
      fail(reader, "to")
    }

    if (target == null) {
      fail(reader, "target")
    }

    return Data1(
            id = id,
            quantity = quantity,
            created_time = createdTime,
            anonymous = anonymous,
            from = from,
            to = to,
            target = target)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data1
  ) {
    // Keys are written in fieldNames order, each name followed at once by its value, using the
    // same non-null adapters as the read path.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("quantity")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("created_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        value.created_time)
    writer.name("anonymous")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.anonymous)
    writer.name("from")
    Adapters.obj(UserPageAdapter).toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    Adapters.obj(PageWrapperAdapter).toJson(writer, customScalarAdapters, value.to)
    writer.name("target")
    Adapters.obj(ArticlePremiumAdapter).toJson(writer, customScalarAdapters, value.target)
  }
}
