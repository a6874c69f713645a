package app.brarenix

/**
 * Data that a bound view shows. statTarget names it in the stats the view reports.
 */
interface ViewData {
    val statTarget: String
}
