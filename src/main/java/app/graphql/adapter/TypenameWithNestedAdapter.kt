/*
 * Converts DiamondTransfersDiamondUsageQuery.User between JSON and Kotlin as a __typename plus a
 * fragment handled by UserInfoAdapter. resolve reads __typename in a key loop that stops on any
 * index but 0, rewinds, and lets UserInfoAdapter.resolve read the same object, checking the
 * typename only afterwards. write starts with __typename and then writes the fragment's fields
 * through UserInfoAdapter.toJson into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserInfoAdapter
import app.graphql3.DiamondTransfersDiamondUsageQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
object TypenameWithNestedAdapter : Resolver<DiamondTransfersDiamondUsageQuery.User> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : DiamondTransfersDiamondUsageQuery.User {
    var typename : String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // The rewind must stay between the typename loop and UserInfoAdapter.resolve, so the fragment
    // reads the object from its start.
    reader.rewind()
    val userOnAccountShortFragment = UserInfoAdapter.resolve(reader, customScalarAdapters)
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return DiamondTransfersDiamondUsageQuery.User(
      __typename = typename as String,
      userOnAccountShortFragment = userOnAccountShortFragment
    )
  }

  override fun accept(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : DiamondTransfersDiamondUsageQuery.User) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : DiamondTransfersDiamondUsageQuery.User) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    UserInfoAdapter.toJson(writer, customScalarAdapters, value.userOnAccountShortFragment)
  }
}
