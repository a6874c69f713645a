/*
 * Converts one feed entry between JSON and FeedQueryData.Invest_follow_security, in both
 * directions. resolve fills three local slots, each starting as null, from whatever keys appear.
 * It then checks the two required slots before building the value. accept writes the same three
 * keys back in list order. The nested invest_security object goes to FeedItemAdapter41, and the
 * date goes through the Calendar adapter that customScalarAdapters holds for DateType.type.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes FeedQueryData.Invest_follow_security. Only id and invest_security are required.
 */
object InvestSecurityAdapter8 : Resolver<FeedQueryData.Invest_follow_security> {
    /**
     * Position matters: selectName's result indexes this list, so "id" gives 0,
     * "acknowledged_time" gives 1 and "invest_security" gives 2, matching the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "acknowledged_time", "invest_security")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Invest_follow_security {
        var id : kotlin.String? = null
        var acknowledged_time : java.util.Calendar? = null
        var invest_security : FeedQueryData.Invest_security1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> acknowledged_time = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
                2 -> invest_security = Adapters.obj(FeedItemAdapter41, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run only after the loop has read the whole object, so the order of keys in
        // the JSON does not matter.
        if (id == null) { CoroutineFailures.fail(reader, "id") }
        if (invest_security == null) { CoroutineFailures.fail(reader, "invest_security") }
        return FeedQueryData.Invest_follow_security(id, acknowledged_time, invest_security)
    }

    /**
     * Writes names and values only and never begins or ends an object, so the caller must have
     * opened one.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Invest_follow_security) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("acknowledged_time")
        Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.acknowledged_time)
        writer.name("invest_security")
        Adapters.obj(FeedItemAdapter41, true).accept(writer, customScalarAdapters, value.invest_security)
    }
}
