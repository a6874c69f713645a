/*
 * Converts DiamondTransferPrototypeMutation.Data, whose one field "diamond_transfer_prototype"
 * goes through IdAdapter10 wrapped by n4.b_2.c with false. Method a fills the field from reader,
 * and b forwards to write, which emits the same name and adapter chain.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransferPrototypeMutation

object DiamondTransferPrototypeAdapter :
    n4.a_2<DiamondTransferPrototypeMutation.Data> {
  private val RESPONSE_NAMES = listOf(
      "diamond_transfer_prototype"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      DiamondTransferPrototypeMutation.Data {
    var diamondTransferPrototype: DiamondTransferPrototypeMutation.Diamond_transfer_prototype? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> diamondTransferPrototype = n4.b_2.c(IdAdapter10,
      		false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // When reader.a1 never yields 0, the field is still null and n4.f_2.a(reader,
    // "diamond_transfer_prototype") provides the value passed to Data.
    return DiamondTransferPrototypeMutation.Data(
      diamond_transfer_prototype = diamondTransferPrototype ?: n4.f_2.a(reader,
      		"diamond_transfer_prototype")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: DiamondTransferPrototypeMutation.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: DiamondTransferPrototypeMutation.Data
  ) {
    writer.p0("diamond_transfer_prototype")
    // Uses the same n4.b_2.c(IdAdapter10, false) chain as a, so both directions treat the field
    // alike.
    n4.b_2.c(IdAdapter10,
        false).b(writer, customScalarAdapters, value.diamond_transfer_prototype)
  }
}
