package app.adapter3

/**
 * Anything a list holds and diffs by its id: a screen's entries and the adapter's rows alike.
 */
interface ListEntry {
    val id: String
}
