/*
 * Opens an OkHttp WebSocket and turns its callback listener into a suspending connection. connect
 * creates an unlimited channel and a deferred, starts the socket, and suspends until the deferred
 * completes on open, close or failure, so it also returns for a socket that never opened. Incoming
 * text arrives as String and binary as ByteArray through the shared Channel<Any>, and await
 * receives them in order. Closing or cancelling that channel closes the socket with code 1001.
 */
package app.websocket

import app.network.http.HttpClientUtils
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloWebSocketClosedException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

internal class WebSocketConnector(webSocketFactory: () -> WebSocket.Factory) : SocketConnector {
  /**
   * Wraps a ready factory in a lambda for the primary constructor.
   */
  constructor(webSocketFactory: WebSocket.Factory) : this({ webSocketFactory })
  constructor() : this(HttpClientUtils.getClientBuilder().build())

  class WebSocketChannelListener(
    private val opened: CompletableDeferred<Unit>,
    private val channel: Channel<Any>,
  ) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
      opened.complete(Unit)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
      // The result of trySend is ignored; on the unlimited channel it only fails once the channel
      // is closed.
      channel.trySend(text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
      channel.trySend(bytes.toByteArray())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
      // Closing keeps buffered messages receivable; await throws the close cause after them.
      channel.close(ApolloWebSocketClosedException(code, reason))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
      // Completing here and in onFailure releases connect when the socket closes or fails before
      // opening; completing an already completed deferred has no effect.
      opened.complete(Unit)
      channel.close(ApolloWebSocketClosedException(code, reason))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
      opened.complete(Unit)
      // The failure cause is wrapped so that await rethrows it as ApolloNetworkException.
      channel.close(ApolloNetworkException("Web socket communication error", t))
    }
  }

  class WebSocketChannel(val channel: Channel<Any>, val socket: WebSocket) : SocketConnection {
    override fun sendText(text: String) {
      val success = socket.send(text)
      // OkHttp's send returns false when the socket is closing or closed or its outgoing buffer is
      // full. Cancelling the channel makes await fail and runs the invokeOnClose handler.
      if (!success) channel.cancel()
    }

    override fun sendBytes(data: ByteString) {
      val success = socket.send(data)
      if (!success) channel.cancel()
    }

    override suspend fun await(): Any {
      // Returns a String or a ByteArray depending on the frame type.
      return channel.receive()
    }

    override fun close() {
      // Code 1000 is a normal closure; the channel itself closes once the listener sees onClosing
      // or onClosed.
      socket.close(1000, null)
    }
  }

  /**
   * The factory lambda runs at most once, on the first connect.
   */
  private val webSocketFactory = lazy(webSocketFactory)

  override suspend fun connect(serverUrl: String, requestHeaders: List<Pair<String, String>>): WebSocketChannel {
    val channel = Channel<Any>(Channel.UNLIMITED)
    val connected = CompletableDeferred<Unit>()

    val webSocketRequest = Request.Builder()
      .url(serverUrl)
      .headers(HttpClientUtils.toHeaders(requestHeaders))
      .build()

    val webSocket = webSocketFactory.value.newWebSocket(
      request = webSocketRequest,
      listener = WebSocketChannelListener(connected, channel),
    )

    // Suspends until onOpen, onClosed or onFailure completes the deferred.
    connected.await()

    // If the channel is already closed by a failure, the handler runs at once, so the socket is
    // still closed with 1001.
    channel.invokeOnClose {
      webSocket.close(1001, null)
    }

    return WebSocketChannel(channel, webSocket)
  }
}
