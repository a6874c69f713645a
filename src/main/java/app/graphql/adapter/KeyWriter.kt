/*
 * Writes the VideoSaveMutation variables as a single "key" field encoded with n4.b_2.a.
 */
package app.graphql.adapter

import app.graphql3.VideoSaveMutation

object KeyWriter {
  public fun write(
    writer: r4.h_2,
    `value`: VideoSaveMutation,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    with(writer) {
      p0("key")
      n4.b_2.a.b(writer, customScalarAdapters, value.key)
    }
  }
}
