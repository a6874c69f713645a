/*
 * Reads and writes the current user's personal data as UserPersonalInfoFragment. Ten listed fields
 * come from one pass over the object; then the reader is rewound and ProfileAdapter5 reads the
 * embedded user fragment from the same object. Writing mirrors this: it emits the ten fields in
 * list order and lets ProfileAdapter5 add its own fields to the same open object. Only __typename,
 * status and authentications are checked as required; the other fields may be missing and are then
 * passed on as null.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterThree
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.UserStatus

object CurrentUserAdapter : Resolver<UserPersonalInfoFragment> {

    /**
     * Each name's position is the index that selectName returns and that the when branches match
     * on, so reordering this list means renumbering the branches. For example, "profile" is index
     * 5 and feeds the BirthProfileAdapter branch.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "__typename",
        "status",
        "remaining_energy",
        "energy_subscription",
        "authentications",
        "profile",
        "auth",
        "question_subscribe_unacknowledged_count",
        "invest_follow_security_unacknowledged_count",
        "wallet"
    )

    /**
     * All locals start null so that a missing field can be told apart from one that was read. A
     * name that appears twice keeps its last value.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPersonalInfoFragment {
        var __typename: String? = null

        var status: UserStatus? = null

        var remainingEnergy: Int? = null

        var energySubscription: UserPersonalInfoFragment.EnergySubscription? = null

        var authentications: UserPersonalInfoFragment.Authentications? = null

        var profile: UserPersonalInfoFragment.Profile2? = null

        var auth: UserPersonalInfoFragment.Auth? = null

        var questionSubscribeUnacknowledgedCount: Int? = null

        var investFollowSecurityUnacknowledgedCount: Int? = null

        var wallet: UserPersonalInfoFragment.Wallet? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
                // The required fields use !! on the adapter result, so an explicit JSON null for
                // them throws here instead of reaching the checks after the loop.
                1 -> status = ScalarValueAdapterThree.resolve(reader, customScalarAdapters)!!
                // The Int fields have no !!, so they keep whatever the adapter returns, including
                // null, and go to the constructor unchanged.
                2 -> remainingEnergy = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                3 -> energySubscription = Adapters.nullable(Adapters.obj(RenewStatusAdapter))
                    .resolve(reader, customScalarAdapters)
                4 -> authentications = Adapters.obj(LoginMethodsAdapter).resolve(reader, customScalarAdapters)!!
                5 -> profile = Adapters.nullable(Adapters.obj(BirthProfileAdapter)).resolve(reader, customScalarAdapters)
                6 -> auth = Adapters.nullable(Adapters.obj(CanCreateAdapter)).resolve(reader, customScalarAdapters)
                7 -> questionSubscribeUnacknowledgedCount = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                8 -> investFollowSecurityUnacknowledgedCount = Adapters.intAdapter.resolve(reader, customScalarAdapters)
                9 -> wallet = Adapters.nullable(Adapters.obj(IdAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The loop ends with the object. The user fragment's fields are in the same object, which
        // ProfileAdapter5 reads again from its start.
        reader.rewind()
        // The fragment is read before the required-field checks, so an error inside the user
        // fragment surfaces ahead of a missing __typename, status or authentications.
        val userFragment = ProfileAdapter5.resolve(reader, customScalarAdapters)

        // Each check calls fail with the missing field's name. If fail returns normally, the !! in
        // the constructor call still throws.
        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        if (status == null) {
            CoroutineFailures.fail(reader, "status")
        }

        if (authentications == null) {
            CoroutineFailures.fail(reader, "authentications")
        }

        return UserPersonalInfoFragment(
            __typename = __typename!!, status = status!!,
            remainingEnergy = remainingEnergy, energySubscription = energySubscription,
            authentications = authentications!!, profile = profile, auth = auth,
            questionSubscribeUnacknowledgedCount = questionSubscribeUnacknowledgedCount,
            investFollowSecurityUnacknowledgedCount = investFollowSecurityUnacknowledgedCount,
            wallet = wallet, userFragment = userFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPersonalInfoFragment) = write(writer, customScalarAdapters, value)
    /**
     * writer.name is called for every field, whatever its value, so the output always names all
     * ten keys in RESPONSE_NAMES order before the fragment's fields.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPersonalInfoFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("status")
        ScalarValueAdapterThree.toJson(writer, customScalarAdapters, value.status)
        writer.name("remaining_energy")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.remainingEnergy)
        writer.name("energy_subscription")
        Adapters.nullable(Adapters.obj(RenewStatusAdapter))
            .accept(writer, customScalarAdapters, value.energySubscription)
        writer.name("authentications")
        Adapters.obj(LoginMethodsAdapter).accept(writer, customScalarAdapters, value.authentications)
        writer.name("profile")
        Adapters.nullable(Adapters.obj(BirthProfileAdapter)).accept(writer, customScalarAdapters, value.profile)
        writer.name("auth")
        Adapters.nullable(Adapters.obj(CanCreateAdapter)).accept(writer, customScalarAdapters, value.auth)
        writer.name("question_subscribe_unacknowledged_count")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.questionSubscribeUnacknowledgedCount)
        writer.name("invest_follow_security_unacknowledged_count")
        Adapters.intAdapter.accept(writer, customScalarAdapters, value.investFollowSecurityUnacknowledgedCount)
        writer.name("wallet")
        Adapters.nullable(Adapters.obj(IdAdapter)).accept(writer, customScalarAdapters, value.wallet)
        // No name precedes this call. The fragment's fields go into the same object, matching how
        // resolve reads them from the rewound object.
        ProfileAdapter5.accept(writer, customScalarAdapters, value.userFragment)
    }
}
