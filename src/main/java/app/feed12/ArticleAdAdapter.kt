/*
 * Converts a BillboardArticleFragment between its JSON object form and the Kotlin value. resolve
 * walks the object's fields once and stores each listed field in a local chosen by its index in
 * RESPONSE_NAMES. It then builds the fragment, sending every required field that was never set to
 * CoroutineFailures.fail. accept delegates to writeArticleAd, which emits the same six fields in
 * list order, nesting article through SearchPostAdapter and caption through RawLabelAdapter.
 */
package app.feed12

import app.adapter2.RawLabelAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BillboardCaption

object ArticleAdAdapter : Resolver<BillboardArticleFragment> {
  /**
   * Order matters: selectName returns a position in this list, and both the when branches in
   * resolve and the RESPONSE_NAMES[n] lookups for failures rely on it, so inserting a name shifts
   * every index.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "article", "title", "caption",
      "click_through", "sponsored_by")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillboardArticleFragment = reader.run {
    var id: String? = null
    var article: BillboardArticleFragment.Article? = null
    var title: String? = null
    var caption: BillboardCaption? = null
    var click_through: String? = null
    var sponsored_by: String? = null
    // Field order in the input does not matter. The loop ends when selectName yields anything
    // other than 0 to 5, and a field that appears twice keeps its last value.
    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        1 -> article = Adapters.obj(SearchPostAdapter,
            true).resolve(this, customScalarAdapters)
        2 -> title = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        3 -> caption = RawLabelAdapter.resolve(this, customScalarAdapters)
        4 -> click_through = Adapters.NullableStringAdapter.resolve(this, customScalarAdapters)
        5 -> sponsored_by = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }

    // click_through is the one field passed through without a check, so it may be null. For
    // example, an object with every field except title reaches CoroutineFailures.fail with
    // "title".
    BillboardArticleFragment(
        id = id ?: CoroutineFailures.fail(this, RESPONSE_NAMES[0]),
        article = article ?: CoroutineFailures.fail(this, RESPONSE_NAMES[1]),
        title = title ?: CoroutineFailures.fail(this, RESPONSE_NAMES[2]),
        caption = caption ?: CoroutineFailures.fail(this, RESPONSE_NAMES[3]),
        click_through = click_through,
        sponsored_by = sponsored_by ?: CoroutineFailures.fail(this, RESPONSE_NAMES[5])
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillboardArticleFragment): Unit = writer.run {
    writeArticleAd(writer, customScalarAdapters, value)
  }

  fun writeArticleAd(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BillboardArticleFragment,
  ) = writer.run {
    name("id")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.id)

    name("article")
    Adapters.obj(SearchPostAdapter,
        true).accept(this, customScalarAdapters, value.article)

    name("title")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.title)

    name("caption")
    RawLabelAdapter.write(this, customScalarAdapters, value.caption)

    name("click_through")
    Adapters.NullableStringAdapter.accept(this, customScalarAdapters, value.click_through)

    name("sponsored_by")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.sponsored_by)
  }
}
