/*
 * Converts UserOnAccountFragment to and from its twelve keys. a() keeps one nullable local per key
 * and fills it by index as the loop runs, then checks four of them and passes all twelve to the
 * constructor. writeValue writes every key back in list order, using the same adapter chosen in
 * a(). Nested objects go through other adapters such as PhotoAdapter2 and CountAdapter4.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * @see UserOnAccountFragment
 */
public object UserAdapter4 : n4.a_2<UserOnAccountFragment> {
  /**
   * Branch indices in a() follow this list; for example "verified_time" is 4 and
   * "inbox_subscription_unread_count" is 11. The list and the when must change together.
   */
  private val RESPONSE_NAMES = listOf("id", "stat_target", "alias", "name",
          "verified_time", "hide", "profile", "auth", "followers", "follow", "star",
          "inbox_subscription_unread_count")

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserOnAccountFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UserOnAccountFragment {
    var id: String? = null
    var statTarget: String? = null
    var alias: String? = null
    var name: String? = null
    var verifiedTime: Calendar? = null
    var hide: UserOnAccountFragment.Hide? = null
    var profile: UserOnAccountFragment.Profile2? = null
    var auth: UserOnAccountFragment.Auth? = null
    var followers: UserOnAccountFragment.Followers? = null
    var follow: UserOnAccountFragment.Follow? = null
    var star: UserOnAccountFragment.Star? = null
    var inboxSubscriptionUnreadCount: Int? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> alias = n4.b_2.i.a(reader, customScalarAdapters)
        3 -> name = n4.b_2.i.a(reader, customScalarAdapters)
        // verified_time takes its adapter from customScalarAdapters for DateType.type, wrapped in
        // n4.b_2.b, and the untyped result is cast to Calendar?. writeValue uses the same lookup.
        4 -> verifiedTime = n4.b_2.b(customScalarAdapters.f(DateType.type)).a(reader, customScalarAdapters) as Calendar?
        5 -> hide = n4.b_2.b(n4.b_2.c(ActionAdapter5)).a(reader, customScalarAdapters)
        6 -> profile = n4.b_2.b(n4.b_2.c(PhotoAdapter2)).a(reader, customScalarAdapters)
        7 -> auth = n4.b_2.b(n4.b_2.c(FollowPermissionsAdapter)).a(reader, customScalarAdapters)
        // followers and star use n4.b_2.c alone, while hide, profile, auth and follow add an outer
        // n4.b_2.b. writeValue repeats the same pairing, and followers and star are also among the
        // keys checked below.
        8 -> followers = n4.b_2.c(CountAdapter4).a(reader, customScalarAdapters)
        9 -> follow = n4.b_2.b(n4.b_2.c(ActionAdapter2)).a(reader, customScalarAdapters)
        10 -> star = n4.b_2.c(CountAdapter11).a(reader, customScalarAdapters)
        11 -> inboxSubscriptionUnreadCount = n4.b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, stat_target, followers and star are checked. alias, name, verified_time, hide,
    // profile, auth, follow and the unread count may stay null and are passed to the constructor
    // as null.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (statTarget == null) {
      n4.f_2.a(reader, "stat_target")
    }
    if (followers == null) {
      n4.f_2.a(reader, "followers")
    }
    if (star == null) {
      n4.f_2.a(reader, "star")
    }
    return UserOnAccountFragment(id, statTarget, alias, name, verifiedTime, hide, profile, auth,
        followers, follow, star, inboxSubscriptionUnreadCount)
  }

  public fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserOnAccountFragment,
  ) {
    // A key is written for all twelve fields whether or not the value is null. Each key is
    // followed by the adapter that a() used for that index.
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)
    writer.p0("alias")
    n4.b_2.i.b(writer, customScalarAdapters, value.alias)
    writer.p0("name")
    n4.b_2.i.b(writer, customScalarAdapters, value.name)
    writer.p0("verified_time")
    n4.b_2.b(customScalarAdapters.f(DateType.type)).b(writer,
        customScalarAdapters, value.verifiedTime)
    writer.p0("hide")
    n4.b_2.b(n4.b_2.c(ActionAdapter5)).b(writer, customScalarAdapters,
        value.hide)
    writer.p0("profile")
    n4.b_2.b(n4.b_2.c(PhotoAdapter2)).b(writer, customScalarAdapters,
        value.profile)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.c(FollowPermissionsAdapter)).b(writer, customScalarAdapters,
        value.auth)
    writer.p0("followers")
    n4.b_2.c(CountAdapter4).b(writer, customScalarAdapters, value.followers)
    writer.p0("follow")
    n4.b_2.b(n4.b_2.c(ActionAdapter2)).b(writer, customScalarAdapters,
        value.follow)
    writer.p0("star")
    n4.b_2.c(CountAdapter11).b(writer, customScalarAdapters, value.star)
    writer.p0("inbox_subscription_unread_count")
    n4.b_2.k.b(writer, customScalarAdapters,
        value.inboxSubscriptionUnreadCount)
  }
}
