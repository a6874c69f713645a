/*
 * Extension that tags the given LogTree, then logs the message under that tag.
 */
package logging

import logging.LogRoot

fun LogRoot.LogTree.logMessage(tag: String, message: String) {
    tag(tag).log(message)
}
