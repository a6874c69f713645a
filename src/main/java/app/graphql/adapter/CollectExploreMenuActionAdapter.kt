/*
 * Converts the root data of CollectExploreMenuActionMutation, a single Boolean stored under
 * "collect_explore_menu_action", between JSON and the Data class. The field is required: resolve
 * keeps it nullable only while it scans the keys, then sends a missing value to
 * CoroutineFailures.fail.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CollectExploreMenuActionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CollectExploreMenuActionAdapter : Resolver<CollectExploreMenuActionMutation.Data> {
	private val RESPONSE_NAMES = listOf("collect_explore_menu_action")
	


	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectExploreMenuActionMutation.Data) {
		write(writer, customScalarAdapters, value)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectExploreMenuActionMutation.Data {
		var _collectExploreMenuAction: Boolean? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// If the key appears twice, the later Boolean overwrites the earlier one.
				0 -> _collectExploreMenuAction = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
				else -> break
			}
		}
		// If the key never appeared, _collectExploreMenuAction is still null, and the elvis branch
		// passes the reader and the key name to CoroutineFailures.fail instead of building Data
		// from a null.
		return CollectExploreMenuActionMutation.Data(
			collectExploreMenuAction = _collectExploreMenuAction ?: CoroutineFailures.fail(reader, "collect_explore_menu_action")
		)
	}

	fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CollectExploreMenuActionMutation.Data) {
		writer.name("collect_explore_menu_action")
		// BooleanAdapter is used without a nullable wrapper, because the Data field is non-null.
		Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.collectExploreMenuAction)
	}
}
