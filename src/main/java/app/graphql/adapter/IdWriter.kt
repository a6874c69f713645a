/*
 * Writes the single id variable of QuestionShortWatcherQuery through b_2.a.
 */
package app.graphql.adapter

import app.graphql3.QuestionShortWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

object IdWriter {
    fun write(writer: h_2, value: QuestionShortWatcherQuery, customScalarAdapters: a0_2, isScalarList: Boolean) {
        writer.p0("id")
        b_2.a.b(writer, customScalarAdapters, value.id)
    }
}
