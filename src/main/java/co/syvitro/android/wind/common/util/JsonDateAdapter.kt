/*
 * Gson adapter that writes and reads Date values as text with milliseconds and a numeric zone
 * offset, using the default locale.
 */
package co.syvitro.android.wind.common.util

import androidx.annotation.Keep

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class JsonDateAdapter : TypeAdapter<Date>() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

    @Keep
    override fun write(out: JsonWriter?, value: Date?) {
        // A null date or writer produces no output.
        if (value != null && out != null) {
            out.value(dateFormat.format(value))
        }
    }

    @Keep
    override fun read(reader: JsonReader?): Date {
        // A JSON null or unparseable text throws rather than returning null.
        return dateFormat.parse(reader!!.nextString())
    }
}
