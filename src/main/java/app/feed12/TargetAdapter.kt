/*
 * Reads and writes NotificationDiamondTransferFragment.Diamond_transfer, which holds only target.
 * Reading and writing both pass target through ArticleAdapter8 wrapped in n4.b_2.d with false.
 */
package app.feed12

object TargetAdapter : n4.a_2<app.feed12.NotificationDiamondTransferFragment.Diamond_transfer> {
    private val FIELD_NAMES : List<String> = listOf("target")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.NotificationDiamondTransferFragment.Diamond_transfer {
        var target : app.feed12.NotificationDiamondTransferFragment.Target? = null
        // The loop stores target at index 0 and stops on any other value that a1 returns.
        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> target = n4.b_2.d(ArticleAdapter8, false).a(reader, customScalarAdapters)

            else -> break
            }
        }
        // A missing target goes to n4.f_2.a with its field name instead of being left null.
        return app.feed12.NotificationDiamondTransferFragment.Diamond_transfer(
            target = target ?: n4.f_2.a(reader, "target")
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.NotificationDiamondTransferFragment.Diamond_transfer) {
        writer.p0("target")
        n4.b_2.d(ArticleAdapter8, false).b(writer, customScalarAdapters, value.target)
        
    }

}
