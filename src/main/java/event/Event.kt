package event

/**
 * A value handed once to the screen that collects it: data gives the value on its first read and
 * null after, so a flow that replays its latest value to a new collector does not repeat it.
 */
class Event<out T>(private val value: T) {
    private var handled = false

    val data: T?
        get() = if (handled) null else value.also { handled = true }
}

fun <T> T.toEvent(): Event<T> = Event(this)
