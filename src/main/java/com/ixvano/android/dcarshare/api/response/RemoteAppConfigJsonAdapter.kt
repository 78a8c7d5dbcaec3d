/*
 * Converts between JSON objects and RemoteAppConfig instances by handing each of its ten
 * properties to a Moshi adapter that is obtained once, when this adapter is constructed. fromJson
 * matches keys by their position in options and keeps each value in a local variable. It also
 * clears bits in a mask for the four defaulted properties it reads. The result is then built
 * either through the primary constructor or, when a defaulted property was absent, through
 * Kotlin's synthetic defaults constructor, which is looked up reflectively and cached in
 * constructorRef. toJson writes all ten keys in the same order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class RemoteAppConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAppConfig>() {
  /**
   * Caches the reflectively found defaults constructor across calls; Volatile makes a constructor
   * stored by one thread visible to other threads, and two threads that race here may both look it
   * up, with the last write kept.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteAppConfig>? = null

  /**
   * selectName returns the index of the matched name in this list, so the order here must match
   * the branch numbers in fromJson and the mask bit positions 6 to 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requiredVersion",
      "applicationPrivacyPolicy", "search", "skb", "storeReview", "supportPhoneNumber",
      "returnConfirmationModals", "lectureModals", "businessOperators", "clearImageCache")

  private val requiredVersionAdapter: JsonAdapter<RemoteAppConfig.RequiredVersion> =
      moshi.adapter(RemoteAppConfig.RequiredVersion::class.java, emptySet(), "requiredVersion")

  private val applicationPrivacyPolicyAdapter:
      JsonAdapter<RemoteAppConfig.ApplicationPrivacyPolicy> =
      moshi.adapter(RemoteAppConfig.ApplicationPrivacyPolicy::class.java, emptySet(),
      "applicationPrivacyPolicy")

  private val searchAdapter: JsonAdapter<RemoteAppConfig.Search> =
      moshi.adapter(RemoteAppConfig.Search::class.java, emptySet(), "search")

  private val sKBAdapter: JsonAdapter<RemoteAppConfig.SKB> = moshi.adapter(RemoteAppConfig.SKB::class.java, emptySet(),
      "skb")

  /**
   * storeReview is nullable but has no mask bit, so when the key is absent it is passed to the
   * constructor as null rather than left to a default.
   */
  private val nullableStoreReviewAdapter: JsonAdapter<RemoteAppConfig.StoreReview?> =
      moshi.adapter(RemoteAppConfig.StoreReview::class.java, emptySet(), "storeReview")

  private val supportPhoneNumberAdapter: JsonAdapter<RemoteAppConfig.SupportPhoneNumber> =
      moshi.adapter(RemoteAppConfig.SupportPhoneNumber::class.java, emptySet(), "supportPhoneNumber")

  /**
   * Types.newParameterizedType builds the List<ReturnConfirmationModal> type so that Moshi
   * resolves an adapter for the element class and not for a raw list.
   */
  private val nullableListOfReturnConfirmationModalAdapter:
      JsonAdapter<List<RemoteAppConfig.ReturnConfirmationModal>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteAppConfig.ReturnConfirmationModal::class.java), emptySet(), "returnConfirmationModals")

  private val nullableListOfLectureModalAdapter: JsonAdapter<List<RemoteAppConfig.LectureModal>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteAppConfig.LectureModal::class.java), emptySet(), "lectureModals")

  private val nullableListOfBusinessOperatorAdapter:
      JsonAdapter<List<RemoteAppConfig.BusinessOperator>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteAppConfig.BusinessOperator::class.java), emptySet(), "businessOperators")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clearImageCache")

  /**
   * Non-null properties fail with unexpectedNull when their key holds JSON null, and with
   * missingProperty when their key never appears; if a key is repeated, the later value overwrites
   * the earlier one.
   */
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  override fun fromJson(reader: JsonReader): RemoteAppConfig {
    var requiredVersion: RemoteAppConfig.RequiredVersion? = null
    var applicationPrivacyPolicy: RemoteAppConfig.ApplicationPrivacyPolicy? = null
    var search: RemoteAppConfig.Search? = null
    var skb: RemoteAppConfig.SKB? = null
    var storeReview: RemoteAppConfig.StoreReview? = null
    var supportPhoneNumber: RemoteAppConfig.SupportPhoneNumber? = null
    var returnConfirmationModals: List<RemoteAppConfig.ReturnConfirmationModal>? = null
    var lectureModals: List<RemoteAppConfig.LectureModal>? = null
    var businessOperators: List<RemoteAppConfig.BusinessOperator>? = null
    var clearImageCache: String? = null
    // A set bit marks a parameter with a default value that was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1, and their name and value are skipped so that the reader stays
      // positioned on the next key.
      when (reader.selectName(options)) {
        0 -> requiredVersion = requiredVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredVersion", "requiredVersion", reader)
        1 -> applicationPrivacyPolicy = applicationPrivacyPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationPrivacyPolicy", "applicationPrivacyPolicy", reader)
        2 -> search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search", reader)
        3 -> skb = sKBAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skb", "skb", reader)
        4 -> storeReview = nullableStoreReviewAdapter.fromJson(reader)
        5 -> supportPhoneNumber = supportPhoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportPhoneNumber", "supportPhoneNumber", reader)
        6 -> {
          returnConfirmationModals = nullableListOfReturnConfirmationModalAdapter.fromJson(reader)
          // Clearing bit 6 records that returnConfirmationModals was present; an explicit JSON
          // null still clears the bit, so null is passed and overrides any default.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          lectureModals = nullableListOfLectureModalAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          businessOperators = nullableListOfBusinessOperatorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          clearImageCache = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -961 is -1 with bits 6 to 9 (64+128+256+512 = 960) cleared, so every defaulted property was
    // read; if only returnConfirmationModals and lectureModals appear, mask0 is -193 and the
    // reflective path runs.
    if (mask0 == -961) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemoteAppConfig(
          requiredVersion = requiredVersion ?: throw Util.missingProperty("requiredVersion",
              "requiredVersion", reader),
          applicationPrivacyPolicy = applicationPrivacyPolicy ?: throw Util.missingProperty("applicationPrivacyPolicy", "applicationPrivacyPolicy", reader),
          search = search ?: throw Util.missingProperty("search", "search", reader),
          skb = skb ?: throw Util.missingProperty("skb", "skb", reader),
          storeReview = storeReview,
          supportPhoneNumber = supportPhoneNumber ?: throw Util.missingProperty("supportPhoneNumber",
              "supportPhoneNumber", reader),
          returnConfirmationModals = returnConfirmationModals,
          lectureModals = lectureModals,
          businessOperators = businessOperators,
          clearImageCache = clearImageCache,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RemoteAppConfig> = this.constructorRef ?:
          RemoteAppConfig::class.java.getDeclaredConstructor(RemoteAppConfig.RequiredVersion::class.java,
          RemoteAppConfig.ApplicationPrivacyPolicy::class.java, RemoteAppConfig.Search::class.java,
          RemoteAppConfig.SKB::class.java, RemoteAppConfig.StoreReview::class.java,
          RemoteAppConfig.SupportPhoneNumber::class.java, List::class.java, List::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The still-set bits in mask0 tell the synthetic constructor which parameters should take
      // their defaults, and the value passed for those slots is ignored; the trailing null fills
      // the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          requiredVersion ?: throw Util.missingProperty("requiredVersion", "requiredVersion", reader),
          applicationPrivacyPolicy ?: throw Util.missingProperty("applicationPrivacyPolicy", "applicationPrivacyPolicy", reader),
          search ?: throw Util.missingProperty("search", "search", reader),
          skb ?: throw Util.missingProperty("skb", "skb", reader),
          storeReview,
          supportPhoneNumber ?: throw Util.missingProperty("supportPhoneNumber",
              "supportPhoneNumber", reader),
          returnConfirmationModals,
          lectureModals,
          businessOperators,
          clearImageCache,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every key in options order; whether null-valued properties appear as JSON null or are
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteAppConfig?) {
    if (value_ == null) {
      // Only a non-null value is accepted here; nullSafe() wraps this adapter so that null is
      // written as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requiredVersion")
    requiredVersionAdapter.toJson(writer, value_.requiredVersion)
    writer.name("applicationPrivacyPolicy")
    applicationPrivacyPolicyAdapter.toJson(writer, value_.applicationPrivacyPolicy)
    writer.name("search")
    searchAdapter.toJson(writer, value_.search)
    writer.name("skb")
    sKBAdapter.toJson(writer, value_.skb)
    writer.name("storeReview")
    nullableStoreReviewAdapter.toJson(writer, value_.storeReview)
    writer.name("supportPhoneNumber")
    supportPhoneNumberAdapter.toJson(writer, value_.supportPhoneNumber)
    writer.name("returnConfirmationModals")
    nullableListOfReturnConfirmationModalAdapter.toJson(writer, value_.returnConfirmationModals)
    writer.name("lectureModals")
    nullableListOfLectureModalAdapter.toJson(writer, value_.lectureModals)
    writer.name("businessOperators")
    nullableListOfBusinessOperatorAdapter.toJson(writer, value_.businessOperators)
    writer.name("clearImageCache")
    nullableStringAdapter.toJson(writer, value_.clearImageCache)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the resulting text: 21 characters for the prefix, 15
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RemoteAppConfig").append(')') }
}
