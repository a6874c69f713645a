package app.feed.stockdetail

/**
 * What the stock detail screen's toolbar is told once the stock is known: its symbol, shown as
 * the toolbar's title.
 */
interface ToolbarItemClickListener {
    fun showStockSymbol(symbol: String)
}
