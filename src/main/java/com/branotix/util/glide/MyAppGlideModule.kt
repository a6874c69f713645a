/*
 * Configures Glide when it initializes by replacing its disk cache with a DiffListAdapter built
 * from the context and MentionLinkUtil.cacheSize().
 */
package com.branotix.util.glide

import android.content.Context
import cache.MentionLinkUtil
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import app.adapter3.DiffListAdapter

class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(DiffListAdapter(context, MentionLinkUtil.cacheSize()))
    }
}
