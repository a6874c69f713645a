/*
 * Converts a NotificationDiamondTransferFragment.Target to and from its single "article" field.
 * The nested value goes through NotificationTypenameAdapter, wrapped by the n4.b_2 helpers on both
 * paths. b writes through writeArticle, and a builds the Target from what it reads.
 */
package app.feed12

object ArticleAdapter8 : n4.a_2<NotificationDiamondTransferFragment.Target> {
    private val RESPONSE_NAMES: List<String> = listOf("article")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationDiamondTransferFragment.Target
    ) {
        writeArticle(writer, customScalarAdapters, value as NotificationDiamondTransferFragment.Target)
    }

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NotificationDiamondTransferFragment.Target {
        var article: NotificationDiamondTransferFragment.Article? = null

        // Each pass where a1 yields 0 overwrites article, so a repeated key keeps its last value;
        // if the first call yields anything else, article stays null.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            article = n4.b_2.b(n4.b_2.c(NotificationTypenameAdapter, true)).a(reader, customScalarAdapters) as NotificationDiamondTransferFragment.Article?
        }

        return NotificationDiamondTransferFragment.Target(
            article = article
        )
    }

    fun writeArticle(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationDiamondTransferFragment.Target
    ) {
        writer.p0("article")
        n4.b_2.b(n4.b_2.c(NotificationTypenameAdapter, true)).b(writer, customScalarAdapters, value.article)
    }
}
