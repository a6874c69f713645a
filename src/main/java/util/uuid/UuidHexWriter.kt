package util.uuid

// The standard library keeps its own table internal: each entry packs byte i's two lowercase hex digits, high one in bits 8-15.
private val BYTE_TO_LOWER_CASE_HEX_DIGITS = IntArray(256) { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 15].code }

internal abstract class UuidHexWriter : UuidCodec() {
  companion object {
    // Writes the bytes from index `from` up to `to` of value, most significant first, as hex digit pairs.
    fun writeHexGroups(value: Long, dst: ByteArray, offset: Int, from: Int, to: Int) {
      var off = offset
      // Byte index 0 is the most significant, so index `from` maps to shift (7 - from) * 8.
      // Nothing is written when to <= from; from 0 to 4 writes 8 chars.
      var start = 7 - from
      val end = 8 - to

      if (end > start) {
        return
      }

      do {
        val i = ((value shr (start shl 3)) and 0xffL).toInt()
        val hex = BYTE_TO_LOWER_CASE_HEX_DIGITS[i]
        // Each table entry packs two ASCII digits, the first one in bits 8-15.
        dst[off] = (hex shr 8).toByte()
        ++off
        dst[off] = hex.toByte()
        ++off
      } while (start-- != end)
    }
  }
}
