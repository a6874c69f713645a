/*
 * Converts the data of the ban_account_save mutation between JSON and BanAccountSaveMutation.Data.
 * fromJson reads the single ban_account_save field through TargetActionAdapter, which is wrapped
 * to accept a JSON null. toJson writes the same field back through the same wrapped adapter, so
 * reading and writing use one shape.
 */
package app.graphql.adapter

import app.graphql3.BanAccountSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BanAccountSaveAdapter : Adapter<BanAccountSaveMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BanAccountSaveMutation.Data {
        var banAccountSave: BanAccountSaveMutation.BanAccountSaveResult? = null
        while (true) {
            // The method returns from inside the loop once no known name remains, so an absent key
            // yields Data(null) rather than a missingField error.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() supplies the surrounding object handling, and nullable() lets a JSON null
                // become a null banAccountSave.
                0 -> banAccountSave = TargetActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return BanAccountSaveMutation.Data(banAccountSave)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BanAccountSaveMutation.Data) {
        writer.name("ban_account_save")
        TargetActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banAccountSave)
    }

    /**
     * The position of each name here is the number that the when branches in fromJson match on.
     */
    private val RESPONSE_NAMES = listOf("ban_account_save")
}
