// Stand-in for the stats sink, which can't be had here: the app's StatActionUploader posts its batches of stat actions to
// /sink/stat on the server that its server-address setting names, so this is a handler that the GraphQL stand-in's
// server mounts at PATH. It reads each batch (ts_client, and actions with ts_event, action, target and screen), keeps
// the actions of a well-formed batch and answers {"success":true}; a batch it can't read is refused whole with 400.
package standin.sink

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.Collections

class StatSinkHandler : HttpHandler {

    /** One stat action as the sink received it. */
    data class StatAction(val tsEvent: Long, val action: String, val target: String, val screen: String)

    private val json = ObjectMapper()

    /** Every action received so far, in the order it came. */
    val actions: MutableList<StatAction> = Collections.synchronizedList(mutableListOf())

    override fun handle(exchange: HttpExchange) {
        val batch = if (exchange.requestMethod == "POST") runCatching { read(json.readTree(exchange.requestBody)) }.getOrNull() else null
        batch?.let { actions.addAll(it) }
        val body = json.writeValueAsBytes(mapOf("success" to (batch != null)))
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (batch != null) 200 else 400, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** The batch's actions, or null when a field that the sink needs is missing or of the wrong kind. */
    private fun read(batch: JsonNode): List<StatAction>? {
        val list = batch.get("actions")
        if (batch.get("ts_client")?.isIntegralNumber != true || list?.isArray != true) return null
        return list.map { a ->
            val ts = a.get("ts_event")
            val fields = listOf("action", "target", "screen").map { a.get(it) }
            if (ts?.isIntegralNumber != true || fields.any { it?.isTextual != true }) return null
            StatAction(ts.asLong(), fields[0].asText(), fields[1].asText(), fields[2].asText())
        }
    }

    companion object {
        const val PATH = "/sink/stat"
    }
}
