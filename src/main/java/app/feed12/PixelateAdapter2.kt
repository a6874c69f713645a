/*
 * Converts a photo object to UserOnAccountFragment.Photo and back. Function a loops over reader.a1
 * results and stores each value in the local whose when branch matches its position in
 * RESPONSE_NAMES. Once a result outside 0 to 3 comes back, it builds the Photo. Function b writes
 * the four fields in that same order.
 */
package app.feed12

object PixelateAdapter2 : n4.a_2<UserOnAccountFragment.Photo> {
    /**
     * The when branches in a depend on this order, 0 for id up to 3 for sizeM, so reordering the
     * list means reordering the branches.
     */
    private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeS", "sizeM")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): UserOnAccountFragment.Photo {
        // All four locals start as null so the else branch can tell which fields never arrived;
        // for example, a response without sizeM leaves sizeM null, and the elvis passes it to
        // n4.f_2.a(reader, "sizeM").
        var id: String? = null
        var pixelate: String? = null
        var sizeS: UserOnAccountFragment.SizeS? = null
        var sizeM: UserOnAccountFragment.SizeM? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 ->
                    id =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                1 ->
                    pixelate =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                2 ->
                    sizeS =
                        n4.b_2
                            .c(TypenameFragmentAdapter22, true)
                            .a(reader, customScalarAdapters)
                3 ->
                    sizeM =
                        n4.b_2
                            .c(
                                TypenameFragmentAdapter13,
                                true,
                            ).a(reader, customScalarAdapters)
                else ->
                    return UserOnAccountFragment.Photo(
                        id = id ?: n4.f_2.a(reader, "id"),
                        pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
                        sizeS = sizeS ?: n4.f_2.a(reader, "sizeS"),
                        sizeM = sizeM ?: n4.f_2.a(reader, "sizeM"),
                    )
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: UserOnAccountFragment.Photo,
    ) {
        writer.p0("id")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.id,
        )
        writer.p0("pixelate")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.pixelate,
        )
        // The sizeS and sizeM writes use the same adapters and the same true flag as their reads
        // in a, so a change on one side needs the same change on the other.
        writer.p0("sizeS")
        n4.b_2
            .c(TypenameFragmentAdapter22, true)
            .b(writer, customScalarAdapters, value.sizeS)
        writer.p0("sizeM")
        n4.b_2
            .c(
                TypenameFragmentAdapter13,
                true,
            ).b(writer, customScalarAdapters, value.sizeM)
    }
}
