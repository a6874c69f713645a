/*
 * Turns a question JSON object into QuestionFragment and writes it back. resolve walks the
 * thirteen keys of RESPONSE_NAMES and hands each nested value to its own adapter. It then rewinds
 * the reader so ArticleAdapter2 can read the teaser fragment from the same object. Only after that
 * are the five required fields checked. accept writes the keys in RESPONSE_NAMES order and ends
 * with the fragment's fields, so both directions share one field layout.
 */
package app.feed12

import app.feed12.QuestionFragment.Auth
import app.feed12.QuestionFragment.Creator
import app.feed12.QuestionFragment.Location
import app.feed12.QuestionFragment.Photos
import app.feed12.QuestionFragment.Share
import app.feed12.QuestionFragment.Stat
import app.feed12.QuestionFragment.Subscribe
import app.feed12.QuestionFragment.Subscribers
import app.feed12.QuestionFragment.Topics
import app.feed12.QuestionFragment.Vote
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.DateType
import app.util.AbstractQueueBase
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SubscribableEntityAdapter : Resolver<QuestionFragment> {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 12 follow
   * this exact order, and inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename", "modified_time",
      "description", "vote", "share", "auth", "subscribe", "subscribers", "creator", "photos",
      "stat", "topics", "location")


  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment {
    var _typename: String? = null
    var modified_time: Calendar? = null
    var description: String? = null
    var vote: Vote? = null
    var share: Share? = null
    var auth: Auth? = null
    var subscribe: Subscribe? = null
    var subscribers: Subscribers? = null
    var creator: Creator? = null
    var photos: Photos? = null
    var stat: Stat? = null
    var topics: Topics? = null
    var location: Location? = null
    while(true) {
      // Any result outside 0 to 12 ends the loop, and a key that appears twice keeps its last
      // value.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        1 -> {
          // modified_time uses whatever adapter customScalarAdapters registers for DateType; it is
          // required and is checked below.
          modified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).resolve(reader,
              customScalarAdapters)
        }
        2 -> {
          // description may be JSON null and stays null in the result, with no check after the
          // loop.
          description = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        }
        3 -> {
          // Fields read through nullable(notNull(...)) are passed to QuestionFragment as they
          // come, null included, and none of them is checked after the loop.
          vote = Adapters.nullable(Adapters.notNull(ActionAdapter7)).resolve(reader,
              customScalarAdapters)
        }
        4 -> {
          share = Adapters.nullable(Adapters.notNull(ArticleUrlAdapter)).resolve(reader,
              customScalarAdapters)
        }
        5 -> {
          auth = Adapters.nullable(Adapters.notNull(PermissionsAdapter4)).resolve(reader,
              customScalarAdapters)
        }
        6 -> {
          subscribe = Adapters.nullable(Adapters.notNull(NotificationStatusAdapter)).resolve(reader,
              customScalarAdapters)
        }
        7 -> {
          // subscribers, creator and topics use notNull alone, and each of them is checked for
          // presence after the rewind.
          subscribers = Adapters.notNull(SubscribersAdapter).resolve(reader, customScalarAdapters)
        }
        8 -> {
          creator = Adapters.notNull(ItemSummaryAdapter).resolve(reader, customScalarAdapters)
        }
        9 -> {
          photos = Adapters.nullable(Adapters.notNull(ChartRangeAdapter)).resolve(reader,
              customScalarAdapters)
        }
        10 -> {
          stat = Adapters.nullable(Adapters.notNull(ClickAdapter)).resolve(reader,
              customScalarAdapters)
        }
        11 -> {
          topics = Adapters.notNull(RangeAdapter4).resolve(reader, customScalarAdapters)
        }
        12 -> {
          location = Adapters.nullable(Adapters.notNull(ImageDataAdapter)).resolve(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val value = ArticleAdapter2.resolve(reader, customScalarAdapters)
    val __typename = _typename
    // The five checks run in field order: __typename, modified_time, subscribers, creator and
    // topics. For an object that lacks only creator, fail is called with creator.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    val modified_time2 = modified_time
    if (modified_time2 == null) {
      CoroutineFailures.fail(reader, "modified_time")
    }
    val subscribers2 = subscribers
    if (subscribers2 == null) {
      CoroutineFailures.fail(reader, "subscribers")
    }
    val creator2 = creator
    if (creator2 == null) {
      CoroutineFailures.fail(reader, "creator")
    }
    val topics2 = topics
    if (topics2 == null) {
      CoroutineFailures.fail(reader, "topics")
    }
    // The fragment read after the rewind goes in last, as the teaser fragment of QuestionFragment.
    return QuestionFragment(__typename, modified_time2, description, vote, share, auth, subscribe,
        subscribers2, creator2, photos, stat, topics2, location, value)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment,
  ) {
    // Each key is named right before its value, in RESPONSE_NAMES order, and nullable fields are
    // still given a key whatever their value.
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("modified_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters,
        value.modified_time)
    writer.name("description")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.description)
    writer.name("vote")
    Adapters.nullable(Adapters.notNull(ActionAdapter7)).accept(writer, customScalarAdapters,
        value.vote)
    writer.name("share")
    Adapters.nullable(Adapters.notNull(ArticleUrlAdapter)).accept(writer, customScalarAdapters,
        value.share)
    writer.name("auth")
    Adapters.nullable(Adapters.notNull(PermissionsAdapter4)).accept(writer, customScalarAdapters,
        value.auth)
    writer.name("subscribe")
    Adapters.nullable(Adapters.notNull(NotificationStatusAdapter)).accept(writer,
        customScalarAdapters, value.subscribe)
    writer.name("subscribers")
    Adapters.notNull(SubscribersAdapter).accept(writer, customScalarAdapters, value.subscribers)
    writer.name("creator")
    Adapters.notNull(ItemSummaryAdapter).accept(writer, customScalarAdapters, value.creator)
    writer.name("photos")
    Adapters.nullable(Adapters.notNull(ChartRangeAdapter)).accept(writer, customScalarAdapters,
        value.photos)
    writer.name("stat")
    Adapters.nullable(Adapters.notNull(ClickAdapter)).accept(writer, customScalarAdapters,
        value.stat)
    writer.name("topics")
    Adapters.notNull(RangeAdapter4).accept(writer, customScalarAdapters, value.topics)
    writer.name("location")
    Adapters.nullable(Adapters.notNull(ImageDataAdapter)).accept(writer, customScalarAdapters,
        value.location)
    // The fragment's fields are appended to the same object with no key of their own, matching the
    // rewind in resolve.
    ArticleAdapter2.accept(writer, customScalarAdapters, value.questionTeaserFragment)
  }
}
