package feed

/**
 * One entry of a list screen's model, an item or a group of items, known by its id.
 */
interface FeedItemData {
    val id: String
}
