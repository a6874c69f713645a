/*
 * Converts the Personalization_user of FeedArticleEngagedQuery, whose only field,
 * rank_article_categories, is a required object handed to RangeAdapter41 in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.FeedArticleEngagedQuery.Personalization_user
import app.graphql3.FeedArticleEngagedQuery.Rank_article_categories
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "rank_article_categories",
)

public object RankArticleCategoriesAdapter2 : Adapter<Personalization_user> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Personalization_user {
    // The local is camel case, while the JSON key and the constructor parameter both keep the
    // underscore form rank_article_categories.
    var rankArticleCategories: Rank_article_categories? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // Index 0 is the only possible match, so any other selectName result ends the loop.
        0 -> rankArticleCategories = Adapters.obj(RangeAdapter41).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Null and absent are treated alike, and either is reported under the JSON key.
    if (rankArticleCategories == null) {
      fail(reader, "rank_article_categories")
    }

    return Personalization_user(
            rank_article_categories = rankArticleCategories)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Personalization_user
  ) {
    writer.name("rank_article_categories")
    // Writes the key first, then leaves the contents of the nested object to RangeAdapter41.
    Adapters.obj(RangeAdapter41).toJson(writer, customScalarAdapters,
        value.rank_article_categories)
  }
}
