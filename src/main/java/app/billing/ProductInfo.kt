package app.billing

import com.android.billingclient.api.ProductDetails

class ProductInfo(private val productDetails: ProductDetails) {
    private val description: String = productDetails.description
    /**
     * Falls back to an empty string when there is no one-time offer, so offerToken is never null.
     */
    private val offerToken: String = productDetails.oneTimePurchaseOfferDetails?.offerToken ?: ""
    
    fun getDescription2(): String {
        return description
    }

    fun getProductDetails(): ProductDetails {
        return productDetails
    }

    fun getOfferToken(): String {
        return offerToken
    }
}
