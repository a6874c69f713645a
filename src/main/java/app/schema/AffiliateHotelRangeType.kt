/*
 * Holds one shared value, built once from the name "AffiliateHotelRange" through n4.u0_2.
 */
package app.schema

class AffiliateHotelRangeType {
    companion object {
        val type = n4.u0_2.a_2("AffiliateHotelRange").a()
    }
}
