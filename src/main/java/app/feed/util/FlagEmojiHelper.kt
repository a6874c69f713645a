/*
 * Builds a flag emoji from a locale's country code by shifting each of its first two letters onto
 * a regional indicator symbol; for example, U (85) becomes 127482. The country needs at least two
 * characters: an empty one, as in a language-only locale, makes codePointAt throw.
 */
package app.feed.util

import java.util.Locale

internal abstract class FlagEmojiHelper {

    companion object {

        fun flagEmojiForLocale(locale: Locale): String {
            val country = locale.country
            // shifts each country letter onto its regional indicator symbol
            val firstChar = Character.codePointAt(
                country,
                0,
            ) + 127397
            val secondChar = Character.codePointAt(
                country,
                1,
            ) + 127397

            val firstCharChars = Character.toChars(firstChar)
            val firstCharCode = String(firstCharChars)

            val secondCharChars = Character.toChars(secondChar)
            val secondCharCode = String(secondCharChars)
            return firstCharCode + secondCharCode
        }
    }
}
