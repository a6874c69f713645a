/*
 * Reduces a string to a single upper-cased letter taken from its first supported character.
 */
package com.meltatra.longtunman.common.base.view

object TextCapitalizer {
    private val supportedLanguagePattern = """กขฃคฅฆงจฉชซฌญฎฏฐฑฒณดตถทธนบปผฝพฟภมยรลวศษสหฬอฮabcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"""

    fun capitalizeFirstLetter(input: String): String {
        return findFirstLetter(input)
    }

    // First Thai consonant or Latin letter, upper-cased; otherwise the first character.
    private fun findFirstLetter(input: String): String {
        var firstLetter = ""
        if (input.isNotEmpty()) {
            // "12ab" returns "A" at index 2; "123" finds no match and returns "1"; an empty string
            // skips the loop and returns "".
            for (i in input.indices) {
                if (supportedLanguagePattern.contains(input[i])) {
                    return input[i].toString().uppercase()
                }
                firstLetter = input[0].toString()
            }
        }
        return firstLetter
    }
}
