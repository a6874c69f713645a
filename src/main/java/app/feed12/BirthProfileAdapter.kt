/*
 * Converts a UserPersonalInfoFragment.Profile2 to and from JSON under the keys gender, birth_time
 * and birth_time_estimated. fromJson collects the three values in any key order and builds the
 * object once the reader yields no further listed key. writeValue emits the same keys in a fixed
 * order, and toJson only delegates to it. Every field is nullable, so absent keys are left null
 * rather than reported.
 */
package app.feed12

import app.adapter2.LevelEnumAdapter
import app.schema.DateType
import app.schema.Gender
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import java.util.Calendar

object BirthProfileAdapter : Adapter<UserPersonalInfoFragment.Profile2> {
    /**
     * Positions here are the branch numbers matched in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val FIELD_NAMES = listOf("gender", "birth_time", "birth_time_estimated")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPersonalInfoFragment.Profile2) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPersonalInfoFragment.Profile2 {
        var gender: Gender? = null
        var birthTime: Calendar? = null
        var birthTimeEstimated: Boolean? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> gender = (LevelEnumAdapter.nullable()).fromJson(reader, customScalarAdapters)
                // The Calendar adapter is looked up in customScalarAdapters by the DateType scalar
                // type and wrapped with nullable(), so a JSON null becomes a null birthTime.
                1 -> birthTime = (customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable()).fromJson(reader, customScalarAdapters)
                2 -> birthTimeEstimated = (NullableBooleanAdapter).fromJson(reader, customScalarAdapters)
                else -> return UserPersonalInfoFragment.Profile2(gender, birthTime, birthTimeEstimated)
            }
        }
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPersonalInfoFragment.Profile2) {
        writer.name("gender")
        (LevelEnumAdapter.nullable()).toJson(writer, customScalarAdapters, value.gender)
        writer.name("birth_time")
        (customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable()).toJson(writer, customScalarAdapters, value.birthTime)
        writer.name("birth_time_estimated")
        (NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.birthTimeEstimated)
    }
}
