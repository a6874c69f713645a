/*
 * Converts PrototypePrepareMutation.Data, whose only field "prototype_prepare" is read and written
 * as a String. b forwards to write, and a fills the single field through a loop keyed by
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql3.PrototypePrepareMutation

object PrototypePrepareAdapter : n4.a_2<PrototypePrepareMutation.Data> {
  private val RESPONSE_NAMES = listOf("prototype_prepare")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PrototypePrepareMutation.Data {
    var prototypePrepare: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> prototypePrepare =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // A null result after the loop means the field never appeared, so the fallback call named
    // "prototype_prepare" decides the outcome.
    return PrototypePrepareMutation.Data(
        prototypePrepare = prototypePrepare ?: n4.f_2.a(reader, "prototype_prepare")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PrototypePrepareMutation.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PrototypePrepareMutation.Data
  ) {
    writer.p0("prototype_prepare")
    n4.b_2.a.b(writer, customScalarAdapters, value.prototypePrepare)
  }
}
