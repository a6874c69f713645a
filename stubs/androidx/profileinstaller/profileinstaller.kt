// Stands in for the helper the tree calls as androidx.profileinstaller.b_2.a: the channel of a FileOutputStream.
package androidx.profileinstaller

import java.io.FileOutputStream
import java.nio.channels.FileChannel

object b_2 {
    @JvmStatic fun a(stream: FileOutputStream): FileChannel = stream.channel
}
