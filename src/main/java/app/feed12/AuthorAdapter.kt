/*
 * Converts ArticleSearchPostViewFragment.Data to and from JSON. accept writes the __typename key
 * and then hands the same writer to NamedIconAdapter for the category fragment, which gets no key
 * of its own. resolve follows the same order: it reads __typename in a loop, then passes the
 * reader on.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object AuthorAdapter : Resolver<ArticleSearchPostViewFragment.Data> {
 override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
     value: ArticleSearchPostViewFragment.Data) {
  writer.p0("__typename")
  Adapters.a.accept(writer, customScalarAdapters, value.__typename)
  NamedIconAdapter.toJson(writer, customScalarAdapters, value.articleCategoryFragment)
 }

 override fun resolve(reader: JsonReader,
     customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Data {
  var typename: String? = null
  while (true) {
   // Branch 0 is __typename, the only entry in FIELD_NAMES; any other result ends the loop before
   // the fragment is read.
   when (reader.a1(FIELD_NAMES)) {
    0 -> typename = Adapters.a.resolve(reader, customScalarAdapters)
    else -> break
   }
  }
  reader.m()
  val articleCategoryFragment = NamedIconAdapter.resolve(reader, customScalarAdapters)
  return ArticleSearchPostViewFragment.Data(
   __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
   articleCategoryFragment = articleCategoryFragment)
 }

 private val FIELD_NAMES = AbstractQueueBase.e("__typename")
}
