package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.checkFieldIsNonNull
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter
import app.feed12.InvestFollowSecurity
import app.feed12.InvestSecurity1
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes InvestFollowSecurity. Only id and invest_security are required.
 */
object InvestSecurityAdapter8 : Resolver<InvestFollowSecurity> {
    private val RESPONSE_NAMES = listOf("id", "acknowledged_time", "invest_security")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFollowSecurity {
        var id : kotlin.String? = null
        var acknowledged_time : java.util.Calendar? = null
        var invest_security : InvestSecurity1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                // The Calendar adapter registered for DateType in customScalarAdapters is used,
                // wrapped as nullable, so an explicit null gives a null time.
                1 -> acknowledged_time = Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
                2 -> invest_security = Adapters.optional(FeedItemAdapter41, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // acknowledged_time has no check here, so leaving it out is allowed.
        if (id == null) { checkFieldIsNonNull(reader, "id") }
        if (invest_security == null) { checkFieldIsNonNull(reader, "invest_security") }
        return InvestFollowSecurity(id, acknowledged_time, invest_security)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFollowSecurity) {
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("acknowledged_time")
        // Uses the same DateType adapter as resolve, so written dates are read back in the same
        // form.
        Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.acknowledged_time)
        writer.name("invest_security")
        Adapters.optional(FeedItemAdapter41, true).accept(writer, customScalarAdapters, value.invest_security)
    }
}
