/*
 * Holds a parsed list of notices, each with an id, title, category, date, revision and URL. A
 * notice counts as an emergency when its category id is 8.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notices(val notices: List<Notice>) {

  @JsonClass(generateAdapter = true)
  data class Notice(
      val id: String,
      val title: String,
      @Json(name = "category_id") val categoryId: Int,
      val date: String,
      val revision: Int,
      val url: String) {
    val isEmergency: Boolean
      get() = categoryId == CATEGORY_EMERGENCY

    companion object {
      const val CATEGORY_EMERGENCY: Int = 8
    }
  }
}
