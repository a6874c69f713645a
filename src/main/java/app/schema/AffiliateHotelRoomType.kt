/*
 * Holds one shared value, built once from the name "AffiliateHotelRoom" through n4.u0_2.
 */
package app.schema

class AffiliateHotelRoomType {
    companion object {
        val type = n4.u0_2.a_2("AffiliateHotelRoom").a()
    }
}
