/*
 * Converts between the reader/writer and ArticleAttachmentFragment.OnArticleAttachmentAudio, whose
 * single audio field goes through TypenameAdapter19.
 */
package app.feed12

object AudioAdapter5 : n4.a_2<ArticleAttachmentFragment.OnArticleAttachmentAudio> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAttachmentFragment.OnArticleAttachmentAudio {
        var audio: ArticleAttachmentFragment.Audio? = null
        while (true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                // The audio value goes through n4.b_2.c built from TypenameAdapter19 and true, and
                // b builds it the same way, so both directions agree.
                0 -> audio = n4.b_2.c(TypenameAdapter19, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArticleAttachmentFragment.OnArticleAttachmentAudio(
                audio = audio ?: n4.f_2.a(reader, "audio")
        )
    }

    private val RESPONSE_FIELDS = listOf("audio")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachmentFragment.OnArticleAttachmentAudio) {
        writer.p0("audio")
        n4.b_2.c(TypenameAdapter19, true).b(writer, customScalarAdapters, value.audio)

    }
}
