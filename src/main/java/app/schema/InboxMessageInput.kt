/*
 * Carries the content and photo of an inbox message.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

/**
 * Apollo's Optional lets each field be absent rather than null.
 */
public data class InboxMessageInput(
	val content: Optional<String>,
	val photo: Optional<String>
)
