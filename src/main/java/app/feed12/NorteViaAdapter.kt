/*
 * Reads and writes NorteViaFragment.Cover field by field: the read loop fills three nullable
 * locals by key index, each local still null afterwards is passed by name to n4.f_2.a, and writing
 * emits the same three names in key order.
 */
package app.feed12

object NorteViaAdapter : n4.a_2<NorteViaFragment.Cover> {
    /**
     * The branch numbers in a line up with these positions, so reordering this list without
     * reordering the branches puts values into the wrong fields.
     */
    private val keys = listOf(
        "id",
        "pixelate",
        "sizeM",
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NorteViaFragment.Cover {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: NorteViaFragment.SizeM? = null
        // reads fields until the reader finds no more known keys
        while (true) {
            when (reader.a1(keys)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                // sizeM goes through TypedFragmentAdapter7 wrapped by n4.b_2.c with true, the same
                // wrapping used when writing.
                2 -> sizeM = n4.b_2.c(TypedFragmentAdapter7, true).a(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // These checks come after the loop because its branches accept the keys in any order; each
        // field name goes to n4.f_2.a only when its local is still null.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (pixelate == null) {
            n4.f_2.a(reader, "pixelate")
        }
        if (sizeM == null) {
            n4.f_2.a(reader, "sizeM")
        }
        return NorteViaFragment.Cover(
            id = id,
            pixelate = pixelate,
            sizeM = sizeM
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorteViaFragment.Cover
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorteViaFragment.Cover
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)

        writer.p0("sizeM")
        // This uses the same wrapped adapter as reading, so a value written here reads back
        // through branch 2.
        n4.b_2.c(TypedFragmentAdapter7, true).b(writer, customScalarAdapters, value.sizeM)
    }
}
