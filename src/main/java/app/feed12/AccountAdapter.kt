/*
 * Converts a JSON object describing an account into a PageOnAccount and back. fromJson walks the
 * object's keys once and hands each listed key, by its position in FIELD_NAMES, to a scalar or
 * nested-object adapter. It then rejects the result if any of the four required fields never
 * arrived. write emits all thirteen keys in a fixed order with the same per-field adapters, and
 * toJson only forwards to it. Neither direction opens or closes the JSON object, so the reader
 * must already be inside one and the writer's caller must wrap the output.
 */
package app.feed12

import app.schema.DateType
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

object AccountAdapter : Adapter<PageOnAccount> {
    /**
     * Order matters here: selectName reports a key as its index in this list, and each when branch
     * in fromJson is numbered to match, so reordering or inserting a name without renumbering the
     * branches puts values in the wrong variable.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "stat_target",
        "alias",
        "name",
        "verified_time",
        "hide",
        "profile",
        "auth",
        "followers",
        "follow",
        "star",
        "options",
        "official_account",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: PageOnAccount) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): PageOnAccount {
        // Every field starts as null, so a null after the loop means the key was absent or, for
        // the nullable fields, explicitly null.
        var id: String? = null
        var stat_target: String? = null
        var alias: String? = null
        var name: String? = null
        var verified_time: Calendar? = null
        var hide: PageOnAccountFragment.Hide? = null
        var profile: PageOnAccountFragment.Profile? = null
        var auth: PageOnAccountFragment.Auth? = null
        var followers: PageOnAccountFragment.Followers? = null
        var follow: PageOnAccountFragment.Follow? = null
        var star: PageOnAccountFragment.Star? = null
        var options: PageOnAccountFragment.Options? = null
        var official_account: PageOnAccountFragment.Official_account? = null

        while (true) {
            // Any result other than 0 through 12 ends the loop; if a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> alias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The Calendar adapter is looked up in customScalarAdapters by DateType.type on
                // each read, and nullable() passes a JSON null through as a null date.
                4 -> verified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> hide = ActionAdapter11.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> profile = ContactAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                7 -> auth = CanFollowEditAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // followers and star are wrapped in obj() without nullable(), so a JSON null is
                // not taken as their value; the other nested objects accept null.
                8 -> followers = CountAdapter12.obj().fromJson(reader, customScalarAdapters)
                9 -> follow = ActionAdapter10.obj().nullable().fromJson(reader, customScalarAdapters)
                10 -> star = CountAdapter19.obj().fromJson(reader, customScalarAdapters)
                11 -> options = ShowMonetizeAdAdapter3.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                12 -> official_account = TypeWrapperAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // These checks run only after the whole object has been consumed, and missingField aborts
        // the parse; the four fields checked are exactly those read without a nullable adapter.
        if (id == null) missingField(reader, "id")
        if (stat_target == null) missingField(reader, "stat_target")
        if (followers == null) missingField(reader, "followers")
        if (star == null) missingField(reader, "star")
        return PageOnAccount(
            id = id,
            stat_target = stat_target,
            alias = alias,
            name = name,
            verified_time = verified_time,
            hide = hide,
            profile = profile,
            auth = auth,
            followers = followers,
            follow = follow,
            star = star,
            options = options,
            official_account = official_account,
        )
    }

    /**
     * Writes every key, including optional ones whose value is null, which the nullable() wrappers
     * emit as JSON null rather than omitting; the key strings must match FIELD_NAMES for fromJson
     * to read the output back.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: PageOnAccount) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
        writer.name("alias")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alias)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("verified_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters,
            value.verified_time)
        writer.name("hide")
        ActionAdapter11.obj().nullable().toJson(writer, customScalarAdapters, value.hide)
        writer.name("profile")
        ContactAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        writer.name("auth")
        CanFollowEditAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.auth)
        writer.name("followers")
        CountAdapter12.obj().toJson(writer, customScalarAdapters, value.followers)
        writer.name("follow")
        ActionAdapter10.obj().nullable().toJson(writer, customScalarAdapters, value.follow)
        writer.name("star")
        CountAdapter19.obj().toJson(writer, customScalarAdapters, value.star)
        writer.name("options")
        ShowMonetizeAdAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.options)
        writer.name("official_account")
        TypeWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.official_account)
    }
}
