/*
 * Holds one hotel record as immutable values: an id and name that are always present, seven
 * optional details, and two small nested holders for the cover image and the room price. Equality,
 * hashing and text output all cover the same nine properties in declaration order, and the nested
 * Cover and Room classes follow the same pattern for their single field.
 */
package app.feed12

import app.schema.AffiliateHotelSource

class AffiliateHotelFragment(
    val id: String,
    val name: String,
    val starRating: Double?,
    val accommodationType: String?,
    val source: AffiliateHotelSource?,
    val city: String?,
    val url: String?,
    val cover: Cover?,
    val room: Room?
) : n4.n0_2.a_2 {
    /**
     * Returns true only when every one of the nine properties matches; nullable properties match
     * when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AffiliateHotelFragment) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (starRating != other.starRating) return false
        if (accommodationType != other.accommodationType) return false
        if (source != other.source) return false
        if (city != other.city) return false
        if (url != other.url) return false
        if (cover != other.cover) return false
        if (room != other.room) return false
        return true
    }

    /**
     * Folds the same nine properties with multiplier 31, and each null adds 0; for example, with
     * every nullable property null the result is (31·id + name)·31⁷ in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (starRating?.hashCode() ?: 0)
        result = 31 * result + (accommodationType?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (room?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Uses snake_case labels for starRating and accommodationType, and prints cover and room
        // through their own toString.
        return "AffiliateHotelFragment(id=$id, name=$name, star_rating=$starRating, accommodation_type=$accommodationType, source=$source, city=$city, url=$url, cover=$cover, room=$room)"
    }

    /**
     * Equality and hash depend only on large; a null large hashes to 0.
     */
    class Cover(
        val large: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cover) return false
            if (large != other.large) return false
            return true
        }

        override fun hashCode(): Int {
            return large?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Cover(large=$large)"
        }
    }

    /**
     * Equality and hash depend only on price; a null price hashes to 0.
     */
    class Room(
        val price: Double?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Room) return false
            if (price != other.price) return false
            return true
        }

        override fun hashCode(): Int {
            return price?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Room(price=$price)"
        }
    }
}
