/*
 * Event pairing an optional id with an untyped map as its payload.
 */
package app.event

class PayloadEvent(
    override val id: String?,
    val payload: Map<*, *>,
) : Event
