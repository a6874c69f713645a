/*
 * Reads the locale tags declared in the app's locales_config XML and turns them into locales.
 * getSupportedLocales, reachable as an extension or through LocaleUtils, returns them in file
 * order.
 */
package localization

import android.content.Context
import androidx.core.os.LocaleListCompat
import java.io.IOException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.meltatra.longtunman.R

fun Context.readLocaleListFromXml(): LocaleListCompat {
    val parser = resources.getXml(R.xml.locales_config)
    val locales = mutableListOf<String>()
    try {
        // Walks every parse event and collects the android:name attribute of each locale start
        // tag. A parse or I/O error ends the walk and keeps the tags read so far.
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "locale") {
                val nameAttribute =
                    parser.getAttributeValue(
                        "http://schemas.android.com/apk/res/android",
                        "name",
                    )
                locales.add(nameAttribute)
            }
            parser.next()
        }
    } catch (e: XmlPullParserException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        parser.close()
    }
    // Tags are joined with commas, so entries en and th become the single string "en,th".
    return LocaleListCompat.forLanguageTags(locales.joinToString(","))
}

fun Context.getSupportedLocales(): List<Locale> {
    val localeList = readLocaleListFromXml()
    // mapNotNull drops any index whose get returns null.
    return (0 until localeList.size())
        .mapNotNull { index ->
            localeList.get(index)
        }
}

/**
 * The file's functions for callers that name the file.
 */
object LocaleUtils {
    fun getSupportedLocales(context: Context): List<Locale> = context.getSupportedLocales()
}
