/*
 * Maps PageRoleInvitationWatcherQuery's Data to and from JSON. Data holds one optional page object
 * whose body TypenameNodeAdapter4 handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageRoleInvitationWatcherQuery.Data
import app.graphql3.PageRoleInvitationWatcherQuery.Page
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter4: Resolver<Data> {
    private val responseNames: List<String> = AbstractQueueBase.e("page")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var page: Page? = null

        // The loop ends only in the else branch. {"page": null} and a body lacking the key both
        // give Data(page = null), and if page appears twice, the last value read wins.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> page = Adapters.nullable(Adapters.obj(TypenameNodeAdapter4, true)).resolve(reader, customScalarAdapters)
                else -> return Data(page = page)
            }
        }
    }

    /**
     * Writes the key even when page is null.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("page")
        Adapters.nullable(Adapters.obj(TypenameNodeAdapter4, true)).accept(writer, customScalarAdapters, value.page)
    }
}
