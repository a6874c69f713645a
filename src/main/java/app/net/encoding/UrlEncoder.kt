/*
 * Percent-encodes a string by turning it into UTF-8 bytes, keeping the unreserved letters, digits
 * and "-._~" as they are, and writing every other byte as "%" plus two uppercase hex digits.
 */
package app.net.encoding

private fun isUnreserved(i: Int): Boolean {
    if (i in 'a'.toInt()..'z'.toInt()) return true
    if (i in 'A'.toInt()..'Z'.toInt()) return true
    if (i in '0'.toInt()..'9'.toInt()) return true
    if (i == '-'.toInt()) return true
    if (i == '.'.toInt()) return true
    if (i == '_'.toInt()) return true
    if (i == '~'.toInt()) return true
    return false
}

private fun toPercentEscape(i: Int): String {
    // For example, 10 gives "a", which becomes "A", is padded to "0A" and returns "%0A".
    var p = i.toString(16).uppercase()
    p = if (p.length == 1) "0$p" else p
    return "%$p"
}

/**
 * Percent-encodes every UTF-8 byte that is not a letter, digit, '-', '.', '_' or '~'.
 */
fun String.encode(): String {
    val sb = StringBuilder()
    for (c in encodeToByteArray()) {
        // Masking turns the signed byte into 0..255, so the first UTF-8 byte of "é", -61, becomes
        // 195 and encodes as "%C3".
        val i = c.toInt() and 0xFF
        if (isUnreserved(i)) sb.append(i.toChar()) else sb.append(toPercentEscape(i))
    }
    return sb.toString()
}
