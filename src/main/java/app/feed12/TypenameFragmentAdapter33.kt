package app.feed12

/**
 * Builds Activity2.Page1 from __typename plus PageOnAccountShortFragment, both taken from
 * one object.
 */
object TypenameFragmentAdapter33 : n4.a_2<Activity2.Page1> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Page1 {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads the same object again from its start
        reader.m()
        val pageOnAccountShortFragment = AccountAdapter2.a(reader, customScalarAdapters)

        // A __typename the loop did not read is taken from n4.f_2.a.
        return Activity2.Page1(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            pageOnAccountShortFragment = pageOnAccountShortFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Page1) {
        toJson(writer, customScalarAdapters, value)
    }

    /**
     * The fragment adapter writes its fields straight after __typename, with no key of its own.
     */
    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Page1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        AccountAdapter2.toJson(writer, customScalarAdapters, value.pageOnAccountShortFragment)
    }
}
