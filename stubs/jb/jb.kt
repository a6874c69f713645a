// Stands in for play-services-ads-api's AdSize (itself a stand-in here, stubs/com/google/android/gms/ads), which the
// tree names in the invented package jb: a typealias.
package jb

typealias AdSize = com.google.android.gms.ads.AdSize
