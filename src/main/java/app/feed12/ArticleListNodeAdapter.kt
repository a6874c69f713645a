/*
 * Converts ArticleAndArticlesCountFragment.OnUser to and from its "id" and "articles" fields. a
 * collects both into local variables, then builds the object once the loop ends; b forwards to
 * write, which emits them in the same order, with the count going through n4.b_2.d(CountAdapter6).
 */
package app.feed12

object ArticleListNodeAdapter: n4.a_2<ArticleAndArticlesCountFragment.OnUser> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):     ArticleAndArticlesCountFragment.OnUser {
        var id: String?  =null
    var articles: ArticleAndArticlesCountFragment.Articles1Count?  =null
        while (true) {
            // Branches 0 and 1 follow the order of RESPONSE_NAMES, so the list and the branches
            // must change together; a repeated field overwrites the earlier value, and any other
            // result ends the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> articles = n4.b_2.d(CountAdapter6).a(reader, customScalarAdapters)
                else -> break
            }
        }
    // A field still null here goes to n4.f_2.a with its name instead of reaching the constructor
    // as null.
    return    ArticleAndArticlesCountFragment.OnUser(
        id = id ?: n4.f_2.a(reader, "id"),
        articles = articles ?: n4.f_2.a(reader, "articles")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
    value:     ArticleAndArticlesCountFragment.OnUser) {
        write(writer ,customScalarAdapters ,value)
    }

    private val RESPONSE_NAMES = listOf(
        "id",
        "articles"
    )

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
       value:      ArticleAndArticlesCountFragment.OnUser
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("articles")
        n4.b_2.d(CountAdapter6).b(writer, customScalarAdapters, value.articles)
    }
}
