/*
 * Holds the id, display name and author type of an updater.
 */
package topic.log

import com.branotix.core.model.AuthorType

data class Account(val id: String, val name: String, val type: AuthorType)
