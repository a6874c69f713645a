/*
 * Converts a SeriesFragment.Auth, made of five boolean permission flags, between a streaming
 * reader and writer. Reading loops over incoming field names and stores each value by its index in
 * RESPONSE_NAMES. The object is built only once all five flags are set. Writing emits the same
 * five names in the same fixed order, each followed by its value.
 */
package app.feed12


object AccessRightsAdapter : n4.a_2<SeriesFragment.Auth> {
    /**
     * Position in this list is the index that a1 returns and that the when branches match, so
     * reordering names here means reordering the branches too.
     */
    private val RESPONSE_NAMES = listOf(*arrayOf<String>("can_edit", "can_delete", "can_analyze", "can_engage", "can_feedback"))

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesFragment.Auth {
        var canEdit: Boolean? = null
        var can_delete: Boolean? = null
        var can_analyze: Boolean? = null
        var can_engage: Boolean? = null
        var can_feedback: Boolean? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES; any other value ends reading
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> canEdit = n4.b_2.f.a(reader, customScalarAdapters)
                1 -> can_delete = n4.b_2.f.a(reader, customScalarAdapters)
                2 -> can_analyze = n4.b_2.f.a(reader, customScalarAdapters)
                3 -> can_engage = n4.b_2.f.a(reader, customScalarAdapters)
                4 -> can_feedback = n4.b_2.f.a(reader, customScalarAdapters)
                else -> {
                    // Missing fields are checked in list order, so only the first absent one is
                    // named: with can_edit and can_engage both absent, only "can_edit" is passed.
                    if (canEdit == null) {
                        n4.f_2.a(reader, "can_edit")
                    } else if (can_delete == null) {
                        n4.f_2.a(reader, "can_delete")
                    } else if (can_analyze == null) {
                        n4.f_2.a(reader, "can_analyze")
                    } else if (can_engage == null) {
                        n4.f_2.a(reader, "can_engage")
                    } else if (can_feedback == null) {
                        n4.f_2.a(reader, "can_feedback")
                    } else {
                        return SeriesFragment.Auth(canEdit, can_delete, can_analyze, can_engage, can_feedback)
                    }
                }
            }
        }
    }

    /**
     * Writes all five keys every time, in RESPONSE_NAMES order.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesFragment.Auth) {
        writer.p0("can_edit")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_edit)
        writer.p0("can_delete")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_delete)
        writer.p0("can_analyze")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_analyze)
        writer.p0("can_engage")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_engage)
        writer.p0("can_feedback")
        n4.b_2.f.b(writer, customScalarAdapters, value.can_feedback)
    }
}
