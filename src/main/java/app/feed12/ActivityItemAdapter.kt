/*
 * Reads and writes the Activity2 family by choosing a concrete adapter from the object's type.
 * resolve reads the typename first and passes it, with the reader, to the matching adapter. accept
 * picks the adapter from the runtime class of the value, so each subtype goes through the same
 * adapter in both directions.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object ActivityItemAdapter : Resolver<Activity2> {
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2 {
    // Matching is on exact typename strings. Any name not listed here falls through to
    // ActivityAdapter3, so an unknown type still gets read rather than failing at this point.
    return when (val typename = reader.readTypename()) {
      "ActivitySubscribe" -> ActivityAdapter7.readActivity(reader, customScalarAdapters, typename)
      "ActivityBookmark" -> ActivityAdapter2.readActivity(reader, customScalarAdapters, typename)
      "ActivityComment" -> ActivityAdapter4.read(reader, customScalarAdapters, typename)
      "ActivityFollow" -> ActivityAdapter5.readActivity(reader, customScalarAdapters, typename)
      "ActivityReview" -> ActivityLogAdapter.readActivityLog(reader, customScalarAdapters, typename)
      "ActivityReaction" -> ActivityAdapter6.read(reader, customScalarAdapters, typename)
      else -> ActivityAdapter3.read(reader, customScalarAdapters, typename)
    }
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2) {
    // The branches are tried from top to bottom and the first matching type wins. A value that
    // matches no listed type writes nothing, because this when has no else branch.
    when (value) {
      is ActivityFollowActivityFragment -> ActivityAdapter5.writeActivity(writer, customScalarAdapters, value)
      is ActivityCommentActivityFragment -> ActivityAdapter4.write(writer, customScalarAdapters, value)
      is ActivitySubscribeActivityFragment -> ActivityAdapter7.writeActivity(writer, customScalarAdapters, value)
      is ActivityReviewFragment -> ActivityLogAdapter.writeActivityLog(writer, customScalarAdapters, value)
      is OtherActivityFragment -> ActivityAdapter3.write(writer, customScalarAdapters, value)
      is ActivityBookmarkActivityFragment -> ActivityAdapter2.writeActivity(writer, customScalarAdapters, value)
      is ActivityReactionActivityFragmentImpl -> ActivityAdapter6.write(writer, customScalarAdapters, value)
    }
  }
}
