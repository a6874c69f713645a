/*
 * Reads and writes UserPersonalInfoFragment.Authentications, five optional login entries, each
 * handed to its own adapter and wrapped the same way in both directions. The read loop maps each
 * index to the entry at that position in loginMethods and returns once the index matches none of
 * them. No field is required, so absent entries stay null. The write side emits every key in list
 * order, whether the value is null or not.
 */
package app.feed12

object LoginMethodsAdapter : n4.a_2<UserPersonalInfoFragment.Authentications> {
    /**
     * Order matters: the when branches in a use these positions, so reordering the list without
     * the branches puts values in the wrong fields.
     */
    private val loginMethods = listOf("phone", "email", "facebook", "apple", "google")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserPersonalInfoFragment.Authentications {
        var phone: UserPersonalInfoFragment.Phone? = null
        var email: UserPersonalInfoFragment.Email? = null
        var facebook: UserPersonalInfoFragment.Facebook? = null
        var apple: UserPersonalInfoFragment.Apple? = null
        var google: UserPersonalInfoFragment.Google? = null
        // If an index repeats, the later value replaces the earlier one.
        while (true) {
            when (reader.a1(loginMethods)) {
                0 -> phone = n4.b_2.b(n4.b_2.d(PhoneAdapter, false, 1, null)).a(reader, customScalarAdapters)
                1 -> email = n4.b_2.b(n4.b_2.d(EmailAdapter, false, 1, null)).a(reader, customScalarAdapters)
                2 -> facebook = n4.b_2.b(n4.b_2.d(IdNameAdapter6, false, 1, null)).a(reader, customScalarAdapters)
                3 -> apple = n4.b_2.b(n4.b_2.d(FeedItemIdAdapter, false, 1, null)).a(reader, customScalarAdapters)
                4 -> google = n4.b_2.b(n4.b_2.d(ContactAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> return UserPersonalInfoFragment.Authentications(phone = phone, email = email, facebook = facebook, apple = apple, google = google)
            }
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserPersonalInfoFragment.Authentications) {
        writer.p0("phone")
        n4.b_2.b(n4.b_2.d(PhoneAdapter, false, 1, null)).b(writer, customScalarAdapters, value.phone)
        writer.p0("email")
        n4.b_2.b(n4.b_2.d(EmailAdapter, false, 1, null)).b(writer, customScalarAdapters, value.email)
        writer.p0("facebook")
        n4.b_2.b(n4.b_2.d(IdNameAdapter6, false, 1, null)).b(writer, customScalarAdapters, value.facebook)
        writer.p0("apple")
        n4.b_2.b(n4.b_2.d(FeedItemIdAdapter, false, 1, null)).b(writer, customScalarAdapters, value.apple)
        writer.p0("google")
        n4.b_2.b(n4.b_2.d(ContactAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.google)
    }
}
