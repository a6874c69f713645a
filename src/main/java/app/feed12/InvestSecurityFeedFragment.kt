/*
 * Holds one security together with its articles: a total count plus a range of entries that may be
 * null, each wrapping an article fragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class InvestSecurityFeedFragment(
    val __typename: String,
    val articles: Articles,
    val investSecurityFragment: Security,
) : ContextStatus.Key {

    data class Articles(
        val count: Int,
        val range: Range,
    )

    data class Data(
        val __typename: String,
        val articleInvestFragment: ArticleInvestFragment,
    )

    data class Range(
        val data: List<Data?>,
    )
}
