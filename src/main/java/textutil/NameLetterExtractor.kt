/*
 * Finds the first Latin letter or Thai consonant in a name, or returns empty.
 */
package textutil

object NameLetterExtractor {
    val instance: NameLetterExtractor get() = this

    fun extractLeadingLetters(name: String): String =
        Regex("[a-zA-Z\u0E01-\u0E2E]").find(name)?.value ?: ""
}
