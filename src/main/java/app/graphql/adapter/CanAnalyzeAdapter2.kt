/*
 * Converts the auth object, which holds a single can_analyze boolean, between JSON and
 * LannoVelCommentArticleQuery.Auth. resolve reads the field while the reader is inside the object
 * and rejects the object if the field is absent. accept writes the same single name/value pair
 * back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.LannoVelCommentArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CanAnalyzeAdapter2 : Resolver<LannoVelCommentArticleQuery.Auth> {
    private val RESPONSE_NAMES = listOf("can_analyze",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LannoVelCommentArticleQuery.Auth {
        var canAnalyze: Boolean? = null

        // Loops while the next selected name is index 0, so a repeated can_analyze key keeps the
        // last value; any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            canAnalyze = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters);
        }

        // A missing or null value goes to fail instead of building Auth.
        if (canAnalyze == null) fail(reader, "can_analyze")

        return LannoVelCommentArticleQuery.Auth(
            canAnalyze = canAnalyze);

    }
    /**
     * Writes only the name and the value; no beginObject or endObject appears here.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: LannoVelCommentArticleQuery.Auth) {
        writer.name("can_analyze")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.canAnalyze)
    }
}
