/*
 * Marks init data for the feed view models as Parcelable.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.os.Parcelable

interface FeedInitVMData : Parcelable
