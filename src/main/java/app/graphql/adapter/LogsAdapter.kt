/*
 * Converts the TopicLogsQuery Topic, whose only key is "logs", to and from JSON, with the logs
 * object itself read and written by SimpleRangeAdapter. resolve scans keys until selectName stops
 * returning 0, then checks that logs was set before building the Topic.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.TopicLogsQuery.Logs
import app.graphql3.TopicLogsQuery.Topic
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LogsAdapter: Resolver<Topic>
{
	override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Topic
	{
		var logs: Logs? = null
		loop@ while (true)
		{
			when (reader.selectName(responseNames))
			{
				0 ->
					logs = Adapters.nullable(Adapters.obj(SimpleRangeAdapter)).resolve(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// Both a missing "logs" key and a JSON null reach this check with logs null, since the
		// adapter above is built with nullable.
		if (logs == null)
			fail(reader, "logs")
		return Topic(logs)
	}

	override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Topic)
	{
		writeValue(writer, customScalarAdapters, value)
	}
	
	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Topic)
	{
		writer.name("logs")
		Adapters.nullable(Adapters.obj(SimpleRangeAdapter)).accept(writer, customScalarAdapters, value.logs)
	}

	private val responseNames = listOf("logs")
}
