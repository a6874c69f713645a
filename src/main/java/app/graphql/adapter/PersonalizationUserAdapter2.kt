/*
 * Maps PersonalizationUserRankTopicsQuery's Data to and from JSON under the key
 * personalization_user. That optional object is read and written by RankTopicsDataAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PersonalizationUserRankTopicsQuery.Data
import app.graphql3.PersonalizationUserRankTopicsQuery.Personalization_user
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PersonalizationUserAdapter2: Resolver<Data> {
    private val responseNames: List<String> = AbstractQueueBase.e("personalization_user")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var personalizationUser: Personalization_user? = null

        // Index 0 stands for personalization_user. Once selectName reports anything else, the
        // object is done and Data is built, keeping null if the key was absent or null.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> personalizationUser = Adapters.nullable(Adapters.obj(RankTopicsDataAdapter)).resolve(reader, customScalarAdapters)
                else -> return Data(personalization_user = personalizationUser)
            }
        }
    }

    /**
     * The key is written unconditionally, so the output always carries personalization_user.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("personalization_user")
        Adapters.nullable(Adapters.obj(RankTopicsDataAdapter)).accept(writer, customScalarAdapters, value.personalization_user)
    }
}
