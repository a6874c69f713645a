/*
 * Pairs an experiment name with its variant number for use as a user property.
 */
package app.analytics

data class Experiment (val name: String, val variant: Int)
