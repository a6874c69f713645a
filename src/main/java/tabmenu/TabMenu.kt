package tabmenu

/**
 * A tab of a feed screen's menu, named by the screen name its feed reports.
 */
interface TabMenu {
    val screenName: String
}
