/*
 * Reads and writes ArticleSaveEditShareMutation.ArticleSave, which pairs the object's "__typename"
 * with a fragment that CreatorFragmentAdapter parses from the same object. Reading gathers the
 * typename in a loop, calls reader.m(), and then hands the reader to the fragment adapter. Writing
 * emits "__typename" and then lets CreatorFragmentAdapter.write add the fragment's fields.
 */
package app.graphql.adapter

import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSaveEditShareMutation

object AuthorAdapter :
    n4.a_2<ArticleSaveEditShareMutation.ArticleSave> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleSaveEditShareMutation.ArticleSave {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    // This call must come after reader.m(). Moving it above would give the fragment adapter the
    // reader where the typename loop left it.
    val articleAndArticlesCountFragment = CreatorFragmentAdapter.a(reader,
        customScalarAdapters)
    return ArticleSaveEditShareMutation.ArticleSave(
        typename = typename ?: n4.f_2.a(reader, "__typename"),
        articleAndArticlesCountFragment = articleAndArticlesCountFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSaveEditShareMutation.ArticleSave
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSaveEditShareMutation.ArticleSave
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    // No field name is written before this call, so the fragment's fields end up next to
    // "__typename" in the same object.
    CreatorFragmentAdapter.write(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
  }
}
