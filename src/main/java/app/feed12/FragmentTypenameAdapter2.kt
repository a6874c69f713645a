package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.json.JsonReader
import app.json.JsonWriter

object FragmentTypenameAdapter2 : Resolver<SponsorItem.SponsorPurchase> {

    private val TYPENAME_NAMES =
        listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorItem.SponsorPurchase,
    ) {
        writeFragment(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SponsorItem.SponsorPurchase {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields share this JSON object, so the reader is rewound and
        // SponsorCardAdapter parses it from the start rather than after typename.
        reader.rewind()
        val sponsorPurchaseFeedCtaFragment = SponsorCardAdapter.resolve(reader, customScalarAdapters)

        // Checked only after the fragment is parsed, so a failure inside the fragment is hit
        // before a missing typename is reported.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return SponsorItem.SponsorPurchase(typename, sponsorPurchaseFeedCtaFragment)
    }

    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorItem.SponsorPurchase,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // Fragment fields are written flat into the same object after typename, with no key of
        // their own.
        SponsorCardAdapter.writeSponsorCard(writer, customScalarAdapters, value.sponsorPurchaseFeedCtaFragment)
    }
}
