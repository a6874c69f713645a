/*
 * Converts a CommentArticleSaveFragment between reader and writer, combining its own __typename
 * and article fields with the fields PostAdapter3 handles. Both directions treat the two named
 * fields first and PostAdapter3 last, on the same reader or writer.
 */
package app.feed12

object ArticleDataAdapter2 : n4.a_2<CommentArticleSaveFragment> {
        private val RESPONSE_NAMES = listOf("__typename", "article")

        override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CommentArticleSaveFragment {
            var typename: String? = null
            var article: CommentArticleSaveFragment.Article? = null
            while (true) {
                // Branch numbers match the positions in RESPONSE_NAMES: 0 is __typename and 1 is
                // article. Any other result ends the loop, so a reply that carries only article
                // leaves typename null.
                when (reader.a1(RESPONSE_NAMES)) {
                    0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                    1 -> article = n4.b_2.c(TypedFragmentAdapter3, true) .a(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment fields are read from the same object
            reader.m()
            val commentArticleFragment = PostAdapter3.a(reader, customScalarAdapters)
            // The null checks run only after PostAdapter3.a has returned, so a missing field is
            // reported after the fragment read.
            if (typename == null) {
                n4.f_2.a(reader, "__typename")
            }
            if (article == null) {
                n4.f_2.a(reader, "article")
            }
            return CommentArticleSaveFragment(
                __typename = typename,
                article = article,
                commentArticleFragment = commentArticleFragment
            )
        }

        override fun b(
            writer: r4.h_2,
            customScalarAdapters: n4.a0_2,
            value: CommentArticleSaveFragment) {
            writer.p0("__typename")
            n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

            writer.p0("article")
            n4.b_2.c(TypedFragmentAdapter3, true).b(writer, customScalarAdapters, value.article)
            // No p0 name comes before this call, so the fragment's fields are written beside
            // __typename and article rather than under a key of their own.
            PostAdapter3.b(writer, customScalarAdapters, value.commentArticleFragment)
        }
    }
