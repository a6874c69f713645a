/*
 * Stands in for Uuid in object streams. It writes the two halves as longs, high half first, and
 * readResolve turns what was read back into a Uuid through fromLongs.
 */
package util.uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class UuidSerialized(var mostSignificantBits: Long, var leastSignificantBits: Long) :
  Externalizable {
  // Object streams build the proxy through this, then readExternal fills in both halves.
  constructor() : this(0L, 0L)

  private fun readResolve(): Any = Uuid.fromLongs(mostSignificantBits, leastSignificantBits)

  /**
   * readExternal reads the halves back in this same order.
   */
  override fun writeExternal(out: ObjectOutput) {
    out.writeLong(mostSignificantBits)
    out.writeLong(leastSignificantBits)
  }

  @Throws(IOException::class)
  override fun readExternal(`in`: ObjectInput) {
    mostSignificantBits = `in`.readLong()
    leastSignificantBits = `in`.readLong()
  }

  companion object {
    private const val serialVersionUID = 0L
  }
}
