/*
 * Reads and writes UserInboxSubscriptionFragment. __typename and inbox_subscription_unread_count
 * come from the field loop, then UserAdapter4 reads the UserOnAccountFragment from the same
 * reader. Writing mirrors this: the two named fields are emitted first, then UserAdapter4 writes
 * its own part.
 */
package app.feed12

object InboxCountAdapter3 : n4.a_2<UserInboxSubscriptionFragment> {
  private val RESPONSE_NAMES = listOf("__typename", "inbox_subscription_unread_count")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserInboxSubscriptionFragment {
    var typename: String? = null
    var inbox_subscription_unread_count: Int? = null
    var userOnAccountFragment: UserOnAccountFragment? = null

    while (true) {
      // The count goes through n4.b_2.k as Int?, and __typename goes through n4.b_2.a. Any a1
      // value other than 0 or 1 ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> inbox_subscription_unread_count = n4.b_2.k.a(reader, customScalarAdapters) as Int?
        else -> break
      }
    }

    reader.m()
    userOnAccountFragment = UserAdapter4.a(reader, customScalarAdapters)

    // Only __typename is checked. An absent inbox_subscription_unread_count stays null and is
    // passed to the constructor as it is.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return UserInboxSubscriptionFragment(
      __typename = typename,
      inbox_subscription_unread_count = inbox_subscription_unread_count,
      userOnAccountFragment = userOnAccountFragment,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserInboxSubscriptionFragment) {
    toJson(writer, customScalarAdapters, value as UserInboxSubscriptionFragment)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserInboxSubscriptionFragment) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.p0("inbox_subscription_unread_count")
    n4.b_2.k.b(writer, customScalarAdapters, value.inbox_subscription_unread_count)

    UserAdapter4.toJson(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
