/*
 * Reads one feed item JSON object into a NorroVexFragment and writes one back out. fromJson walks
 * the object's names once and fills the three scalar fields by their index in RESPONSE_NAMES. When
 * a name falls outside that list, it stops reading scalars and decides which of five inline
 * fragments apply to the typename. It then rewinds the reader so each matching fragment adapter
 * parses the whole object again. toJson writes the three scalars by name, then hands each non-null
 * fragment to its adapter, which writes into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemAdapter14 {
   /**
    * selectName returns a position in this list, so this order fixes the branches below: 0 is
    * __typename, 1 is id and 2 is stat_target.
    */
   private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

   /**
    * The typename argument is only the starting value; a __typename met in the stream replaces it
    * before any type condition is checked.
    */
   fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): NorroVexFragment {
      var typename = typename
      var id: String? = null
      var statTarget: String? = null
      var onFeedItemQuestion: FeedItem.OnFeedItemQuestion? = null
      // The loop leaves only through the return or an exception, after the first selectName result
      // other than 0, 1 or 2.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
            else -> {
               if (typename == null) {
                  throw IllegalStateException("__typename was not found")
               } else {
                  // Each inline fragment is read again from the start when its type condition matches
                  var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
                  // Each condition is checked on its own against the same typename, so every
                  // fragment whose check passes is parsed, and a fragment whose check fails stays
                  // null.
                  if (TypeConditions.evaluate(
                        TypeConditions.possibleTypes("FeedItemArticle"),
                        customScalarAdapters.variables, typename,
                        customScalarAdapters.deferredFragmentIdentifiers,  null
                     )
                  ) {
                     // Rewinding before every adapter, not only the first, matters because the
                     // previous adapter may have left the reader anywhere in the object.
                     reader.rewind()
                     onFeedItemArticle = ArticleHolderAdapter.resolve(reader, customScalarAdapters)
                  }

                  var onFeedItemPage: FeedItem.OnFeedItemPage? = null
                  if (TypeConditions.evaluate(
                        TypeConditions.possibleTypes("FeedItemPage"),
                        customScalarAdapters.variables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,  null
                     )
                  ) {
                     reader.rewind()
                     onFeedItemPage = PageAdapter3.resolve(reader, customScalarAdapters)
                  }

                  var onFeedItemUser: FeedItem.OnFeedItemUser? = null
                  if (TypeConditions.evaluate(
                        TypeConditions.possibleTypes("FeedItemUser"),
                        customScalarAdapters.variables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,  null
                     )
                  ) {
                     reader.rewind()
                     onFeedItemUser = UserAdapter.resolve(reader, customScalarAdapters)
                  }

                  var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
                  if (TypeConditions.evaluate(
                        TypeConditions.possibleTypes("FeedItemSeries"),
                        customScalarAdapters.variables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,  null
                     )
                  ) {
                     reader.rewind()
                     onFeedItemSeries = SeriesAdapter2.resolve(reader, customScalarAdapters)
                  }

                  if (TypeConditions.evaluate(
                        TypeConditions.possibleTypes("FeedItemQuestion"),
                        customScalarAdapters.variables,
                        typename,
                        customScalarAdapters.deferredFragmentIdentifiers,  null
                     )
                  ) {
                     reader.rewind()
                     onFeedItemQuestion = QuestionAdapter.resolve(reader, customScalarAdapters)
                  }

                  // The required fields are checked only after all fragment adapters have run, so
                  // a missing id or stat_target is reported after that parsing work.
                  if (id == null) {
                     fail(reader, "id")
                  }

                  if (statTarget == null) {
                     fail(reader, "stat_target")
                  }

                  // Arguments follow the constructor's order: typename, id and statTarget, then
                  // the article, page, user, series and question fragments.
                  return NorroVexFragment(
                     typename,
                     id, statTarget,
                     onFeedItemArticle, onFeedItemPage,
                     onFeedItemUser, onFeedItemSeries,
                     onFeedItemQuestion
                  )
               }
            }
         }
      }
   }

   /**
    * Writes names without opening or closing an object, so the caller must have begun one and must
    * close it afterward.
    */
   fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.__typename
      )
      writer.name("id")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.id
      )
      writer.name("stat_target")
      Adapters.StringAdapter.accept(
         writer,
         customScalarAdapters,
         value.typename
      )
      // Fragments get no name of their own: each adapter writes its fields into the current
      // object, and a null fragment writes nothing.
      if (value.onFeedItemArticle != null) {
         ArticleHolderAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
      }

      if (value.onFeedItemPage != null) {
         PageAdapter3.write(writer, customScalarAdapters, value.onFeedItemPage)
      }

      if (value.onFeedItemUser != null) {
         UserAdapter.accept(writer, customScalarAdapters, value.onFeedItemUser)
      }

      if (value.onFeedItemSeries != null) {
         SeriesAdapter2.accept(writer, customScalarAdapters, value.onFeedItemSeries)
      }

      if (value.onFeedItemQuestion != null) {
         QuestionAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
      }

   }

}
