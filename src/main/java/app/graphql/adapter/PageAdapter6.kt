/*
 * Converts PageAccountWithInboxSubscriptionDataWatcherQuery.Data to and from the reader and writer
 * types; its only field, page, goes through TypenamedNodeAdapter3, wrapped by b_2.c(..., true) and
 * then b_2.b.
 */
package app.graphql.adapter

import app.graphql3.PageAccountWithInboxSubscriptionDataWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object PageAdapter6 : a_2<PageAccountWithInboxSubscriptionDataWatcherQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(reader: f_2, customScalarAdapters: a0_2): PageAccountWithInboxSubscriptionDataWatcherQuery.Data {
        var page: PageAccountWithInboxSubscriptionDataWatcherQuery.Page? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> page = (b_2.b(b_2.c(TypenamedNodeAdapter3, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // page has no null check after the loop, so Data is built even when reader.a1 never
        // returned 0.
        return PageAccountWithInboxSubscriptionDataWatcherQuery.Data(page)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageAccountWithInboxSubscriptionDataWatcherQuery.Data) {
        writer.p0("page")
        (b_2.b(b_2.c(TypenamedNodeAdapter3, true))).b(writer, customScalarAdapters, value.page)
    }
}
