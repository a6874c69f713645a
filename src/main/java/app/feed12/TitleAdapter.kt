/*
 * Reads and writes Activity2.Profile from one required "title" entry, using n4.b_2.a in both
 * directions.
 */
package app.feed12

object TitleAdapter : n4.a_2<Activity2.Profile> {
    private val RESPONSE_NAMES = listOf("title")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Activity2.Profile {
        var title: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> title = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing title takes the result of n4.f_2.a(reader, "title").
        return Activity2.Profile(
            title = title ?: n4.f_2.a(reader, "title"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Activity2.Profile
    ) {
        writer.p0("title")
        n4.b_2.a.b(writer, customScalarAdapters, value.title)
    }
}
