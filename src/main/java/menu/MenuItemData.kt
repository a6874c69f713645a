package menu

/**
 * The data of a card in a selection menu (the account, select and placeholder cards): whether it is
 * the selected one.
 */
interface MenuItemData {
    val isSelect: Boolean
}
