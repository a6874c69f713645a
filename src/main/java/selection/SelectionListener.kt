package selection

/**
 * What the order review's rows report to their screen (RenriNexAdapter hands it to each row as its
 * listener).
 */
interface SelectionListener {
    fun onIdClicked(id: String)
    fun onIdSelected(id: String)
    fun onTagReceived(viewTag: String)
    fun onNothing()
}
