/*
 * Converts the top-level data of the invest_security_unlock mutation between JSON and
 * InvestSecurityUnlockMutation.Data. Its single field is an object read and written by
 * TypenameProfileRefAdapter. That adapter is wrapped in Adapters.obj and then Adapters.nullable,
 * the same way in resolve and write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityUnlockMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InvestSecurityUnlockAdapter : Resolver<InvestSecurityUnlockMutation.Data> {
    /**
     * selectName returns 0 for this one name, and any other result ends the read loop.
     */
    private val RESPONSE_NAMES = listOf("invest_security_unlock")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityUnlockMutation.Data {
        var investSecurityUnlock: InvestSecurityUnlockMutation.Invest_security_unlock? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> investSecurityUnlock = Adapters.nullable(Adapters.obj(TypenameProfileRefAdapter, true)).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // There is no missing-field check here. If the name never appears, the local stays null
        // and Data is built with a null invest_security_unlock.
        return InvestSecurityUnlockMutation.Data(
                invest_security_unlock = investSecurityUnlock
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityUnlockMutation.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityUnlockMutation.Data) {
        writer.name("invest_security_unlock")
        Adapters.nullable(Adapters.obj(TypenameProfileRefAdapter, true)).write(writer, customScalarAdapters, value.invest_security_unlock)
    }
}
