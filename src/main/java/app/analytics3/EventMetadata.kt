/*
 * Carries an event's session id, timestamp and extra keys; Java callers may leave out the map,
 * which then defaults to empty.
 */
package app.analytics3

data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?> = emptyMap(),
)
