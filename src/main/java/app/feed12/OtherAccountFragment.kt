/*
 * Holds a catch-all account value of the given typename with optional page and user fragments, and
 * gives it value equality over those three properties. Only onPage is declared override, so it
 * alone implements a member of AccountData.
 */
package app.feed12

internal class OtherAccountFragment(
    val typename: String,
    override val onPage: AccountData.OnPage?,
    val onUser: AccountData.OnUser?
) : AccountData {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherAccountFragment) return false
        if (typename != other.typename) return false
        if (onPage != other.onPage) return false
        if (onUser != other.onUser) return false
        return true
    }

    /**
     * A null fragment adds 0; for example, with a typename hash of 1 and both fragments null, the
     * result is 31 * 31 * 1 = 961.
     */
    public override fun hashCode(): Int {
        var __result = typename.hashCode()
        __result = 31 * __result + (onPage?.hashCode() ?: 0)
        __result = 31 * __result + (onUser?.hashCode() ?: 0)
        return __result
    }

    public override fun toString(): String = "OtherAccountFragment(__typename=$typename, onPage=$onPage, onUser=$onUser)"
}
