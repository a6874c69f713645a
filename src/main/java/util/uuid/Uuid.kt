/*
 * Holds a 128-bit identifier as two longs, with unsigned ordering, value equality, and the
 * 36-character hyphenated lowercase hex form as its string. Serialization writes a UuidSerialized
 * proxy instead, and direct stream data for this class is refused.
 */
package util.uuid

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid private constructor(val mostSignificantBits: Long, val leastSignificantBits: Long) :
  Comparable<Uuid>, Serializable {

  private fun writeReplace(): Any = UuidCodec.toSerialized(this)

  private fun readObject(`in`: ObjectInputStream?) {
    throw InvalidObjectException("Deserialization is supported via proxy only")
  }

  /**
   * Compares the high halves as unsigned numbers and falls back to the low halves only on a tie.
   */
  override fun compareTo(other: Uuid): Int = if (mostSignificantBits != other.mostSignificantBits)
    java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits) else java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }

    if (o !is Uuid) {
      return false
    }

    val uuid = o as Uuid?

    return mostSignificantBits == uuid!!.mostSignificantBits && leastSignificantBits == uuid.leastSignificantBits
  }

  /**
   * Bytes 0-3, 4-5 and 6-7 of the high half, then 0-1 and 2-7 of the low half, give groups of 8,
   * 4, 4, 4 and 12 digits, with hyphens at indexes 8, 13, 18 and 23.
   */
  fun formatUuid(): String {
    val ascii = ByteArray(36)

    UuidCodec.writeUuidBytes(mostSignificantBits, ascii, 0, 0, 4)
    ascii[8] = '-'.code.toByte()
    UuidCodec.writeUuidBytes(mostSignificantBits, ascii, 9, 4, 6)
    ascii[13] = '-'.code.toByte()
    UuidCodec.writeUuidBytes(mostSignificantBits, ascii, 14, 6, 8)
    ascii[18] = '-'.code.toByte()
    UuidCodec.writeUuidBytes(leastSignificantBits, ascii, 19, 0, 2)
    ascii[23] = '-'.code.toByte()
    UuidCodec.writeUuidBytes(leastSignificantBits, ascii, 24, 2, 8)

    return ascii.decodeToString()
  }

  override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

  override fun toString(): String = formatUuid()

  companion object FACTORY {
    // Both halves zero return the shared nil instance.
    fun fromLongs(long0: Long, long1: Long): Uuid = when {
      long0 == 0L && long1 == 0L -> Uuid.nil
      else -> Uuid(long0, long1)
    }

    val nil: Uuid = Uuid(0L, 0L)
  }
}
