/*
 * Holds a search location item of any typename, with its id, stat target string and optional POI
 * fragment, and defines value equality over all four properties.
 */
package app.feed12

class OtherSearchItemLocationFragment(
    val typename: String,
    override val id: String,
    val statTarget: String,
    override val onSearchItemLocationPOI: SearchLocationItem.OnSearchItemLocationPOI?
) : SearchLocationItem {
    /**
     * Two items with the same id but a different typename or statTarget are not equal, since every
     * property is compared.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherSearchItemLocationFragment) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        if (statTarget != other.statTarget) return false
        if (onSearchItemLocationPOI != other.onSearchItemLocationPOI) return false
        return true
    }

    /**
     * Follows the same order as equals, so equal items hash alike; only the POI fragment may be
     * null, and it then adds 0.
     */
    public override fun hashCode(): Int {
        var __result = typename.hashCode()
        __result = 31 * __result + id.hashCode()
        __result = 31 * __result + statTarget.hashCode()
        __result = 31 * __result + (onSearchItemLocationPOI?.hashCode() ?: 0)
        return __result
    }

    public override fun toString(): String = "OtherSearchItemLocationFragment(__typename=$typename, id=$id, stat_target=$statTarget, onSearchItemLocationPOI=$onSearchItemLocationPOI)"
}
