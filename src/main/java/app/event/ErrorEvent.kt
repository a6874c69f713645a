/*
 * Event carrying a Throwable; its id starts null and may be set later.
 */
package app.event

class ErrorEvent(val cause: Throwable) : Event {
    override var id: String? = null
}
