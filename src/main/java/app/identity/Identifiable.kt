package app.identity

/**
 * Row data that carries the id of the item it shows.
 */
interface Identifiable {
    val id: String
}
