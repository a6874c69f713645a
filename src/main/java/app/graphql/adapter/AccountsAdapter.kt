/*
 * Converts the OnFeedItemAccountSuggest shape of FeedHomeAccountSuggestLoadNextQuery to and from a
 * reader and a writer. Its one "accounts" field is handled on both sides by FeedRangeAdapter
 * wrapped through n4.b_2.d(..., false).
 */
package app.graphql.adapter

import app.graphql3.FeedHomeAccountSuggestLoadNextQuery

object AccountsAdapter : n4.a_2<FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest {
        var rangeProfile: FeedHomeAccountSuggestLoadNextQuery.Accounts? = null
        while (true) {
            // Each pass asks reader.a1 about RESPONSE_NAMES. A result of 0 stores the accounts
            // value and any other result ends the loop, so a repeated 0 overwrites the earlier
            // value.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> rangeProfile = n4.b_2.d(FeedRangeAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest(
            accounts = rangeProfile ?: n4.f_2.a(reader, "accounts")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedHomeAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest) {
        writer.p0("accounts")
        n4.b_2.d(FeedRangeAdapter, false).b(writer, customScalarAdapters, value.accounts)
    }

    private val RESPONSE_NAMES = listOf("accounts")
}
