/*
 * Parses and writes the creator object of DiamondTransfersDiamondUsageQuery, which pairs its
 * "__typename" with an Owner fragment model read by PageOrUserAdapter3. resolve makes two passes
 * over the same JSON object: one for "__typename", then, after the rewind, one by the fragment
 * adapter over the whole object. write emits "__typename" and then hands
 * value.accountShortFragment to PageOrUserAdapter3.b on the same writer, without writing a key
 * name for it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import app.graphql3.DiamondTransfersDiamondUsageQuery.Creator
import app.feed12.Owner
import app.feed12.PageOrUserAdapter3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter17 : Resolver<Creator> {
  private val responseNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Creator {
    var typename: String? = null
    // Keys other than "__typename" are left to the fragment pass that follows the rewind.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads the same fields.
    reader.rewind()
    var accountShortFragment: Owner? = null
    accountShortFragment =
        PageOrUserAdapter3.resolve(reader, customScalarAdapters)
    // The typename is checked only after the fragment adapter has read the object, so a missing
    // "__typename" reaches fail after that second pass.
    if (typename == null) {
        CoroutineFailures.fail(reader, "__typename")
    }
    return Creator(
      __typename = typename,
      accountShortFragment = accountShortFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Creator) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.Creator) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PageOrUserAdapter3.b(writer,
        customScalarAdapters, value.accountShortFragment)
  }
}
