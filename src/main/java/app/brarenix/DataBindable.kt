package app.brarenix

/**
 * A view that shows the data bound to it under an id.
 */
interface DataBindable {
    fun bindData(id: String, data: ViewData)
}
