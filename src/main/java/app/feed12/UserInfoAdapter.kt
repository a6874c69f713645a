/*
 * Converts UserOnAccountShortFragment to and from an object with id, name and verified_time.
 * verified_time is a Calendar, read and written by the custom scalar adapter that
 * customScalarAdapters returns for DateType.type.
 */
package app.feed12

import java.util.Calendar
import app.schema.DateType

/**
 * Encodes UserOnAccountShortFragment as three fields: `id`, `name` and `verified_time`.
 */
object UserInfoAdapter: n4.a_2<UserOnAccountShortFragment> {

    /**
     * The position of each name must match the 0, 1 and 2 branches in a, so reordering this list
     * would swap fields.
     */
    private val RESPONSE_FIELDS = listOf(
        "id",
        "name",
        "verified_time",
    )


    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserOnAccountShortFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("name")
        // name uses adapter i, not the a adapter used for id.
        n4.b_2.i.b(writer, customScalarAdapters, value.name)

        writer.p0("verified_time")
        // The Calendar adapter is looked up on every call by DateType.type and wrapped by n4.b_2.b
        // before writing.
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
            .b(writer, customScalarAdapters,  value.verified_time)
    }


    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserOnAccountShortFragment {

        var id: String? = null
        var name: String? = null
        var verified_time: Calendar? = null


        loop@while(true) {
            // a1 gives the index of the next field in RESPONSE_FIELDS, and any other result leaves
            // the loop.
            when(reader.a1(RESPONSE_FIELDS)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters )
                1 -> name = n4.b_2.i.a(reader, customScalarAdapters)
                2 -> verified_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UserOnAccountShortFragment(
            id = id ?: n4.f_2.a(reader, "id"),
            name = name,
            verified_time = verified_time
        )
    }
}
