/*
 * Reads a creator object whose shape depends on its type name. It first scans the object for
 * __typename, then tests the Page and User type conditions separately. For each condition that
 * matches, it rewinds and reads the whole object again with that branch's adapter. accept writes
 * __typename and the fields of each present branch into one flat object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedSearchResultAdapter {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")

  /**
   * The typename argument is the fallback value. The scan replaces it only if the object itself
   * contains __typename, so a caller that has already consumed that field passes it in here.
   */
  fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typename: String,
  ): ArticleAndArticlesCountFragment.OtherCreator {
    var typename: String? = typename

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) { "__typename was not found" }
    var onPage0: ArticleAndArticlesCountFragment.OnPage? = null
    // onPage is read only when TypeConditions.evaluate accepts typename for the Page condition,
    // using the request variables and deferred fragment identifiers. Otherwise onPage stays null.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("Page"), customScalarAdapters.variables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind returns the reader to the start of the current object, so IdArticlesAdapter sees
      // every field, including those skipped during the __typename scan.
      reader.rewind()
      onPage0 = IdArticlesAdapter.read(reader, customScalarAdapters)
    }
    var onUser0: ArticleAndArticlesCountFragment.OnUser? = null
    // This test is independent of the Page test, so the result may carry both branches, one of
    // them, or neither.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("User"), customScalarAdapters.variables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onUser0 = ArticleListNodeAdapter.read(reader, customScalarAdapters)
    }
    return ArticleAndArticlesCountFragment.OtherCreator(
        __typename = typename,
        onPage = onPage0,
        onUser = onUser0
    )
  }

  /**
   * There is no nesting: the branch adapters write their fields straight after __typename. This
   * mirrors read, which takes every branch from the same object.
   */
  fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArticleAndArticlesCountFragment.OtherCreator,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    if (value.onPage != null) {
      IdArticlesAdapter.toJson(writer, customScalarAdapters, value.onPage)
    }
    if (value.onUser != null) {
      ArticleListNodeAdapter.write(writer, customScalarAdapters, value.onUser)
    }
  }
}
