/*
 * Converts FeedItem.OnFeedItemUser to and from a JSON object that holds a single user field. The
 * nested user is delegated to RecentPodcasterTypenameAdapter, wrapped with obj.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Resolver<FeedItem.OnFeedItemUser> {
	private val RESPONSE_NAMES = listOf("user")

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.OnFeedItemUser) {
		writer.name("user")
		obj(RecentPodcasterTypenameAdapter, true).accept(writer, customScalarAdapters, value.user)
	}

	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem.OnFeedItemUser {
		var user: FeedItem.User? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// A repeated user name overwrites the earlier value. Any other selectName result
				// ends the loop, and user is checked before it is built into the result.
				0 -> user = obj(RecentPodcasterTypenameAdapter, true).resolve(reader, customScalarAdapters)
				else -> {
					// The only field is required.
					if (user == null) missingField(reader, "user")
					return FeedItem.OnFeedItemUser(user)
				}
			}
		}
	}
}
