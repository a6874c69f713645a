/*
 * Converts an ArticleSeriesNavigationFragment to and from JSON. resolve collects the three keys in
 * any order and builds the object at the end, and accept writes them back through writeItem in the
 * fixed order id, teaser, invest.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [ArticleSeriesNavigationFragment]: id and teaser are required, invest may be null.
 */
object ItemAdapter2 : Resolver<ArticleSeriesNavigationFragment> {
  /**
   * The position of a key in this list is the branch number taken in resolve, so the list order
   * and the numbers 0 to 2 in the when must change together.
   */
  private val RESPONSE_NAMES = listOf("id", "teaser", "invest")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleSeriesNavigationFragment {
    var id: String? = null
    var teaser: ArticleSeriesNavigationFragment.Teaser? = null
    var invest: ArticleSeriesNavigationFragment.Invest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> teaser = Adapters.obj(TitledPhotoAdapter).resolve(reader, customScalarAdapters)
        // Unlike teaser, invest is wrapped in nullable, so a JSON null becomes a null invest and
        // raises no failure afterwards.
        2 -> invest = Adapters.nullable(Adapters.obj(TypenameFragmentAdapter4, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required keys are checked only after the loop ends, so id and teaser may appear anywhere in
    // the object, and a missing one fails under its own key name.
    return ArticleSeriesNavigationFragment(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      teaser = teaser ?: CoroutineFailures.fail(reader, "teaser"),
      invest = invest,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment) =
      writeItem(writer, customScalarAdapters, value)

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("teaser")
    Adapters.obj(TitledPhotoAdapter).accept(writer, customScalarAdapters, value.teaser)
    writer.name("invest")
    Adapters.nullable(Adapters.obj(TypenameFragmentAdapter4, true)).accept(writer, customScalarAdapters, value.invest)
  }
}
