/*
 * Passes payment calls straight through to PaymentRepository, forwarding every argument unchanged
 * and returning whatever the repository returns, with no caching, threading or error handling
 * added here.
 */
package app.payment4

import app.schema.PaymentFor
import payment.PaymentRepository

/**
 * Holds no state besides the repository.
 */
class PaymentApi (
    private val paymentManager: PaymentRepository
) {
    /**
     * A null businessId is forwarded as null, here and in the other calls that take it.
     */
    fun createPayment(businessId: String?, invoiceId: String, fundId: String, paymentFor: PaymentFor) =
        paymentManager.createPayment(businessId, invoiceId, fundId, paymentFor)

    fun getTransaction(businessId: String?, txnId: String) =
        paymentManager.getTransaction(businessId, txnId)

    fun getInvoice(invoiceId: String) =
        paymentManager.getInvoice(invoiceId)

    fun getFundInfo(page: Int, id: String, searchType: String?) =
        paymentManager.getFundInfo(page, id, searchType)

    /**
     * amount is an Int and reaches the repository without any conversion.
     */
    fun getPayment(
        paymentId: String, transactionId: String?, amount: Int
    ) = paymentManager.getPayment(paymentId, transactionId, amount)

    fun getPaymentCode(businessId: String?, paymentId: String) =
        paymentManager.getPaymentCode(businessId, paymentId)

    fun getPaymentSummary(paymentId: String) =
        paymentManager.getPaymentSummary(paymentId)

    fun getPaymentDetail(businessId: String?, paymentId: String) =
        paymentManager.getPaymentDetail(businessId, paymentId)

    fun getWallet(walletId: String) =
        paymentManager.getWallet(walletId)

}
