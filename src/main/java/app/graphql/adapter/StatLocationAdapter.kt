/*
 * Converts the SearchItemLocationPOI part of a search item to and from JSON. resolve collects
 * stat_target and location. The private LocationAdapter reads location by scanning for __typename,
 * rewinding to the start of the location object and letting SecurityFragmentAdapter2.a read the
 * fragment from the same keys. accept goes through writeValue, and LocationAdapter writes
 * __typename before SecurityFragmentAdapter2.b adds the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SecurityFragmentAdapter2
import app.graphql3.SearchLocationPoiQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The SearchItemLocationPOI part of a search item: stat_target and the location, read from the
 * item's own object after the caller's rewind.
 */
object StatLocationAdapter : Resolver<SearchLocationPoiQuery.OnSearchItemLocationPOI> {
  /**
   * In the when below, 0 selects stat_target and 1 selects location; any other result ends the
   * scan.
   */
  private val RESPONSE_NAMES = listOf("stat_target", "location")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationPoiQuery.OnSearchItemLocationPOI {
    var statTarget: String? = null
    var location: SearchLocationPoiQuery.Location? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> location = Adapters.obj(LocationAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required and are checked in the order stat_target, then location.
    return SearchLocationPoiQuery.OnSearchItemLocationPOI(
        stat_target = statTarget ?: CoroutineFailures.fail(reader, "stat_target"),
        location = location ?: CoroutineFailures.fail(reader, "location"),
    )
  }

  /**
   * accept only forwards to writeValue, and both write stat_target and then location.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.OnSearchItemLocationPOI) =
      writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.OnSearchItemLocationPOI) {
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("location")
    Adapters.obj(LocationAdapter, true).accept(writer, customScalarAdapters, value.location)
  }

  /** The location: its __typename and the LocationShortFragment fields in the same object. */
  private object LocationAdapter : Resolver<SearchLocationPoiQuery.Location> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchLocationPoiQuery.Location {
      var typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
      }
      // The loop above has moved past __typename and any keys before it. Rewinding returns to the
      // start of the location object, so SecurityFragmentAdapter2 sees every key.
      reader.rewind()
      val fragment = SecurityFragmentAdapter2.a(reader, customScalarAdapters)
      // __typename is checked after the fragment has been read, so a missing typename is reported
      // only at that point.
      return SearchLocationPoiQuery.Location(
          __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
          locationShortFragment = fragment,
      )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchLocationPoiQuery.Location) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      SecurityFragmentAdapter2.b(writer, customScalarAdapters, value.locationShortFragment)
    }
  }
}
