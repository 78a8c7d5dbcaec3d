/*
 * Converts a plan-info JSON object to and from RentalCarPlanListResponse.PlanInfo with Moshi.
 * fromJson reads the keys once in any order, keeping each value in a local and recording in a
 * bitmask which of the two optional fields appeared. After the object closes, it checks the
 * required fields. It then calls the constructor directly if both optional fields appeared, or
 * otherwise goes through a cached reflective constructor so the class defaults apply. toJson
 * writes all seven fields in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentalCarPlanListResponse_PlanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RentalCarPlanListResponse.PlanInfo>() {
    override fun toString(): String = "GeneratedJsonAdapter(${"RentalCarPlanListResponse.PlanInfo"})"

    /**
     * selectName returns a matched key's position in this list, and the when branches in fromJson
     * are numbered by that position, so any reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "planCode",
        "planName",
        "carClassCode",
        "carClassName",
        "carClassImageUrl",
        "imageCaption",
        "planPriceDefault",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planCode")

    /**
     * Same String type as stringAdapter; the separate field marks that carClassImageUrl and
     * imageCaption accept a JSON null instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carClassImageUrl")

    @Volatile
    private var constructorRef: Constructor<RentalCarPlanListResponse.PlanInfo>? = null

    override fun fromJson(reader: JsonReader): RentalCarPlanListResponse.PlanInfo {
        reader.beginObject()

        var planCode: String? = null
        // Each set bit marks a constructor parameter that should take its default; -1 starts with
        // every bit set, and only bits 4 and 5 are ever cleared.
        var mask0 = -1
        var planName: String? = null
        var carClassCode: String? = null
        var carClassName: String? = null
        var carClassImageUrl: String? = null
        var imageCaption: String? = null
        var planPriceDefault: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field throws here at once; a field that never
                    // appears throws missingProperty after endObject. A repeated key overwrites
                    // the earlier value.
                    planCode =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("planCode", "planCode", reader)
                }

                1 -> {
                    planName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("planName", "planName", reader)
                }

                2 -> {
                    carClassCode =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("carClassCode", "carClassCode", reader)
                }

                3 -> {
                    carClassName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("carClassName", "carClassName", reader)
                }

                4 -> {
                    // An explicit JSON null still counts as present: it clears the bit and
                    // overrides any default.
                    carClassImageUrl = this.nullableStringAdapter.fromJson(reader)
                    // Clear bit 4: parameter was present in the JSON
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    imageCaption = this.nullableStringAdapter.fromJson(reader)
                    // Clear bit 5: parameter was present in the JSON
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    planPriceDefault =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("planPriceDefault", "planPriceDefault", reader)
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both optional fields appeared. If
        // only carClassImageUrl appeared, mask0 is 0xffffffef with bit 5 still set, so the else
        // branch runs and imageCaption takes its default.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, so the constructor can be invoked directly
            return RentalCarPlanListResponse.PlanInfo(
                planCode = planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
                planName = planName ?: throw Util.missingProperty("planName", "planName", reader),
                carClassCode = carClassCode ?: throw Util.missingProperty("carClassCode", "carClassCode", reader),
                carClassName = carClassName ?: throw Util.missingProperty("carClassName", "carClassName", reader),
                carClassImageUrl = carClassImageUrl,
                imageCaption = imageCaption,
                planPriceDefault = planPriceDefault ?: throw Util.missingProperty("planPriceDefault", "planPriceDefault", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of missing parameters
            val localConstructor: Constructor<RentalCarPlanListResponse.PlanInfo> =
                this.constructorRef ?: RentalCarPlanListResponse.PlanInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the parameter order given to getDeclaredConstructor, with the
            // trailing null filling the marker slot; required-field checks run before any instance
            // is created.
            return localConstructor.newInstance(
                planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
                planName ?: throw Util.missingProperty("planName", "planName", reader),
                carClassCode ?: throw Util.missingProperty("carClassCode", "carClassCode", reader),
                carClassName ?: throw Util.missingProperty("carClassName", "carClassName", reader),
                carClassImageUrl,
                imageCaption,
                planPriceDefault ?: throw Util.missingProperty("planPriceDefault", "planPriceDefault", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarPlanListResponse.PlanInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("planCode")
        this.stringAdapter.toJson(writer, value_.planCode)
        writer.name("planName")
        this.stringAdapter.toJson(writer, value_.planName)
        writer.name("carClassCode")
        this.stringAdapter.toJson(writer, value_.carClassCode)
        writer.name("carClassName")
        this.stringAdapter.toJson(writer, value_.carClassName)
        writer.name("carClassImageUrl")
        this.nullableStringAdapter.toJson(writer, value_.carClassImageUrl)
        writer.name("imageCaption")
        this.nullableStringAdapter.toJson(writer, value_.imageCaption)
        writer.name("planPriceDefault")
        this.stringAdapter.toJson(writer, value_.planPriceDefault)
        writer.endObject()
    }
}
