/*
 * Splits the MeldeTraSubscriptionRenew object into its "__typename" plus a subscription fragment,
 * and joins them again when writing. Reading takes the typename in one pass, rewinds, and lets
 * SubscriptionAdapter read the fragment. Writing emits the typename first and then
 * SubscriptionAdapter's output, with no enclosing key.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.SubscriptionAdapter
import app.graphql3.MeldeTraSubscriptionRenewMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameFragmentPairAdapter: Resolver<MeldeTraSubscriptionRenewMutation.MeldeTraSubscriptionRenew> {
	private val responseNames = listOf("__typename")
	
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionRenewMutation.MeldeTraSubscriptionRenew {
		var typename: String? = null
		
		// A repeated "__typename" keeps the last value, and any result other than 0 ends the pass.
		while (reader.selectName(responseNames) == 0) {
			typename = StringAdapter.resolve(reader, customScalarAdapters)
		}
		
		// the fragment adapter reads the same object again from its start
		reader.rewind()
		val meldeTraSubscriptionFragment = SubscriptionAdapter.resolve(reader, customScalarAdapters)
		
		// Example: {"__typename": "X"} reaches this line only after SubscriptionAdapter has read
		// the whole object. Without that key, this throws with "__typename".
		if (typename == null) throw fail(reader, "__typename")
		return MeldeTraSubscriptionRenewMutation.MeldeTraSubscriptionRenew(typename, meldeTraSubscriptionFragment)
	}
	
	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MeldeTraSubscriptionRenewMutation.MeldeTraSubscriptionRenew) {
		writer.name("__typename")
		StringAdapter.accept(writer, customScalarAdapters, `value`.__typename)
		
		SubscriptionAdapter.write(writer, customScalarAdapters, `value`.meldeTraSubscriptionFragment)
	}
}
