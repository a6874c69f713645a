/*
 * Reads and writes InboxSubscriptionFragment.OtherTarget, a target whose fields depend on whether
 * its type is Page or User. readPageOrUser starts from a typename the caller has already read, and
 * a later __typename key can replace it. It then tests each type condition and reads the matching
 * fragment from the same object after a rewind. Both conditions are tested independently, so zero,
 * one or both fragments can be filled.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PageOrUserAdapter5 {
  private val TYPENAME_FIELDS = AbstractQueueBase.fieldOf("__typename")

  fun readPageOrUser(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): InboxSubscriptionFragment.OtherTarget {
    var typename: String? = typename
    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The condition is built on each call. It is tested against the possible types and condition
    // types carried in customScalarAdapters.
    val TYPECONDITIONS_onPage = TypeConditions.compiledType("Page")
    val onPageMatches = TypeConditions.matches(TYPECONDITIONS_onPage, customScalarAdapters.possibleTypes, typename, customScalarAdapters.conditionTypes, null)
    var onPage: InboxSubscriptionFragment.OnPage? = null

    if (onPageMatches) {
      // rewind runs before each fragment read, and each fragment reads from the same reader.
      reader.rewind()

      onPage = TypenameFragmentAdapter32.resolve(reader, customScalarAdapters)
    }

    val TYPECONDITIONS_onUser = TypeConditions.compiledType("User")
    val onUserMatches = TypeConditions.matches(TYPECONDITIONS_onUser, customScalarAdapters.possibleTypes, typename, customScalarAdapters.conditionTypes, null)
    var onUser: InboxSubscriptionFragment.OnUser? = null

    if (onUserMatches) {
      reader.rewind()

      onUser = NodeAdapter4.resolve(reader, customScalarAdapters)
    }

    return InboxSubscriptionFragment.OtherTarget(
        __typename = typename,
        onPage = onPage,
        onUser = onUser
    )
  }

  /**
   * Fragment fields go into the same object after __typename, not under a nested name. With only
   * onPage set, the output is __typename followed by the Page fragment's fields.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InboxSubscriptionFragment.OtherTarget) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    if (value.onPage != null) {
      TypenameFragmentAdapter32.write(writer, customScalarAdapters, value.onPage)
    }
    if (value.onUser != null) {
      NodeAdapter4.write(writer, customScalarAdapters, value.onUser)
    }
  }
}
