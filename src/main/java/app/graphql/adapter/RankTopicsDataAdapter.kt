/*
 * Converts the Personalization_user object of PersonalizationUserRankTopicsQuery between JSON and
 * its model. Its one required field, rank_topics, is parsed and written by RangeAdapter43 through
 * a fragment wrapper. The read loop assigns the field when selectName matches index 0 and exits on
 * any other result, after which presence is checked.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PersonalizationUserRankTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.PersonalizationUserRankTopicsQuery.Personalization_user] type.
 */
internal object RankTopicsDataAdapter : Resolver<PersonalizationUserRankTopicsQuery.Personalization_user> {
    private val RESPONSE_FIELDS = listOf("rank_topics")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserRankTopicsQuery.Personalization_user) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationUserRankTopicsQuery.Personalization_user {
      var rankTopics: PersonalizationUserRankTopicsQuery.Rank_topics? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> rankTopics = Adapters.fragment(RangeAdapter43).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // The JSON key is rank_topics in snake case, and the failure names that same key. An object
      // without it, such as {}, goes to CoroutineFailures.fail rather than producing a model.
      val _rankTopics = rankTopics ?: CoroutineFailures.fail(reader, "rank_topics")
      return PersonalizationUserRankTopicsQuery.Personalization_user(
            rank_topics = _rankTopics
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PersonalizationUserRankTopicsQuery.Personalization_user
    ) {
      writer.name("rank_topics")
      // The snake-case key written here must match the one in RESPONSE_FIELDS, so that written
      // output can be read back by resolve.
      Adapters.fragment(RangeAdapter43).accept(writer, customScalarAdapters, value.rank_topics)
    }
}
