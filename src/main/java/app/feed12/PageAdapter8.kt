/*
 * Converts a page-admin notification to and from a single "page" entry, and uses the same wrapped
 * NotificationOwnerAdapter in both directions.
 */
package app.feed12

object PageAdapter8 : n4.a_2<NotificationPageAdmin> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationPageAdmin {
        var page: NotificationPageAdmin.Page? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // A repeated "page" key overwrites the earlier value, so the last one read wins.
                0 -> page = n4.b_2.c(NotificationOwnerAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // reports the missing required field and throws
        if(page == null) n4.f_2.a(reader, "page")
        return NotificationPageAdmin(
            page = page
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPageAdmin) {
        // Delegates all writing to writePage, which emits the key first and the value second.
        writePage(writer, customScalarAdapters, value)
    }

    fun writePage(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPageAdmin) {
        writer.p0("page")
        n4.b_2.c(NotificationOwnerAdapter, true).b(writer, customScalarAdapters, value.page)
    }
}
