/*
 * Maps a question teaser's category range. CategoryRangeAdapter handles the required "data" list,
 * and each entry goes through CategoryDataAdapter. That adapter takes __typename, rewinds, and
 * lets NamedIconAdapter read the category fragment from the same entry object. Writing runs the
 * same adapters in the same order.
 */
package app.feed12

/**
 * Reads QuestionTeaserFragment.Range1: its required data list of categories, each a __typename and
 * the ArticleCategoryFragment read again from the same object (NamedIconAdapter).
 */
object CategoryRangeAdapter : n4.a_2<QuestionTeaserFragment.Range1> {
  private val RESPONSE_NAMES = listOf("data")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionTeaserFragment.Range1 {
    var data: List<QuestionTeaserFragment.Data1>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Each list entry is read twice by CategoryDataAdapter: once for __typename and once for
        // the fragment.
        0 -> data = n4.b_2.a(n4.b_2.c(CategoryDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent data list is passed as "data" to n4.f_2.a. An empty list is kept as it is.
    return QuestionTeaserFragment.Range1(data ?: n4.f_2.a(reader, "data"))
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionTeaserFragment.Range1) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(CategoryDataAdapter, true)).b(writer, customScalarAdapters, value.data)
  }
}

object CategoryDataAdapter : n4.a_2<QuestionTeaserFragment.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionTeaserFragment.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the entry's first field for NamedIconAdapter.
    reader.m()
    val fragment = NamedIconAdapter.a(reader, customScalarAdapters)
    // The fragment is read before the __typename check, so a NamedIconAdapter error comes first.
    return QuestionTeaserFragment.Data1(typename ?: n4.f_2.a(reader, "__typename"), fragment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionTeaserFragment.Data1) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the entry's already open object, right after __typename.
    NamedIconAdapter.b(writer, customScalarAdapters, value.articleCategoryFragment)
  }
}
