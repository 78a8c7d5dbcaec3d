/*
 * Maps RemoteAppConfig.ReturnConfirmationModal to and from a JSON object with three required
 * members: a string businessPersonCode, a beforeReturn object and an afterReturn object. The two
 * nested objects are not parsed here. They go to the Moshi adapters for Confirmation and
 * Completion, which are looked up once at construction. This adapter only routes each member by
 * name and checks that all three are present and non-null. toJson writes the members in a fixed
 * order, while fromJson accepts them in any order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteAppConfig_ReturnConfirmationModalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.ReturnConfirmationModal>() {
    /**
     * The position of each name is the index matched in fromJson; for example, "afterReturn" gives
     * 2. Reordering this list without renumbering the when branches would send values to the wrong
     * property.
     */
    private val options: Options = Options.of("businessPersonCode", "beforeReturn",
        "afterReturn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "businessPersonCode")

    private val confirmationAdapter: JsonAdapter<RemoteAppConfig.ReturnConfirmationModal.Confirmation> =
        moshi.adapter(
            RemoteAppConfig.ReturnConfirmationModal.Confirmation::class.java, emptySet(),
            "beforeReturn"
        )

    private val completionAdapter: JsonAdapter<RemoteAppConfig.ReturnConfirmationModal.Completion> =
        moshi.adapter(
            RemoteAppConfig.ReturnConfirmationModal.Completion::class.java, emptySet(),
            "afterReturn"
        )

    /**
     * All three members are always written. A null modal throws, so nullable use needs nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.ReturnConfirmationModal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("businessPersonCode")
        stringAdapter.toJson(writer, value_.businessPersonCode)
        writer.name("beforeReturn")
        confirmationAdapter.toJson(writer, value_.beforeReturn)
        writer.name("afterReturn")
        completionAdapter.toJson(writer, value_.afterReturn)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.ReturnConfirmationModal {
        var businessPersonCode: String? = null
        var beforeReturn: RemoteAppConfig.ReturnConfirmationModal.Confirmation? = null
        var afterReturn: RemoteAppConfig.ReturnConfirmationModal.Completion? = null
        reader.beginObject()
        // Each pass consumes one name and its whole value, nested objects included. The loop
        // therefore stops exactly at this object's closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    businessPersonCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("businessPersonCode",
                            "businessPersonCode", reader)
                }

                1 -> {
                    beforeReturn = confirmationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("beforeReturn",
                            "beforeReturn", reader)
                }

                2 -> {
                    afterReturn = completionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("afterReturn", "afterReturn",
                            reader)
                }

                -1 ->
                    // Unknown name, skip it.
                    {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Kotlin evaluates the arguments in order, so when several members are absent the error
        // names businessPersonCode first.
        return RemoteAppConfig.ReturnConfirmationModal(
            businessPersonCode = businessPersonCode ?: throw
                Util.missingProperty("businessPersonCode", "businessPersonCode",
                    reader),
            beforeReturn = beforeReturn ?: throw Util
                .missingProperty("beforeReturn", "beforeReturn", reader),
            afterReturn = afterReturn ?: throw Util
                .missingProperty("afterReturn", "afterReturn", reader)
        )
    }

    /**
     * 61 is 21 for the prefix, 39 for the type name and 1 for the closing bracket.
     */
    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.ReturnConfirmationModal")
        append(')')
    }
}
