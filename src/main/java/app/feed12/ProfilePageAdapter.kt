/*
 * Converts Activity2.Series to and from JSON with three required fields. resolve reads id, profile
 * and page in any order. It then fails through CoroutineFailures on the first one that is missing,
 * checking id, then profile, then page. accept writes them in FIELD_NAMES order, and each field
 * uses the same wrapped adapter in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePageAdapter : Resolver<Activity2.Series> {
    private val FIELD_NAMES = listOf("id", "profile", "page")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Series {
        var id: String? = null
        var profile: Activity2.Profile? = null
        var page: Activity2.Page1? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // profile is wrapped with obj(TitleAdapter) rather than notNull, unlike page.
                1 -> profile = Adapters.obj(TitleAdapter).resolve(reader, customScalarAdapters)
                2 -> page = Adapters.notNull(TypenameFragmentAdapter33, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object carrying only id and page fails naming "profile", and page is
        // never checked.
        if (id == null) CoroutineFailures.fail(reader, "id")
        if (profile == null) CoroutineFailures.fail(reader, "profile")
        if (page == null) CoroutineFailures.fail(reader, "page")
        return Activity2.Series(id, profile, page)
    }

    /**
     * Writes all three names with no object boundaries of its own.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Series) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("profile")
        Adapters.obj(TitleAdapter).accept(writer, customScalarAdapters, value.profile)
        writer.name("page")
        Adapters.notNull(TypenameFragmentAdapter33, true).accept(writer, customScalarAdapters, value.page)
    }
}
