/*
 * Declares the DiamondTransferPrototype mutation, which sends one DiamondTransferInput and gets
 * back only the id of diamond_transfer_prototype. It implements n4.r0_2 rather than the n4.a1_2
 * used by the query classes, and its Data implements n4.r0_2.a_2. Its root field is built on
 * MutationType. DiamondTransferWriter writes the input variable, and the adapter built on
 * DiamondTransferPrototypeAdapter reads the reply.
 */
package app.graphql3

import app.graphql.adapter.DiamondTransferPrototypeAdapter
import app.graphql.adapter.DiamondTransferWriter
import app.graphql2.DiamondTransferPrototypeQuery
import app.schema.DiamondTransferInput
import app.schema.MutationType

/**
 * diamond_transfer is non-null because the document declares $diamond_transfer as
 * DiamondTransferInput!.
 */
data class DiamondTransferPrototypeMutation(
  val diamond_transfer: DiamondTransferInput,
) : n4.r0_2<DiamondTransferPrototypeMutation.Data> {
  // Response adapter
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id
  override fun b(): String = "7e6f8c24444b84b683a808d2cc4c9dcaaf273b4753c553b6bd63df5f92620afc"

  // Operation document
  override fun c(): String = DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    DiamondTransferWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = RESPONSE_FIELDS

  override fun name(): String = "DiamondTransferPrototype"

  data class Data(
    val diamond_transfer_prototype: Diamond_transfer_prototype,
  ) : n4.r0_2.a_2

  data class Diamond_transfer_prototype(
    val id: String,
  )

  companion object {
    val DOCUMENT: String =
      "mutation DiamondTransferPrototype(\$diamond_transfer: DiamondTransferInput!) { diamond_transfer_prototype(diamond_transfer: \$diamond_transfer) { id } }"
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(DiamondTransferPrototypeAdapter, false)
    private val RESPONSE_FIELDS: n4.r_2 =
      n4.r_2.a_2("data", MutationType.type)
        .e(DiamondTransferPrototypeQuery.INSTANCE.selections)
        .c()
  }
}
