/*
 * Reads and writes IapProductMeldeTra values by routing each one to one of three concrete
 * adapters.
 */
package app.feed12

object ProductMeldeTraAdapter : n4.a_2<IapProductMeldeTra> {
    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): IapProductMeldeTra {
        val __typename = r4.g_2.a(reader)
        // The type name read first picks the branch. The OneTime and Subscription names go to
        // their adapters, and any other name, unknown ones included, falls to
        // IapProductQualifyAdapter.
        when (__typename) {
            "IapProductMeldeTraOneTime" -> return ExtendSubscriptionAdapter.fromJson(reader, customScalarAdapters, __typename)
            "IapProductMeldeTraSubscription" -> return TypedEntityAdapter.read(reader, customScalarAdapters, __typename)

            else -> return IapProductQualifyAdapter.readValue(reader, customScalarAdapters, __typename)
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: IapProductMeldeTra,
     ) {
        // b only forwards to write, so both paths share one dispatch.
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: IapProductMeldeTra,
    ) {
        // Writing picks the adapter by the value's runtime class, not by a type-name string.
        when (value) {
            is IapProductMeldeTraOneTimeFragment2 -> ExtendSubscriptionAdapter.toJson(writer, customScalarAdapters, value)
            is IapProductFragment -> TypedEntityAdapter.write(writer, customScalarAdapters, value)
            is OtherIapProductFragment -> IapProductQualifyAdapter.writeValue(writer, customScalarAdapters, value)
        }
    }
}
