package com.ixvano.android.dcarshare.api.response

import G6.C_2
import G6.K_2
import G6.r_2
import G6.u_2
import G6.w_2
import H6.f_2
import java.lang.reflect.Constructor

class SkbCommonResponseJsonAdapter(moshi: K_2) :
    r_2<SkbCommonResponse>() {
    private val options: u_2 = u_2.a("code", "message", "status", "dstRespCode")

    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: r_2<Int?> =
        moshi.c(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: r_2<String?> =
        moshi.c(String::class.java, emptySet(), "destResponseCode")

    @Volatile
    private var constructorRef: Constructor<SkbCommonResponse>? = null

    override fun fromJson(reader: w_2): SkbCommonResponse {

        var code: String? = null
        var message: String? = null
        var status: Int? = null
        var destResponseCode: String? = null
        var isSetDstRespCode = false
        // Bits 0 to 2 track code, message and status; clearing all three gives 0xFFFFFFF8.
        var mask0 = -1
        reader.e()
        while (reader.n()) {
            when (reader.N(options)) {
                0 -> {
                    // code and message may be absent but not null: an explicit null fails at once
                    // instead of falling back to the empty default.
                    code = stringAdapter.fromJson(reader) ?: throw f_2.m("code", "code", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw f_2.m("message", "message", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // dstRespCode is a body property, not a constructor parameter, so a separate
                    // flag tracks it instead of a mask bit.
                    destResponseCode = nullableStringAdapter.fromJson(reader)
                    isSetDstRespCode = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.j()

        var localConstructor: Constructor<SkbCommonResponse>?
        val result: SkbCommonResponse
        // Every defaulted key was present, so code and message are non-null and the casts cannot
        // fail.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = SkbCommonResponse(
                code = code as String,
                message = message as String,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = SkbCommonResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    f_2.c,
                )
                this.constructorRef = localConstructor
            }
            // The mask tells the synthetic constructor which of code, message and status take
            // their defaults, e.g. 0xFFFFFFFC means only status was present.
            result = localConstructor.newInstance(code, message, status, mask0, null)
        }
        // Assigned only when the key appeared, so a missing key leaves whatever the constructor
        // set, while an explicit null is still stored.
        if (isSetDstRespCode) {
            result.destResponseCode = destResponseCode
        }
        return result
    }

    override fun toJson(writer: C_2, value_: SkbCommonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("code")
        stringAdapter.toJson(writer, value_.code)
        writer.o("message")
        stringAdapter.toJson(writer, value_.message)
        writer.o("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.o("dstRespCode")
        nullableStringAdapter.toJson(writer, value_.destResponseCode)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SkbCommonResponse)"
}
