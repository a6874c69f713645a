package app.schema

import com.apollographql.apollo.api.Optional

/**
 * Only article_categories may be sent as an explicit null list.
 */
public data class SponsorPurchaseTargetInput(
	val gender: Optional<String>,
	val age: Optional<Int>,
	val article_categories: Optional<List<String>?>
)
