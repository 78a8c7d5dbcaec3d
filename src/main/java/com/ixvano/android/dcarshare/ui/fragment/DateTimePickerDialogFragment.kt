/*
 * Shows a dialog with day, hour and minute wheels, set up from the minimumDateTime,
 * maximumDateTime, dateTime and minuteInterval query parameters of the navigation URI. The wheels
 * are configured only when minuteInterval is present. onCreateDialog rounds the starting time up
 * to the next multiple of the interval and builds one label per day from the minimum date to the
 * maximum date. It then places each wheel at the starting value. The bounds, interval, minDate and
 * dayLabels are exposed as fields for the listener objects that receive this fragment. OK hands
 * off to ShowDateTimePickerLambda, and Cancel posts a null result and pops the back stack.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import app.quanorex.viewmodel.UrlRouterViewModel
import app.ui.handlers.BackPressFragment
import app.ui.handlers.DateTimePickerValueListener
import app.ui.handlers.ShowDateTimePickerLambda
import common.DateTimePickerDialogFragmentArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.BottomButtonsBaseBinding
import app.core.Logger
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import util.setOnSingleClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimePickerDialogFragment : BackPressFragment() {
	private var currentYear: Int = 0
	private var currentMonth: Int = 0
	private var currentDay: Int = 0
	/**
	 * These are the hour and minute of the minimum and maximum date-times; they stay 0 if parsing
	 * fails.
	 */
	@JvmField var minHour: Int = 0
	@JvmField var minMinute: Int = 0
	@JvmField var maxHour: Int = 0
	@JvmField var maxMinute: Int = 0
	/**
	 * This holds a divisor of 60 once set, falling back to 1 otherwise.
	 */
	@JvmField var minuteInterval: Int = 0
	private var currentHour = 0
	private var currentMinute = 0
	/**
	 * This becomes 1 when rounding the starting minute up carries past midnight, moving the day
	 * wheel one day on.
	 */
	private var dayOffset = 0
	/**
	 * This is the minute wheel's index, so the minute shown equals minuteIndex * minuteInterval.
	 */
	private var minuteIndex = 0

	private var dialogBinding: BottomButtonsBaseBinding? = null

	private val args: DateTimePickerDialogFragmentArgs by navArgs()
	// the web screen's view model, the activity's (ShowDateTimePickerLambda hands it the picked time)
	@JvmField internal val viewModel: Lazy<UrlRouterViewModel> = activityViewModel()

	/**
	 * maxDate and minDate hold midnight, in Tokyo, of the maximum's and minimum's days.
	 */
	private var maxDate : Date? = null
	@JvmField var minDate : Date? = null
	/**
	 * This list holds one label per day from minDate to maxDate, so its indexes match the day
	 * wheel's values.
	 */
	@JvmField val dayLabels = ArrayList<String>()
	/**
	 * This holds the epoch milliseconds of midnight, in Tokyo, of the starting day.
	 */
	private var selectedMillisOffset = 0L

	override fun getTheme(): Int = R.style.Theme_DQuanoRex_FullDialogWhite

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val uri = args.uri.toUri()
		dialogBinding =
			BottomButtonsBaseBinding.inflate(layoutInflater).apply {
				secondButton.apply {
					quanorexCancelLinkTextView.apply {
						text = getString(R.string.cancel_button_label)
						setOnSingleClickListener {
							// The cancel result carries null instead of a date-time.
							setFragmentResult(FRAGMENT_REQUEST_KEY, Bundle().apply { putString(FRAGMENT_RESULT_KEY, null) })
							findNavController().popBackStack()
						}
					}
					quanorexFloatingOkTextView.apply {
						text = getString(R.string.ok_button_label)
						setOnSingleClickListener {
							// the picked date and time go to the page that asked, as its
							// notifyInputDateTime, and the picker closes
							ShowDateTimePickerLambda(uri, dialogBinding!!, this@DateTimePickerDialogFragment)()
						}
					}
				}
			}
		uri.let {
			val currentDateTime =
				LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
			// The minimum defaults to the current time.
			val minSelectDate = parseDateTimeParameter(
				uri, "minimumDateTime", currentDateTime
			)
			// maxOf compares the strings; for zero-padded yyyy-MM-dd HH:mm text with four-digit
			// years, that order matches time order.
			val maxSelectDate = parseDateTimeParameter(
				uri, "maximumDateTime", maxOf(currentDateTime, minSelectDate)
			)
			// Without this parameter none of the wheels below are configured.
			val minuteinterval = uri.getQueryParameter("minuteInterval")
			if (minuteinterval != null) {
				var selectedDate = parseDateTimeParameter(
					uri, "dateTime", currentDateTime
				)
				val maxDateTime = LocalDateTime.parse(maxSelectDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
				// 選択日が最大日を超えているかチェックし、超えている場合は最大日に変更
				val selectedDateTime = LocalDateTime.parse(selectedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
				// Only a start later than the maximum is pulled back to the maximum.
				if (selectedDateTime.isAfter(maxDateTime)) {
					selectedDate = maxSelectDate
				}
				// This Calendar shadows the outer string of the same name.
				val currentDateTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
				try {
					if (selectedDate.isNotEmpty()) {
						val format = tokyoDateFormat("yyyy-MM-dd HH:mm")
						val selectedDateTmp = format.parse(selectedDate)
						currentDateTime.time = selectedDateTmp!!
						currentHour = currentDateTime.get(Calendar.HOUR_OF_DAY)
						currentMinute = currentDateTime.get(Calendar.MINUTE)
					}
				} catch (e: ParseException) {
					Logger.logException()
				}
				//分オフセット番号計算
				minuteInterval = Integer.parseInt(minuteinterval)
				// An interval that does not divide 60 becomes 1, so the wheel's steps always end
				// exactly at 60.
				if(60%minuteInterval !=0)minuteInterval = 1
				// For example, with interval 15, minute 37 gives 2, and the remainder 7 raises it
				// to 3, which is minute 45.
				minuteIndex = currentMinute / minuteInterval
				if(currentMinute%minuteInterval != 0){
					minuteIndex ++
					if( minuteIndex*minuteInterval >= 60 ){
						minuteIndex = 0
						currentHour ++
                        if(currentHour >= 24){
                            currentHour = 0
                            dayOffset = 1
                        }
					}
				}

				//最大最小日付を設定
				val minDateFormat = tokyoDateFormat("yyyy-MM-dd")
				try {
					// DateFormat.parse reads only the leading yyyy-MM-dd and ignores the trailing
					// time, so these hold midnights.
					minDate = minDateFormat.parse(minSelectDate)
					maxDate = minDateFormat.parse(maxSelectDate)
				} catch (e: ParseException) {
					Logger.logException()
				}

				//最小最大時間を取得
				val formats = tokyoDateFormat("yyyy-MM-dd HH:mm")
				try {
					// These locals shadow the minDate and maxDate fields.
					val minDate = formats.parse(minSelectDate)
					val maxDate = formats.parse(maxSelectDate)
					val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
					//最小日の時分
					calendar.time = minDate!!
					minHour = calendar.get(Calendar.HOUR_OF_DAY)
					minMinute = calendar.get(Calendar.MINUTE)
					//最大日の時分
					calendar.time = maxDate!!
					maxHour = calendar.get(Calendar.HOUR_OF_DAY)
					maxMinute = calendar.get(Calendar.MINUTE)
				} catch (e: Exception) {
					Logger.logException()
				}

				//選択日のミリ秒
				val selectedYears = tokyoDateFormat("yyyy-MM-dd")
				try {
					if (selectedDate.isNotEmpty()) {
						val selectedDateTemp = selectedYears.parse(selectedDate)
						// The time part is dropped here too, so the offset is a whole number of
						// days from minDate.
						selectedMillisOffset = selectedDateTemp!!.time
					}
				} catch (e: ParseException) {
					Logger.logException()
				}

				//最小最大日で見える日部分計算
				val oneDayMillis = 24 * 60 * 60 * 1000L
				// Asia/Tokyo has no daylight saving, so each day is exactly this many
				// milliseconds; for example, 2024-01-30 to 2024-02-01 gives 2 + 1 = 3 days.
				val daysCount = ((maxDate!!.time - minDate!!.time) / oneDayMillis + 1).toInt()

				var dayOfWeek = ""
				for (i in 0 until daysCount) {
					val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
					val dateFormat = tokyoDateFormat("yyyy-MM-dd")
					// initDate is today in Tokyo, and it is compared with each listed day to find
					// today.
					val initDate = dateFormat.format(calendar.time)
					calendar.time = minDate!!
					calendar.add(Calendar.DATE, i)
					currentMonth = calendar.get(Calendar.MONTH) + 1
					currentDay = calendar.get(Calendar.DAY_OF_MONTH)
					currentYear = calendar.get( Calendar.YEAR )
					val dayOfWeekInt = calendar.get( Calendar.DAY_OF_WEEK )
					val selectedYear = currentYear
					val selectedMonth = currentMonth
					val selectedDay = currentDay
					val calendar2 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
					calendar2.set(selectedYear, selectedMonth - 1, 1)
					val actualMaximum = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH)
					if(selectedDay > actualMaximum){
						currentDay = selectedDay - actualMaximum
						currentMonth = selectedMonth + 1
						if(selectedMonth == 12){
							currentMonth = 1
						}
					}
					// Today gets the string resource's label; every other day gets a month, day
					// and weekday label.
					dayOfWeek = if(initDate != dateFormat.format(calendar.time)){
						"$currentMonth" + "月" + "$currentDay" + "日" + " (" + dayOfWeekStrMaker(dayOfWeekInt) + ")"
					} else{
						getString(R.string.today_label2)
					}
					dayLabels.add( i, dayOfWeek)
				}

				//初期日付の計算
				val minDateLongValue = minDate!!.getTime()
				val panpicker = selectedMillisOffset - minDateLongValue
				// For example, a start two days after minDate with dayOffset 1 gives index 3.
				val panpickIndex = panpicker.div(oneDayMillis) + dayOffset

				dialogBinding?.firstButton?.run {
					var monthLabels = dayLabels.toTypedArray()
					dayPicker.apply {
						displayedValues = monthLabels
						minValue = 0
						maxValue = dayLabels.size - 1
						value = panpickIndex.toInt()
						// The day wheel does not wrap, while the hour and minute wheels do.
						wrapSelectorWheel = false
						descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
						setOnValueChangedListener { picker, oldValue, newValue ->
							// keeps the turned wheel within the minimum and maximum
							DateTimePickerValueListener(this@run, this@DateTimePickerDialogFragment, 0).onValueChange(picker, oldValue, newValue)
						}
					}
				}

				//時間選択
				dialogBinding?.firstButton?.run {
					hourPicker.apply {
						minValue = 0
						maxValue = 23
						value = currentHour
						wrapSelectorWheel = true
						descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
						setOnValueChangedListener { picker, oldValue, newValue ->
							DateTimePickerValueListener(this@run, this@DateTimePickerDialogFragment, 1).onValueChange(picker, oldValue, newValue)

						}
					}
				}

				val items = ArrayList<String>()
				// For example, interval 15 gives four labels: "00", "15", "30" and "45".
				val minTimes = 60 / minuteInterval
				var minVision = 0
				for (i in 0 until minTimes) {
					items.add(minVision.toString().padStart(2, '0'))
					minVision += minuteInterval
				}

				//分選択
				dialogBinding?.firstButton?.run {
					minutePicker.apply {
						displayedValues = items.toTypedArray()
						minValue = 0
						maxValue = 60/minuteInterval-1
						value = minuteIndex
						wrapSelectorWheel = true
						descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
						setOnValueChangedListener { picker, oldValue, newValue ->
							DateTimePickerValueListener(this@run, this@DateTimePickerDialogFragment, 2).onValueChange(picker, oldValue, newValue)
						}
					}
				}
			}
		}

		// ローディング画面は閉じる
		setLoading(false)

		return super.onCreateDialog(savedInstanceState).apply {
			requestWindowFeature(Window.FEATURE_NO_TITLE)
			dialogBinding?.root?.let { setContentView(it) }
			window?.apply {
				setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			}
		}
	}

	// Calendar.DAY_OF_WEEK を 7 で割った余りで曜日の短縮名を引く(0 が土曜日)
	private fun dayOfWeekStrMaker(dayOfWeek: Int): String {
		val locale = Locale.JAPAN
		val style = TextStyle.SHORT
		val dayOfWeekNames = arrayOf(
			DayOfWeek.SATURDAY.getDisplayName(style, locale),
			DayOfWeek.SUNDAY.getDisplayName(style, locale),
			DayOfWeek.MONDAY.getDisplayName(style, locale),
			DayOfWeek.TUESDAY.getDisplayName(style, locale),
			DayOfWeek.WEDNESDAY.getDisplayName(style, locale),
			DayOfWeek.THURSDAY.getDisplayName(style, locale),
			DayOfWeek.FRIDAY.getDisplayName(style, locale)
		)
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so, for example, 2
		// (Monday) picks index 2, which is MONDAY.
		return dayOfWeekNames[dayOfWeek % 7]
	}

	companion object {
		/** A format of the pages' dates and times in Japan's time zone, in which the pickers' calendars read them. */
		fun tokyoDateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.JAPAN).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }

		// the key of the cancel's (empty) result, for which no screen listens
		const val FRAGMENT_REQUEST_KEY = "dateTimePicker"
		const val FRAGMENT_RESULT_KEY = "dateTime"

		// クエリパラメータの日時を取得し、形式が不正な場合は既定値を返す
		@JvmStatic
		fun parseDateTimeParameter(uri: Uri, name: String, defaultValue: String): String {
			var result = defaultValue
			try {
				// A missing parameter returns the default without logging.
				val queryParameter = uri.getQueryParameter(name) ?: return defaultValue
				// The parse only validates the parameter; the original string is what gets
				// returned.
				LocalDateTime.parse(queryParameter, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
				result = queryParameter
			} catch (e: Exception) {
				// For a malformed value, the error is logged and the full URL is attached to crash
				// reports.
				Logger.logError()
				FirebaseCrashlytics.getInstance().setCustomKey("url", uri.toString())
				e.printStackTrace()
			}
			return result
		}
	}
}
