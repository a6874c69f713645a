/*
 * Holds a sponsor purchase stat fragment: an id and an optional StatSponsor, which may in turn
 * hold a Click. Each class compares, hashes and prints its properties by hand, one after another.
 * In equals, a null field matches only another null.
 */
package app.feed12

import app.coroutine.context.Fragment

class SponsorPurchaseStatSponsorFragment(
    val id: String,
    val statSponsor: StatSponsor?,
) : Fragment.Data {

    class Click(
        val typename: String,
        val statSponsorClickFragment: StatSponsorClickFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Click) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return statSponsorClickFragment == other.statSponsorClickFragment
        }

        override fun hashCode(): Int {
            // The hash is 31 times the typename hash plus the fragment hash; Int arithmetic wraps
            // silently on overflow.
            return (typename.hashCode() * 31) + statSponsorClickFragment.hashCode()
        }

        override fun toString(): String {
            // Labels the typename as __typename, not with the property's own name.
            return "Click(__typename=" + typename + ", statSponsorClickFragment=" + statSponsorClickFragment + ")"
        }
    }

    class StatSponsor(
        val amount: Double?,
        val impression: Int?,
        val click: Click?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StatSponsor) {
                return false
            }
            if (amount != other.amount) {
                return false
            }
            if (impression != other.impression) {
                return false
            }
            return click == other.click
        }

        override fun hashCode(): Int {
            // Each null field adds 0. For amount null, impression 3 and click null: 0 * 31 = 0,
            // then (0 + 3) * 31 = 93, then 93 + 0 = 93.
            val hashCode = (amount?.hashCode() ?: 0) * 31
            val hashCode2 = (hashCode + (impression?.hashCode() ?: 0)) * 31
            return hashCode2 + (click?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Stat_sponsor(amount=" + amount + ", impression=" + impression + ", click=" + click + ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SponsorPurchaseStatSponsorFragment) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return statSponsor == other.statSponsor
    }

    override fun hashCode(): Int {
        val hashCode = id.hashCode()
        return (hashCode * 31) + (statSponsor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Prints statSponsor under the label stat_sponsor, so the text differs from the property
        // name.
        return "SponsorPurchaseStatSponsorFragment(id=" + id + ", stat_sponsor=" + statSponsor + ")"
    }
}
