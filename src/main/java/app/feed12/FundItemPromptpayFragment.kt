/*
 * Holds a fund item's id and default flag, with value equality over both fields.
 */
package app.feed12

class FundItemPromptpayFragment(val id: String, val default: Boolean) : n4.n0_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FundItemPromptpayFragment) return false
        if (this.id != other.id) return false
        return (this.default == other.default)
    }

    override fun hashCode(): Int {
        // With default = true this is id.hashCode()*31 + 1231, Boolean's standard hash for true;
        // false adds 1237 instead.
        return (this.id.hashCode() * 31) + this.default.hashCode()
    }

    override fun toString(): String {
        return "FundItemPromptpayFragment(id=${this.id}, default=${this.default})"
    }
}
