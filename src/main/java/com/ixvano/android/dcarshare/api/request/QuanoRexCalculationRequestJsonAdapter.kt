/*
 * Converts QuanoRexCalculationRequest to and from a JSON object with six fields. fromJson reads
 * each known name into a local, skips unknown ones, and tracks in a bit mask whether
 * feeCancelTypeCode was seen. If it was seen, the primary constructor is called directly.
 * Otherwise the synthetic default-argument constructor is looked up by reflection, cached in
 * constructorRef and invoked with the mask, so the declared default applies. toJson writes the six
 * fields in the same order as the options table.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [QuanoRexCalculationRequest] as a JSON object.
 */
class QuanoRexCalculationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QuanoRexCalculationRequest>() {
    /**
     * selectName maps each name to its index in this list, which the when branches below rely on;
     * -1 means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feeCancelTypeCode", "carClassCode", "carTypeName", "startDatePlan", "returnDatePlan", "nightPackUserFlag")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feeCancelTypeCode")
    /**
     * Shared by the four optional string fields; a JSON null gives a null value rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carClassCode")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "nightPackUserFlag")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing here
     * each do the reflective lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<QuanoRexCalculationRequest>? = null
    override fun fromJson(reader: JsonReader): QuanoRexCalculationRequest {
        var feeCancelTypeCode : String? = null
        var carClassCode : String? = null
        var carTypeName : String? = null
        var startDatePlan: String? = null
        var returnDatePlan: String? = null
        var nightPackUserFlag : Boolean? = null
        // All bits start set, meaning every defaulted parameter is still absent; bit 0 stands for
        // feeCancelTypeCode.
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the other fields, an explicit JSON null here throws, because the
                    // property type is non-null.
                    feeCancelTypeCode = stringAdapter?.fromJson(reader) ?: throw Util.unexpectedNull("feeCancelTypeCode", "feeCancelTypeCode", reader)
                    // Clears bit 0 (-1 and -2 gives -2), recording that the field was present.
                    localMask = localMask and -2
                }

                1 -> {
                    carClassCode = nullableStringAdapter?.fromJson(reader)
                }

                2 -> {
                    carTypeName = nullableStringAdapter?.fromJson(reader)
                }

                3 -> {
                    startDatePlan = nullableStringAdapter?.fromJson(reader)
                }

                4 -> {
                    returnDatePlan = nullableStringAdapter?.fromJson(reader)
                }

                5 -> {
                    nightPackUserFlag = nullableBooleanAdapter?.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means the only defaulted parameter was supplied, so the plain constructor has every
        // argument; for example, {"carClassCode":"A"} leaves the mask at -1 and takes the else
        // path.
        if (localMask == -2) {
            return QuanoRexCalculationRequest(
                feeCancelTypeCode = feeCancelTypeCode as String,
                carClassCode = carClassCode,
                carTypeName = carTypeName,
                startDatePlan = startDatePlan,
                returnDatePlan = returnDatePlan,
                nightPackUserFlag = nightPackUserFlag
            )
        } else {
            // feeCancelTypeCode was absent: use the synthetic constructor so its default value applies
            val localConstructor: Constructor<QuanoRexCalculationRequest> =
                this.constructorRef ?: (QuanoRexCalculationRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached after the first read that lacks the field, so later reads skip
                    // getDeclaredConstructor.
                    this.constructorRef = it
                })
            // The mask and a null marker go in the last two slots; with bit 0 set, the constructor
            // ignores the null feeCancelTypeCode and uses "0".
            return localConstructor.newInstance(
                feeCancelTypeCode,
                carClassCode,
                carTypeName,
                startDatePlan,
                returnDatePlan,
                nightPackUserFlag,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuanoRexCalculationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeCancelTypeCode")
        // Uses the non-null adapter because feeCancelTypeCode always holds a value, either read or
        // defaulted.
        stringAdapter?.toJson(writer, value_.feeCancelTypeCode)
        writer.name("carClassCode")
        nullableStringAdapter?.toJson(writer, value_.carClassCode)
        writer.name("carTypeName")
        nullableStringAdapter?.toJson(writer, value_.carTypeName)
        writer.name("startDatePlan")
        nullableStringAdapter?.toJson(writer, value_.startDatePlan)
        writer.name("returnDatePlan")
        nullableStringAdapter?.toJson(writer, value_.returnDatePlan)
        writer.name("nightPackUserFlag")
        nullableBooleanAdapter?.toJson(writer, value_.nightPackUserFlag)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(QuanoRexCalculationRequest)") }
    }
}
