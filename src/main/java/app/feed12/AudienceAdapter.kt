/*
 * Converts a sponsor-purchase audience target between its JSON fields and a SponsorPurchaseTarget.
 * resolve collects age, article_categories and gender by name, in any order, and then requires
 * article_categories. accept writes the same three names back in a fixed order. Neither method
 * opens or closes the JSON object, so the reader and writer must already be inside it.
 */
package app.feed12

import app.adapter2.SponsorPurchaseTargetGenderAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorPurchaseTargetGender

public object AudienceAdapter : Resolver<SponsorPurchaseTarget> {
  /**
   * The position of each name in this list is its when branch in resolve: "age" is 0 and "gender"
   * is 2. Reordering the list without the branches would swap fields.
   */
  internal val RESPONSE_NAMES: List<String> = listOf("age", "article_categories", "gender")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SponsorPurchaseTarget {
    var age: SponsorPurchaseTarget.Age? = null
    var article_categories: SponsorPurchaseTarget.ArticleCategories? = null
    var gender: SponsorPurchaseTargetGender? = null
    while (true) {
      // For {"gender": ..., "age": ...} this yields 2 and then 0. Any result other than 0 to 2
      // ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> age = Adapters.nullable(Adapters.nonNull(IntRangeAdapter, false)).resolve(reader,
            customScalarAdapters)
        1 -> article_categories = Adapters.nonNull(RangeAdapter21, false).resolve(reader,
            customScalarAdapters)
        2 -> gender = Adapters.nullable(SponsorPurchaseTargetGenderAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only article_categories is required. A missing age or gender leaves null in the result.
    if (article_categories == null) CoroutineFailures.fail(reader, "article_categories")
    return SponsorPurchaseTarget(
      age = age,
      article_categories = article_categories,
      gender = gender
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseTarget,
  ) {
    writer.name("age")
    Adapters.nullable(Adapters.nonNull(IntRangeAdapter, false)).write(writer, customScalarAdapters,
        value.age)
    writer.name("article_categories")
    Adapters.nonNull(RangeAdapter21, false).write(writer, customScalarAdapters,
        value.article_categories)
    writer.name("gender")
    Adapters.nullable(SponsorPurchaseTargetGenderAdapter).write(writer, customScalarAdapters, value.gender)
  }
}
