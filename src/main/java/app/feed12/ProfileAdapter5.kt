/*
 * Converts a user JSON object into UserFragment and back. resolve walks the keys once, decoding
 * scalars with the string, nullable string, nullable int and custom date adapters, and nested
 * objects with their own adapters, some wrapped as nullable. It then rewinds and lets
 * FollowingsAdapter read the same object for the following-summary fragment, and only after that
 * checks the required fields. accept mirrors this order, writing the fourteen named keys before
 * handing the writer to FollowingsAdapter.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter as OptionalStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.schema.DateType
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileAdapter5 : Resolver<UserFragment> {

  /**
   * Each name's position is the index that the when branches use, so "__typename" is 0 and
   * "inbox_subscription_unread_count" is 13. The order here and those branch numbers must change
   * together.
   */
  private val FIELD_NAMES = listOf(
      "__typename", "id", "alias", "name", "stat_target", "verified_time", "profile", "hide", "auth",
      "followers", "follow", "star", "share", "inbox_subscription_unread_count"
    )

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): UserFragment {
    var typename: String? = null
    var id: String? = null
    var alias: String? = null
    var name: String? = null
    var statTarget: String? = null
    var verifiedTime: Calendar? = null
    var profile: UserFragment.Profile2? = null
    var hide: UserFragment.Hide? = null
    var auth: UserFragment.Auth? = null
    var followers: UserFragment.Followers? = null
    var follow: UserFragment.Follow? = null
    var star: UserFragment.Star? = null
    var share: UserFragment.ShareLink? = null
    var inboxSubscriptionUnreadCount: Int? = null
    // This value has no key in the list above and is filled only by the second pass after the
    // rewind.
    var userFollowingSummaryFragment: UserFollowingSummaryFragment? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> alias = OptionalStringAdapter.resolve(reader, customScalarAdapters)
        3 -> name = OptionalStringAdapter.resolve(reader, customScalarAdapters)
        4 -> statTarget = StringAdapter.resolve(reader, customScalarAdapters)
        // The Calendar adapter is looked up from customScalarAdapters by DateType.type and wrapped
        // as nullable, so verified_time may be null.
        5 -> verifiedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).nullable()
            .resolve(reader, customScalarAdapters)
        6 -> profile = FragmentAdapter.obj(true).nullable()
            .resolve(reader, customScalarAdapters)
        7 -> hide = ActionWrapperAdapter.obj().nullable()
            .resolve(reader, customScalarAdapters)
        8 -> auth = PermissionsAdapter5.obj().nullable().resolve(reader, customScalarAdapters)
        // followers and star are the only nested objects read without nullable(), which matches
        // the required checks below.
        9 -> followers = CountAdapter18.obj().resolve(reader, customScalarAdapters)
        10 -> follow = FollowActionAdapter.obj().nullable()
            .resolve(reader, customScalarAdapters)
        11 -> star = CountAdapter24.obj().resolve(reader, customScalarAdapters)
        12 -> share = ShareLinkAdapter.obj().nullable()
            .resolve(reader, customScalarAdapters)
        // Read with the nullable Int adapter, so a JSON null or an absent key leaves this null, and
        // no check below rejects that.
        13 -> inboxSubscriptionUnreadCount = app.coroutine.context.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The summary fragment is read again from the start of the object
    reader.rewind()
    userFollowingSummaryFragment = FollowingsAdapter.resolve(reader, customScalarAdapters)
    // Required fields are checked in this order, so when several are missing, the first one here
    // is the one reported. For example, an object lacking both "id" and "star" fails on "id".
    if (typename == null) {
      throw fail(reader, "__typename")
    }
    if (id == null) {
      throw fail(reader, "id")
    }
    if (statTarget == null) {
      throw fail(reader, "stat_target")
    }
    if (followers == null) {
      throw fail(reader, "followers")
    }
    if (star == null) {
      throw fail(reader, "star")
    }
    // The arguments are positional and must follow UserFragment's constructor order. alias, name,
    // verifiedTime, inboxSubscriptionUnreadCount and the nullable objects may be passed as null.
    return UserFragment(
      typename, id, alias, name, statTarget, verifiedTime, profile, hide, auth, followers, follow,
      star, share, inboxSubscriptionUnreadCount, userFollowingSummaryFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserFragment
  ) {
    // accept only writes name and value pairs and never opens or closes the object itself; that is
    // left to the caller.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("alias")
    OptionalStringAdapter.accept(writer, customScalarAdapters, value.alias)
    writer.name("name")
    OptionalStringAdapter.accept(writer, customScalarAdapters, value.name)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
    writer.name("verified_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).nullable()
        .accept(writer, customScalarAdapters, value.verifiedTime)
    writer.name("profile")
    FragmentAdapter.obj(true).nullable()
        .accept(writer, customScalarAdapters, value.profile)
    writer.name("hide")
    ActionWrapperAdapter.obj().nullable().accept(writer, customScalarAdapters, value.hide)
    writer.name("auth")
    PermissionsAdapter5.obj().nullable().accept(writer, customScalarAdapters, value.auth)
    writer.name("followers")
    CountAdapter18.obj().accept(writer, customScalarAdapters, value.followers)
    writer.name("follow")
    FollowActionAdapter.obj().nullable().accept(writer, customScalarAdapters, value.follow)
    writer.name("star")
    CountAdapter24.obj().accept(writer, customScalarAdapters, value.star)
    writer.name("share")
    ShareLinkAdapter.obj().nullable().accept(writer, customScalarAdapters, value.share)
    writer.name("inbox_subscription_unread_count")
    app.coroutine.context.NullableIntAdapter.accept(writer, customScalarAdapters, value.inboxSubscriptionUnreadCount)
    // No name is written before this call, so whatever FollowingsAdapter writes lands in the same
    // object, after "inbox_subscription_unread_count".
    FollowingsAdapter.accept(writer, customScalarAdapters, value.userFollowingSummaryFragment)
  }
}
