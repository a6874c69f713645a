/*
 * Reads and writes the single url field of QuestionFragment.Share. read takes index 0 as url and
 * stops on any other index, and write emits url under the same name.
 */
package app.feed12

internal object ArticleUrlAdapter : n4.a_2<QuestionFragment.Share> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionFragment.Share {
        var url: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> url = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no url entry comes before the loop ends, Share is built with url still null.
        return QuestionFragment.Share(url)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionFragment.Share) {
        writer.p0("url")
        n4.b_2.i.b(writer, customScalarAdapters, value.url)
    }

    /**
     * Index 0 in this list is the url branch in read.
     */
    private val RESPONSE_NAMES = listOf("url")
}
