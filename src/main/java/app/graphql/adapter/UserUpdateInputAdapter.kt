/*
 * Serialises the variables of `CurrentUserSaveProfileMutation` as name/value pairs in an
 * already-open JSON object. Nine profile fields are optional. Each is written, key and value, only
 * when its value is an `n4.y0_2.c_2` instance. The four image-size variables after them are always
 * written through `KeyScalarAdapter`. There is no reading side.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LevelEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CurrentUserSaveProfileMutation
import com.apollographql.apollo3.api.json.JsonWriter

object UserUpdateInputAdapter {
    fun write(writer: JsonWriter, value: CurrentUserSaveProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Each optional field follows the same rule. If the check fails, neither the key nor a
        // value is written, so the field is absent from the JSON rather than null.
        if (value.gender is n4.y0_2.c_2) {
            writer.name("gender")
            // `gender` alone goes through `LevelEnumAdapter`, wrapped as nullable and then
            // optional. The others use the built-in nullable Int or String adapters.
            Adapters.optional(
                Adapters.nullable(LevelEnumAdapter)
            ).write(writer, customScalarAdapters, value.gender)

        }
        if (value.age is n4.y0_2.c_2) {
            writer.name("age")
            Adapters.optional(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.age)

        }
        if (value.photo is n4.y0_2.c_2) {
            writer.name("photo")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.photo)

        }
        if (value.cover is n4.y0_2.c_2) {
            writer.name("cover")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.cover)

        }
        // The JSON key is `birth_time` while the property is `birthTime`. A renamed property does
        // not change the key.
        if (value.birthTime is n4.y0_2.c_2) {
            writer.name("birth_time")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.birthTime)

        }
        if (value.about is n4.y0_2.c_2) {
            writer.name("about")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.about)

        }
        if (value.work is n4.y0_2.c_2) {
            writer.name("work")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.work)

        }
        if (value.education is n4.y0_2.c_2) {
            writer.name("education")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.education)

        }
        if (value.location is n4.y0_2.c_2) {
            writer.name("location")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.location)

        }
        // From here on no check is made. Example: if only `age` passes its check, the keys written
        // are `age` followed by the four size keys.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

    }
}
