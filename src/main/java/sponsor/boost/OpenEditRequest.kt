package sponsor.boost

/**
 * Asks the boost detail screen to show its coupon dialog when it was opened to do so; handled is
 * set once the screen acts on it.
 */
data class OpenEditRequest(
    val showCouponDialog: Boolean,
    var handled: Boolean
)
