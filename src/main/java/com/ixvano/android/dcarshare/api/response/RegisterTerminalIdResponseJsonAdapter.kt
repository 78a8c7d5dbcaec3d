package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [RegisterTerminalIdResponse].
 */
public class RegisterTerminalIdResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<RegisterTerminalIdResponse>() {
  /**
   * Constructor taking the default-argument mask, looked up on first use.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterTerminalIdResponse>? = null

  /**
   * The JSON names read by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status",
      "trmnlIdntfctnNo")

  /**
   * Adapter for the non-null [String] properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Adapter for the nullable [Int] property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Adapter for the nullable [String] property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  /**
   * Writes [value_] as a JSON object; throws if it is `null`.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterTerminalIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("trmnlIdntfctnNo")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }

  /**
   * Reads a [RegisterTerminalIdResponse] from a JSON object. Constructor properties whose key is
   * absent take their default values; throws if `code` or `message` is `null`.
   */
  override fun fromJson(reader: JsonReader): RegisterTerminalIdResponse {
    val reader_: JsonReader = reader
    reader_.beginObject()
    var code_: String? = null
    var message_: String? = null
    var status_: Int? = null
    var deviceId_: String? = null
    var setter_0: Boolean = false
    /* Bit n is cleared once constructor parameter n has been read */
    var mask_ = -1

    while (reader_.hasNext()) {
      when (reader_.selectName(options)) {
        0 -> {
          /* "code" */
          code_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("code",
              "code", reader_)
          // Clearing bit 0 marks the first constructor parameter as supplied; message uses bit 1
          // (2) and status bit 2 (4).
          mask_ = mask_ and 1.inv()
        }

        1 -> {
          /* "message" */
          message_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("message",
              "message", reader_)
          mask_ = mask_ and 2.inv()
        }

        2 -> {
          /* "status" */
          status_ = nullableIntAdapter.fromJson(reader_)
          // An explicit JSON null for status still clears the bit, so null is passed rather than
          // the default.
          mask_ = mask_ and 4.inv()
        }

        3 -> {
          /* "trmnlIdntfctnNo" */
          deviceId_ = nullableStringAdapter.fromJson(reader_)
          setter_0 = true
        }

        -1 -> {
          reader_.skipName()
          reader_.skipValue()
          /* Unknown name, skip */
        }
      }
    }
    reader_.endObject()
    val returnMe_: RegisterTerminalIdResponse
    // -1 with bits 0, 1 and 2 cleared is -8 (…11111000), so this branch runs only when code,
    // message and status were all present; any absent one leaves its bit set for the synthetic
    // constructor to fill in the default.
    if (mask_ == -8) {
      /* All constructor parameters were read */
      returnMe_ = RegisterTerminalIdResponse(code_ as String, message_ as String, status_)
    } else {
      // The reflective lookup runs only when a key was absent; the result is cached in the
      // volatile field, and a race merely repeats the lookup.
      val constructor_: Constructor<RegisterTerminalIdResponse> = this.constructorRef
          ?: RegisterTerminalIdResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; code_ or message_ may be null
      // here only when their bits are still set, so the defaults replace them.
      returnMe_ = constructor_.newInstance(code_, message_, status_, mask_, null)
    }
    // deviceId is not a constructor parameter, so it is assigned afterwards and only when its key
    // appeared, keeping the class's own initial value otherwise.
    if (setter_0) {
      returnMe_.deviceId = deviceId_
    }
    return returnMe_
  }

  public override fun toString(): String {
    val className_ = "GeneratedJsonAdapter(${"RegisterTerminalIdResponse"})"
    return buildString(className_.length) { append(className_) }
  }
}
