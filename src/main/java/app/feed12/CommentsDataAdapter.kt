package app.feed12

import app.feed12.PageOnAccountFragment.SizeS

object CommentsDataAdapter : n4.a_2<SizeS> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SizeS) {
        // A value that is not SizeS fails the cast with ClassCastException.
        write(writer, customScalarAdapters, value as SizeS)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        SizeS {
        var typename: String? = null
        loop@ while (true) {
            // Only "__typename" is matched; any other result ends the loop, and PhotoAdapter8
            // later reads the whole object again.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Go back to the start of the object so the fragment adapter reads it too.
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        // Throws for the missing required field.
        if (typename == null) n4.f_2.a(reader, "__typename")
        return SizeS(
          __typename = typename,
          photoFragment = photoFragment,
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SizeS) {

        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // PhotoAdapter8 writes its fields flat into this object after "__typename", not under a
        // nested key.
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }

}
