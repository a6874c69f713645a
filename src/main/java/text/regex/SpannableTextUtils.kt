/*
 * Regex helpers that rebuild or split text from subSequence pieces, so spans carried by those
 * pieces are kept when appended.
 */
package text.regex

import android.text.SpannableStringBuilder
import kotlin.text.Regex

fun CharSequence.replaceRegexMatches(
    regex: Regex,
    transform: (CharSequence) -> CharSequence,
): CharSequence {
    return SpannableStringBuilder().let {
        var start = 0
        for (match in regex.findAll(this)) {
            val replaced = transform(this.subSequence(match.range))
            it.append(this.subSequence(start, match.range.first))
            it.append(replaced)
            start = match.range.last + 1
        }
        if (start < this.length) {
            it.append(this.subSequence(start until this.length))
        }
        it
    }
}

fun CharSequence.splitByRegex(regex: Regex): List<CharSequence> =
    ArrayList<CharSequence>().also {
        var start = 0
        for (match in regex.findAll(this)) {
            it.add(this.subSequence(start until match.range.first))
            // For "a,b," split on a comma, the loop yields "a" and "b", and start ends at 4, which
            // equals the length, so "" is added. An empty input likewise gives a single "".
            start = match.range.last + 1
        }
        if (start < this.length) {
            it.add(this.subSequence(start until this.length))
        } else if (start == this.length) {
            it.add("")
        }
    }
