/*
 * Reads and writes QuestionsQuery.Questions, whose one range field is handed to
 * BeforeDataAdapter18 inside n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql3.QuestionsQuery

object RangeAdapter23: n4.a_2<QuestionsQuery.Questions> {
    
    private val RESPONSE_NAMES = listOf("range")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): QuestionsQuery.Questions {
        
        var range: QuestionsQuery.Range? = null
        
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // If the range key never appears, the local stays null and reaches the n4.f_2.a
                // check with the name range before Questions is built. A repeated key overwrites
                // the earlier value.
                0 -> range = n4.b_2.c(BeforeDataAdapter18)
                    .a(reader, customScalarAdapters)
                else -> {
                    if (range == null) n4.f_2.a(reader, "range")
                    return QuestionsQuery.Questions(range)
                }
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionsQuery.Questions) {
        writer.p0("range")
        n4.b_2.c(BeforeDataAdapter18)
            .b(writer, customScalarAdapters, value.range)
    }
}
