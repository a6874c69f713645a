/*
 * Maps the auth object of LannoVelArticleQuery, whose one field can_analyze is a required Boolean,
 * to and from JSON.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CanAnalyzeAdapter : Resolver<LannoVelArticleQuery.Auth> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelArticleQuery.Auth {
      var canAnalyze: Boolean? = null
      // The loop continues only while the next name is can_analyze, so a second occurrence
      // replaces the first value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        canAnalyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
      }

      // When can_analyze never appeared, its JSON name goes to CoroutineFailures.fail instead of
      // an Auth being built.
      if (canAnalyze == null) CoroutineFailures.fail(reader, "can_analyze")
      return LannoVelArticleQuery.Auth(canAnalyze = canAnalyze)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LannoVelArticleQuery.Auth,
    ) {
      writer.name("can_analyze")
      Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "can_analyze",
    )
  }
