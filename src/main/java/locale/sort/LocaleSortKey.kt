/*
 * Gives locales a natural order by their country's display name. The names are compared with a
 * primary-strength collator for the default locale, so case and accent differences count as equal.
 */
package locale.sort

import java.text.Collator
import java.util.Locale

internal class LocaleSortKey(val locale: Locale, val priority: Int) : Comparable<LocaleSortKey> {

    private val collator: Collator = Collator.getInstance(Locale.getDefault())

    init {
        collator.setStrength(Collator.PRIMARY)
    }

    // Items are sorted by their country name.
    override fun compareTo(other: LocaleSortKey): Int {
        return collator.compare(locale.displayCountry, other.locale.displayCountry)
    }
}
