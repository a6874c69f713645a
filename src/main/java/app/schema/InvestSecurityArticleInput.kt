/*
 * Pairs a security string with a sentiment, compared by value.
 */
package app.schema

data class InvestSecurityArticleInput(
    val invest_security: String,
    val invest_sentiment: InvestSecurityArticleSentiment,
)
