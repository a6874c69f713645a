/*
 * Forwards hex writing to UuidHexWriter and turns a Uuid into the UuidSerialized proxy that is
 * written in its place.
 */
package util.uuid

internal abstract class UuidCodec {
  companion object {
    fun writeUuidBytes(value: Long, dst: ByteArray, offset: Int, from: Int, to: Int) =
      UuidHexWriter.Companion.writeHexGroups(value, dst, offset, from, to)

    fun toSerialized(uuid: Uuid): Any = UuidSerialized(uuid.mostSignificantBits, uuid.leastSignificantBits)
  }
}
