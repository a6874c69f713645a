/*
 * Converts `ExternalLinkDao` to and from JSON objects whose keys match its property names.
 * Delegate adapters are looked up from the `Moshi` instance once, at construction, and reused for
 * every call. `fromJson` gathers values in any key order into nullable locals, then checks
 * required ones before constructing the object. `toJson` writes all eight keys in a fixed order.
 */
package com.meltatra.longtunman.common.article.model

import app.schema.PhotoDisplay
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalLinkDaoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalLinkDao>() {
    /**
     * The position of each name here is the index `selectName` returns, and `fromJson` branches on
     * those indices. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cta", "externalLinkId", "urlDomainName", "urlTitle", "urlDescription", "url", "photoSizeMInfo", "photoDisplayEnum")

    private val ctaAdapter: JsonAdapter<CtaCaptionEnum> = moshi.adapter(CtaCaptionEnum::class.java, emptySet(), "cta")

    /**
     * Shared by the four required string fields: `externalLinkId`, `urlDomainName`, `urlTitle` and
     * `url`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalLinkId")

    /**
     * Used only for `urlDescription`, whose null result is stored instead of rejected.
     */
    private val urlDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "urlDescription")

    private val photoSizeMInfoAdapter: JsonAdapter<PhotoInfo> = moshi.adapter(PhotoInfo::class.java, emptySet(), "photoSizeMInfo")

    private val photoDisplayEnumAdapter: JsonAdapter<PhotoDisplay> = moshi.adapter(PhotoDisplay::class.java, emptySet(), "photoDisplayEnum")

    /**
     * Required fields fail in two distinct ways. An explicit JSON null throws `unexpectedNull` at
     * once, as in `{"url":null}`, which fails in branch 5. A key that is absent passes the loop
     * and fails later with `missingProperty`. A key that repeats keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ExternalLinkDao {
        var cta: CtaCaptionEnum? = null
        var externalLinkId: String? = null
        var urlDomainName: String? = null
        var urlTitle: String? = null
        var urlDescription: String? = null
        var url: String? = null
        var photoSizeMInfo: PhotoInfo? = null
        var photoDisplayEnum: PhotoDisplay? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // `cta` and `urlDescription` accept null, and if absent they stay null.
                0 -> cta = ctaAdapter.fromJson(reader)
                1 -> externalLinkId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalLinkId", "externalLinkId", reader)
                2 -> urlDomainName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlDomainName", "urlDomainName", reader)
                3 -> urlTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlTitle", "urlTitle", reader)
                4 -> urlDescription = urlDescriptionAdapter.fromJson(reader)
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                6 -> photoSizeMInfo = photoSizeMInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoSizeMInfo", "photoSizeMInfo", reader)
                7 -> photoDisplayEnum = photoDisplayEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoDisplayEnum", "photoDisplayEnum", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments decouple this call from the constructor's parameter order. The required
        // checks run in the order listed, so the first missing field is the one reported.
        return ExternalLinkDao(
                externalLinkId = externalLinkId ?: throw Util.missingProperty("externalLinkId", "externalLinkId", reader),
                urlDomainName = urlDomainName ?: throw Util.missingProperty("urlDomainName", "urlDomainName", reader),
                urlTitle = urlTitle ?: throw Util.missingProperty("urlTitle", "urlTitle", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                photoSizeMInfo = photoSizeMInfo ?: throw Util.missingProperty("photoSizeMInfo", "photoSizeMInfo", reader),
                photoDisplayEnum = photoDisplayEnum ?: throw Util.missingProperty("photoDisplayEnum", "photoDisplayEnum", reader),
                cta = cta,
                urlDescription = urlDescription
        )
    }

    /**
     * A null top-level value is rejected outright. Every key is written even when `cta` or
     * `urlDescription` is null. Whether those nulls appear in the output depends on the writer's
     * settings.
     */
    override fun toJson(writer: JsonWriter, value: ExternalLinkDao?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.name("externalLinkId")
        stringAdapter.toJson(writer, value.externalLinkId)
        writer.name("urlDomainName")
        stringAdapter.toJson(writer, value.urlDomainName)
        writer.name("urlTitle")
        stringAdapter.toJson(writer, value.urlTitle)
        writer.name("urlDescription")
        urlDescriptionAdapter.toJson(writer, value.urlDescription)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("photoSizeMInfo")
        photoSizeMInfoAdapter.toJson(writer, value.photoSizeMInfo)
        writer.name("photoDisplayEnum")
        photoDisplayEnumAdapter.toJson(writer, value.photoDisplayEnum)
        writer.endObject()
    }

    /**
     * Produces `GeneratedJsonAdapter(ExternalLinkDao)`. The 37 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ExternalLinkDao")
        append(')')
    }
}
