package app.ui.form

import java.util.regex.Pattern

private val CONTROL_CHAR_PATTERN = Pattern.compile("[\\p{C}]")

// Removes control characters while keeping line breaks
fun String.sanitize(): String {
    // Line breaks also match \p{C}, so they are held in this placeholder while control characters
    // are removed.
    val newLine = "{::newline::}"
    var replaced = replace("\n", newLine)
    val matcher = CONTROL_CHAR_PATTERN.matcher(replaced)

    if (matcher.find()) {
        replaced = matcher.replaceAll("")
    }

    return replaced.replace(newLine, "\n")
}

/**
 * The same call for callers that name the file: TextSanitizer.sanitize(text).
 */
object TextSanitizer {
    fun sanitize(text: String): String = text.sanitize()
}
