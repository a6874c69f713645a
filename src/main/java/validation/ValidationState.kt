package validation

import event.Event

/**
 * A view model's one-off result or error as the screen collects it from a state flow: the one-shot
 * wrapper of [event.Event], so a value replayed to a new collector is read only once.
 */
typealias ValidationState = Event<Any?>

object ValidationStateFactory {

    fun create(data: Any?): ValidationState = ValidationState(data)

    /** The composer's text count (which field, how many characters), handed to the screen once. */
    fun fromTextCount(countResult: Any?): ValidationState = ValidationState(countResult)
}

fun Any?.toValidationState(): ValidationState = ValidationStateFactory.create(this)
