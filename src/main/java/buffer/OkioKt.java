/*
 * Static entry points that turn streams, files and sockets into Source or Sink objects and wrap
 * sources and sinks in buffered variants. Every method forwards directly to JvmOkio or OkioFiles,
 * so behaviour, errors and closing rules are defined there. This class holds no state.
 */
package buffer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class OkioKt {
    public static final Sink blackholeSink() {
        return JvmOkio.blackholeSink();
    }

    public static final BufferedSource buffer(Source $this$buffer) {
        return JvmOkio.buffer($this$buffer);
    }

    public static final BufferedSink buffer(Sink $this$buffer) {
        return JvmOkio.buffer($this$buffer);
    }

    public static final Sink sinkStream(OutputStream $this$sink) {
        return OkioFiles.sinkStream($this$sink);
    }

    public static final Sink sinkFile(File $this$sink, boolean append) {
        return OkioFiles.sinkFile($this$sink, append);
    }

    /**
     * Kotlin-style default-argument bridge: the mask and marker arguments are passed through
     * unchanged to OkioFiles.
     */
    public static Sink sinkFile$default(File $this$sink, boolean append, int mask, Object marker) {
        return OkioFiles.sinkFile$default($this$sink, append, mask, marker);
    }

    /**
     * Returns an Exchange rather than a plain Sink, and is the only method here that declares
     * IOException.
     */
    public static final Exchange socketSink(Socket $this$sink) throws IOException {
        return OkioFiles.socketSink($this$sink);
    }

    public static final Source sourceStream(InputStream $this$source) {
        return OkioFiles.sourceStream($this$source);
    }

    public static final Source sourceFile(File $this$source) {
        return OkioFiles.sourceFile($this$source);
    }

}
