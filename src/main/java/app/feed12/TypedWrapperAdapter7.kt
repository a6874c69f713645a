/*
 * Reads and writes ArticleFragment.Data1, made of a __typename and an embedded
 * diamondTransferFragment. The write emits the typename key and then lets CartItemAdapter add the
 * fragment; the read mirrors that order.
 */
package app.feed12

internal object TypedWrapperAdapter7 : n4.a_2<ArticleFragment.Data1> {
	private val RESPONSE_KEYS = listOf("__typename")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleFragment.Data1) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
		CartItemAdapter.b(writer, customScalarAdapters, value.diamondTransferFragment)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleFragment.Data1 {
		var __typename: String? = null
		while (reader.a1(RESPONSE_KEYS) == 0) __typename = n4.b_2.a.a(reader, customScalarAdapters)
		// Back to the start of the object so the fragment adapter reads it too
		reader.m()
		val diamondTransferFragment = CartItemAdapter.a(reader, customScalarAdapters)
		// The check runs only after CartItemAdapter has finished reading, so a missing __typename
		// is reported after the fragment read.
		if (__typename == null) {
			n4.f_2.a(reader, "__typename")
		}
		return ArticleFragment.Data1(__typename, diamondTransferFragment)
	}
}
