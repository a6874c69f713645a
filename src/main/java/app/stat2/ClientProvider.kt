/*
 * Entry point contract through which ClientLookup obtains the StatClient.
 */
package app.stat2

interface ClientProvider {
    fun getClient(): StatClient
}
