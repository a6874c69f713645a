package app.share.account

/**
 * A row of the account selector's list (AccountAdapter): its id, which the list diffs on, and the view type its holder
 * is made for. The holders and the row view name it ShareAccount and AccountItemData.
 */
interface ListItem {
    val itemViewType: Int

    fun getId(): String
}

/** The account selector list's one row type. */
enum class ItemType {
    ACCOUNT_ITEM
}
