package payment.listener

/**
 * The payment detail rows' listener: the view model that PaymentItemAdapter hands to each row.
 */
interface ViewTagListener {
    fun onViewTagSet(viewTag: String)
}
