/*
 * Reads and writes an Article of ArticleVouchersQuery made of a required string "id" and an
 * optional "vouchers" object, which RangeAdapter52 handles inside Adapters.obj and
 * Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleVouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VoucherOwnerAdapter : Resolver<ArticleVouchersQuery.Article> {
  private object RESPONSE_NAMES {
    /**
     * In the when below, index 0 is "id" and 1 is "vouchers", so the order of this list and the
     * branch numbers must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "vouchers")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleVouchersQuery.Article {
    var id: String? = null
    var vouchers: ArticleVouchersQuery.Vouchers2? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> vouchers =
            Adapters.nullable(Adapters.obj(RangeAdapter52)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is enforced: a missing id calls CoroutineFailures.fail, while a missing vouchers key
    // leaves null in the Article.
    return ArticleVouchersQuery.Article(
      id = if (id == null) CoroutineFailures.fail(reader, "id") else id,
      vouchers = vouchers
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleVouchersQuery.Article,
  ) {
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.p0("vouchers")
    Adapters.nullable(Adapters.obj(RangeAdapter52)).accept(writer, customScalarAdapters,
        value.vouchers)
  }
}
