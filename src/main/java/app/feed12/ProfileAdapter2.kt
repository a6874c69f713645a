/*
 * Reads and writes TopicShortFragment, a record with ten response fields. Reading loops over the
 * keys, sends each matched index to its adapter and then checks that the seven non-nullable fields
 * were present. Writing emits all ten names in the order of RESPONSE_NAMES. Strings use
 * StringAdapter and status goes through RawLocaleAdapter. The nested objects use the count, photo
 * and action adapters, wrapped in nullable where the field may be null.
 */
package app.feed12

import app.adapter2.RawLocaleAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.TopicStatusEnum

object ProfileAdapter2 : Resolver<TopicShortFragment> {
  /**
   * The index that selectName returns is the position in this list, so the when branches in
   * resolve must keep the same numbering. For example, index 3 must stay "status".
   */
  private val RESPONSE_NAMES = listOf("id", "stat_target", "name", "status", "follow", "profile", "articles", "questions", "followers", "pin")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicShortFragment {
    var id: String? = null
    var stat_target: String? = null
    var name: String? = null
    var status: TopicStatusEnum? = null
    var follow: TopicShortFragment.Follow? = null
    var profile: TopicShortFragment.Profile? = null
    var articles: TopicShortFragment.Articles? = null
    var questions: TopicShortFragment.Questions? = null
    var followers: TopicShortFragment.Followers? = null
    var pin: TopicShortFragment.Pin? = null
    while (true) {
      // Any result outside 0 to 9 ends the loop, and a repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> name = StringAdapter.resolve(reader, customScalarAdapters)
        3 -> status = RawLocaleAdapter.resolve(reader, customScalarAdapters)
        // follow, profile and pin go through nullable and are not checked afterwards, so they may
        // stay null in the result.
        4 -> follow = nullable(obj(ActionDataAdapter)).resolve(reader, customScalarAdapters)
        5 -> profile = nullable(obj(PhotoAdapter4)).resolve(reader, customScalarAdapters)
        6 -> articles = obj(CountAdapter9).resolve(reader, customScalarAdapters)
        7 -> questions = obj(CountAdapter17).resolve(reader, customScalarAdapters)
        8 -> followers = obj(CountAdapter13).resolve(reader, customScalarAdapters)
        9 -> pin = nullable(obj(ActionAdapter12)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in the order id, stat_target, name, status, articles, questions, followers.
    // If both "name" and "articles" are missing, the name check comes first.
    if (id == null) {
      fail(reader, "id")
    }
    if (stat_target == null) {
      fail(reader, "stat_target")
    }
    if (name == null) {
      fail(reader, "name")
    }
    if (status == null) {
      fail(reader, "status")
    }
    if (articles == null) {
      fail(reader, "articles")
    }
    if (questions == null) {
      fail(reader, "questions")
    }
    if (followers == null) {
      fail(reader, "followers")
    }

    return TopicShortFragment(
      id = id,
      stat_target = stat_target,
      name = name,
      status = status,
      follow = follow,
      profile = profile,
      articles = articles,
      questions = questions,
      followers = followers,
      pin = pin
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortFragment) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicShortFragment) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("name")
    StringAdapter.accept(writer, customScalarAdapters, value.name)
    writer.name("status")
    // The enum value goes back out through RawLocaleAdapter, the same adapter that read it.
    RawLocaleAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("follow")
    // The names of nullable fields are still written, and a null value is passed on to the
    // nullable wrapper.
    nullable(obj(ActionDataAdapter)).accept(writer, customScalarAdapters, value.follow)
    writer.name("profile")
    nullable(obj(PhotoAdapter4)).accept(writer, customScalarAdapters, value.profile)
    writer.name("articles")
    obj(CountAdapter9).accept(writer, customScalarAdapters, value.articles)
    writer.name("questions")
    obj(CountAdapter17).accept(writer, customScalarAdapters, value.questions)
    writer.name("followers")
    obj(CountAdapter13).accept(writer, customScalarAdapters, value.followers)
    writer.name("pin")
    nullable(obj(ActionAdapter12)).accept(writer, customScalarAdapters, value.pin)
  }

}
