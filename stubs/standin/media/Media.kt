// Stand-in for the media store of the app's backend, which can't be had here: the video and audio files of articles
// (an attachment's Video.src and Audio.src) are files beside this one, served at PATH on the stand-in server. The data
// names each by its path on the server ("/media/clip.mp4"), and the app reads it as an address on the server it asked.
package standin.media

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.io.File

class Media(private val dir: File) : HttpHandler {

    fun wire(wiring: RuntimeWiring.Builder): RuntimeWiring.Builder = wiring
        .also { w -> listOf("Video", "Audio").forEach { type -> w.type(type) { it.dataFetcher("src", src) } } }

    /** A path on this server as the address of the server the app asked (the request's host); other addresses stay. */
    private val src = DataFetcher { env ->
        (env.getSource<Map<String, Any?>>()!!["src"] as String?)?.let { if (it.startsWith("/")) "http://${env.graphQlContext.get<String>("host")}$it" else it }
    }

    /** The file of that name beside this one; any other name is 404. */
    override fun handle(exchange: HttpExchange) {
        val file = File(dir, exchange.requestURI.path.removePrefix(PATH)).takeIf { it.isFile && it.parentFile == dir && !it.name.endsWith(".kt") }
        val body = file?.readBytes()
        if (file != null) exchange.responseHeaders.add("Content-Type", if (file.name.endsWith(".mp3")) "audio/mpeg" else "video/mp4")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> body?.let { out.write(it) } }
    }

    companion object {
        const val PATH = "/media/"
    }
}
