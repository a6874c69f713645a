/*
 * Translates IapProductsQuery.Data, which holds the iap_products list, with each element going
 * through ProductTypeAdapter. Writing emits the list under "iap_products". Reading runs
 * buildIapProductsQueryData, which gathers the list in a loop and then wraps it in Data.
 */
package app.graphql.adapter

import app.graphql3.IapProductsQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [IapProductsQuery.Data]
 */
internal object IapProductsAdapter : a_2<IapProductsQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "iap_products"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: IapProductsQuery.Data,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): IapProductsQuery.Data = buildIapProductsQueryData(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: IapProductsQuery.Data,
    ) {
        writer.p0("iap_products")
        // The adapter chain here, b_2.a over b_2.c(ProductTypeAdapter, true), matches the one used
        // when reading. Changing one side alone would make written output disagree with what the
        // reader expects.
        b_2.a(b_2.c(ProductTypeAdapter,
            true)).d(writer, customScalarAdapters, value.iapProducts)
    }

    private fun buildIapProductsQueryData(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): IapProductsQuery.Data {
        var iapProducts: List<IapProductsQuery.IapProduct>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> iapProducts = b_2.a(b_2.c(ProductTypeAdapter,
                    true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the loop ends without index 0 having been seen, iapProducts is still null, and
        // n4.f_2.a supplies the value for "iap_products".
        return IapProductsQuery.Data(
            iapProducts = iapProducts ?: n4.f_2.a(reader, "iap_products")
        )
    }
}
