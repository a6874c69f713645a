package app.billing

import com.android.billingclient.api.m_2

class ProductInfo(private val productDetails: m_2) {
    private val description: String = productDetails.a()
    /**
     * Falls back to an empty string when b() yields null, so offerToken is never null.
     */
    private val offerToken: String = productDetails.b()?.a() ?: ""
    
    fun getDescription2(): String {
        return description
    }

    fun getProductDetails(): m_2 {
        return productDetails
    }

    fun getOfferToken(): String {
        return offerToken
    }
}
