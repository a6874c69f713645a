/*
 * Converts a BusinessProfileFragment to and from JSON. resolve reads __typename, profile and
 * finance in one pass, then lets UserAdapter6 parse the same object again into
 * businessShortFragment, and only afterwards requires __typename. write emits the three keys in
 * list order and then lets UserAdapter6 add its fields to the same open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes [BusinessProfileFragment] as JSON, including its nested short fragment.
 */
object ProfileFinanceAdapter : Resolver<BusinessProfileFragment> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessProfileFragment) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessProfileFragment {
        var typename: String? = null
        // profile and finance have no presence check, so a missing key simply leaves them null;
        // only __typename is required.
        var profile: BusinessProfileFragment.Profile2? = null
        // finance holds a BusinessFragment.Finance, the type that CreditBalanceAdapter produces,
        // not a type nested in BusinessProfileFragment.
        var finance: BusinessFragment.Finance? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> profile = Adapters.nullable(Adapters.notNull(CompanyDetailsAdapter)).resolve(reader, customScalarAdapters)
                2 -> finance = Adapters.nullable(Adapters.notNull(CreditBalanceAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The short fragment reads the same object again, from its start. write emits it last,
        // so both directions keep the same order.
        reader.rewind()
        val businessShortFragment = UserAdapter6.resolve(reader, customScalarAdapters)

        // The check follows the fragment read, so an absent __typename is reported only after
        // UserAdapter6 has parsed the object.
        require(typename != null) { CoroutineFailures.fail(reader, "__typename") }
        return BusinessProfileFragment(
            __typename = typename,
            profile = profile,
            finance = finance,
            businessShortFragment = businessShortFragment,
        )
    }

    private val RESPONSE_KEYS = listOf(
        "__typename",
        "profile",
        "finance",
    )

    /**
     * Needs an object that is already open, since it writes no object start or end itself.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessProfileFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        writer.name("profile")
        Adapters.nullable(Adapters.notNull(CompanyDetailsAdapter)).accept(writer, customScalarAdapters, value.profile)

        writer.name("finance")
        Adapters.nullable(Adapters.notNull(CreditBalanceAdapter)).accept(writer, customScalarAdapters, value.finance)

        UserAdapter6.writeValue(writer, customScalarAdapters, value.businessShortFragment)
    }
}
