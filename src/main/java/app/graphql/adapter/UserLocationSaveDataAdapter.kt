/*
 * Handles the Data root of the user-location-save mutation. It carries one required boolean,
 * user_location_save, which is read and written with Adapters.BooleanAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.UserLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserLocationSaveDataAdapter : Adapter<UserLocationSaveMutation.Data> {
        private val fieldNames = listOf("user_location_save")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserLocationSaveMutation.Data {
            var userLocationSave: Boolean? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> userLocationSave = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The local starts as null, so a false result still passes this check, and only an
            // absent field reaches missingField.
            if (userLocationSave == null) {
                missingField(reader, "user_location_save")
            }
            return UserLocationSaveMutation.Data(
                    userLocationSave = userLocationSave
            )
        }

        /**
         * The JSON name user_location_save differs from the Kotlin property userLocationSave, and
         * both directions must keep the underscore spelling.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserLocationSaveMutation.Data) {
            writer.name("user_location_save")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.userLocationSave)
        }
    }
