package app.product

/**
 * The in-app product's price, as the remote config last served it.
 */
class ProductManager {

    @Volatile
    private var price = 0.0

    fun updatePrice(price: Double) {
        this.price = price
    }
}
