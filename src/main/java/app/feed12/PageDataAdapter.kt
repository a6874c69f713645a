/*
 * Builds a UserAccountFragment from an object whose type name may already have been read by the
 * caller. readNode lets a "__typename" key in the object override the passed name, then reads the
 * object up to two more times from its start. The Page fields are read only when the type
 * condition matches, while the user fields are always read. writeNode puts the type name and both
 * parts into the same JSON object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter that knows how to adapt a [UserAccountFragment].
 */
public object PageDataAdapter {
  private val RESPONSE_KEYS = listOf("__typename")

  public fun readNode(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): UserAccountFragment {
    var typename = typename
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The Page condition is tested against falseVariables and deferredFragmentIdentifiers from
    // customScalarAdapters. When it fails, onPage stays null.
    var onPage: AccountData.OnPage? = null
    if (TypeConditions.matches(TypeConditions.compiledTypeOf("Page"),
        customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The rewind returns the reader to the start of the object, so TypenameAdapter2 sees every
      // key and not just the ones left after the typename scan.
      reader.rewind()
      onPage = TypenameAdapter2.resolve(reader, customScalarAdapters)
    }
    // A second rewind is needed because either the typename scan or the Page read has moved the
    // reader forward. onUser is read for every typename.
    reader.rewind()
    val onUser = TypenameAdapter5.resolve(reader, customScalarAdapters)
    return UserAccountFragment(
        __typename = typename,
        onPage = onPage,
        onUser = onUser
    )
  }

  /**
   * The __typename is written first, and the Page and user fields follow in the same object
   * without a nested key. onPage is skipped when it is null.
   */
  public fun writeNode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserAccountFragment,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    if (value.onPage != null) {
      TypenameAdapter2.accept(writer, customScalarAdapters, value.onPage)
    }
    TypenameAdapter5.accept(writer, customScalarAdapters, value.onUser)
  }
}
