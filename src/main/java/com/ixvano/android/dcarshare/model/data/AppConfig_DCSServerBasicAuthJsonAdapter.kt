/*
 * Converts DCSServerBasicAuth between JSON and instances, with id and password required and skip
 * optional. fromJson records in a bitmask whether skip was seen. If it was, the primary
 * constructor is called directly. Otherwise the constructor that takes a mask and fills in
 * defaults is looked up by reflection and cached in constructorRef. toJson always writes all three
 * keys.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AppConfig_DCSServerBasicAuthJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig.DCSServerBasicAuth>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by others; two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppConfig.DCSServerBasicAuth>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "password", "skip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "skip")

    override fun fromJson(reader: JsonReader): AppConfig.DCSServerBasicAuth {
        reader.beginObject()

        var id: String? = null
        var password: String? = null
        // Placeholder only: when skip is absent, the mask tells the default constructor to ignore
        // this value.
        var skip: Boolean = false
        // Bit 2 is cleared once "skip" has been read; otherwise its constructor default applies.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> {
                    skip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip", "skip", reader)
                    // -5 is -1 with the value-4 bit cleared (binary ...11111011), marking skip as
                    // supplied.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // With every field supplied, no defaults are needed, so the direct constructor call is
        // used.
        if (mask == -5) {
            return AppConfig.DCSServerBasicAuth(id ?: throw Util.missingProperty("id", "id", reader),
              password ?: throw Util.missingProperty("password", "password", reader),
              skip)
        }
        // The synthetic default-arguments constructor fills in the unset "skip".
        val localConstructor: Constructor<AppConfig.DCSServerBasicAuth> = constructorRef
          ?: AppConfig.DCSServerBasicAuth::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // Passes the mask so the constructor applies a default only where a bit is still set, and
        // the trailing null fills the marker parameter. A missing id or password still throws
        // before the call.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          skip, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppConfig.DCSServerBasicAuth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("skip")
        booleanAdapter.toJson(writer, value_.skip)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppConfig.DCSServerBasicAuth)"
    }
}
