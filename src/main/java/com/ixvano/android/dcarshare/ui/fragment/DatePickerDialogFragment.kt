/*
 * Shows a full-width dialog with era, year-in-era, month and day wheels, set up from the
 * minimumDate, maximumDate and date query parameters of the navigation URI. onCreateDialog loads
 * the eras from preferences into the paired eraNames and eraYears lists. It finds the eras of the
 * minimum and maximum dates and converts the starting date into an era index and a year within
 * that era before filling each wheel. updateDayPicker rebuilds the day wheel whenever the era,
 * year or month changes. OK turns the wheels back into a yyyy-MM-dd string and hands off to
 * ShowDatePickerLambda, while Cancel posts a null result and pops the back stack.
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
import app.ui.handlers.DatePickerRangeListener
import app.ui.handlers.DatePickerValueListener
import app.ui.handlers.ShowDatePickerLambda
import common.DatePickerDialogFragmentArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.QuanoRexPartsBaseBinding
import app.core.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.skb.AppPreferences
import util.setOnSingleClickListener
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class DatePickerDialogFragment: BackPressFragment() {
	/**
	 * This is the era wheel's value, which is an offset from startEraIndex rather than a direct
	 * index into eraNames.
	 */
	@JvmField var selectedEraIndex: Int = 0
	/**
	 * This is the index in eraYears of the last era whose year is strictly below the minimum
	 * date's year, or 0 when none is.
	 */
	@JvmField var startEraIndex = 0
	/**
	 * This is the index of the last era whose year is at or below the maximum date's year.
	 */
	private var endEraIndex = 0
	/**
	 * These are the calendar fields of the minimum and maximum dates, with months 1-based; they
	 * stay 0 if parsing fails.
	 */
	@JvmField var minYear: Int = 0
	@JvmField var minMonth: Int = 0
	@JvmField var minDay: Int = 0
	@JvmField var maxYear: Int = 0
	@JvmField var maxMonth: Int = 0
	@JvmField var maxDay: Int = 0
	// the era years of the maximum and the minimum, as the range listeners last reckoned them
	@JvmField var spareJ: Int = 0
	@JvmField var spareK: Int = 0
	private var selectedYearInEra: Int = 0
	private var selectedMonth: Int = 0
	/**
	 * currentMonth and currentDay hold the starting date, and currentDay is restored whenever
	 * updateDayPicker runs with userAction true.
	 */
	private var currentMonth: Int = 0
	private var currentDay: Int = 0
	/**
	 * This is an absolute index into eraYears, unlike the era wheel's relative value.
	 */
	private var currentEraIndex: Int = 0
	private var currentYearInEra: Int = 0
	/**
	 * The binding is null until onCreateDialog inflates it, and every wheel access goes through
	 * it.
	 */
	private var dialogBinding: QuanoRexPartsBaseBinding? = null

	private val args: DatePickerDialogFragmentArgs by navArgs()
	private val preferences: AppPreferences by inject()
	// the web screen's view model, the activity's (ShowDatePickerLambda hands it the picked date)
	@JvmField internal val eraPreferenceLazy: Lazy<UrlRouterViewModel> = activityViewModel()
	/**
	 * eraNames and eraYears are filled in step, so the same index names an era and its year; the
	 * years are kept as strings and parsed with toInt at each use.
	 */
	@JvmField
	val eraNames = ArrayList<String>()
	@JvmField
	val eraYears = ArrayList<String>()

	override fun getTheme(): Int  =
		R.style.Theme_DQuanoRex_FullDialogWhite

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// The same URI supplies the date bounds and the starting date, and it is passed to
		// ShowDatePickerLambda when OK is pressed.
		val uri: Uri = args.uri.toUri()
		dialogBinding = QuanoRexPartsBaseBinding.inflate(layoutInflater).apply {
			secondPart.apply {
				quanorexCancelLinkTextView.apply {
					text = getString(R.string.cancel_button_label)
					setOnSingleClickListener {
						setFragmentResult(FRAGMENT_REQUEST_KEY, Bundle().apply { putString(FRAGMENT_RESULT_KEY, null) })
						findNavController().popBackStack()
					}
				}
				quanorexFloatingOkTextView.apply {
					text = getString(R.string.ok_button_label)
					setOnSingleClickListener {
						var dateString = ""
						dialogBinding?.firstPart?.run {
							// The era wheel's value is relative, so startEraIndex is added back
							// before eraYears is indexed.
							selectedEraIndex = eraPickerNumberPicker.value
							selectedYearInEra = yearPickerNumberPicker.value
							selectedMonth = monthPickerNumberPicker.value
							val selectedDay = dayPickerNumberPicker.value
							// For example, an era year of "2000" and year-in-era 3 give 2000 + 3 -
							// 1 = 2002.
							val yearAD = (eraYears[selectedEraIndex + startEraIndex]).toInt() + selectedYearInEra - 1
							// For example, 2002, month 4 and day 7 produce "2002-04-07".
							dateString = "$yearAD-" + "%02d-".format(selectedMonth) + "%02d".format(selectedDay)
						}
						setFragmentResult(FRAGMENT_REQUEST_KEY, Bundle().apply {
							putString(FRAGMENT_RESULT_KEY, dateString)
						})
						// No screen listens for that result: the page that asked gets the picked date
						// as its notifyInputDate, and the picker closes.
						ShowDatePickerLambda(uri, dialogBinding!!, this@DatePickerDialogFragment)()
					}
				}
			}
		}

		// Each default applies both when the parameter is absent and when it fails to parse as
		// yyyy-MM-dd.
		val minimumDate = parseDateParameter(uri, "minimumDate", "1868-01-01")
		val maximumDate = parseDateParameter(uri, "maximumDate", "2117-12-31")
		// LocalDate.now() uses the device's default zone, while the dates below are read in
		// Asia/Tokyo.
		val currentDateStr = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
		var selectedDate = parseDateParameter(uri, "date", currentDateStr)

		// 最大日の日付オブジェクト
		val maxDateTime = LocalDate.parse(maximumDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
		// 選択日が最大日を超えているかチェックし、超えている場合は最大日に変更
		val selectedDateTime = LocalDate.parse(selectedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
		// Only a date later than the maximum is pulled back; a date before the minimum is left
		// unchanged here.
		if (selectedDateTime.isAfter(maxDateTime)) {
			selectedDate = maximumDate
		}

		//eraNames、eraYearsの取得
		val eraLength = preferences.eraLength
		if(eraLength > 0){
			// The era searches below stop at the first era that starts later, so they rely on the
			// eras being stored in ascending year order.
			for(index:Int in 0..eraLength - 1){
				// An era is taken only with both its name and its year, so eraNames and eraYears
				// stay in step.
				val eraName = preferences.getEraName(index)
				val eraYear = preferences.getEraYear(index)
				if (eraName != null && eraYear != null) {
					eraNames.add(eraName)
					eraYears.add(eraYear)
				}
			}
		}

		// This first pass fills only the min/max fields; a parse failure is logged and leaves
		// those fields at 0.
		val formats = DateTimePickerDialogFragment.tokyoDateFormat("yyyy-MM-dd")
		try {
			val minDate = formats.parse(minimumDate)
			val maxDate = formats.parse(maximumDate)
			// The Calendar uses the same zone as the format, so the fields read back match the
			// parsed text.
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
			//最小日の年月日
			calendar.time = minDate!!
			minYear  = calendar.get(Calendar.YEAR)
			// Calendar.MONTH is 0-based, so 1 is added to get a month from 1 to 12.
			minMonth = calendar.get(Calendar.MONTH) + 1
			minDay   = calendar.get(Calendar.DAY_OF_MONTH)
			//最大日の年月日
			calendar.time = maxDate!!
			maxYear  = calendar.get(Calendar.YEAR)
			maxMonth = calendar.get(Calendar.MONTH) + 1
			maxDay   = calendar.get(Calendar.DAY_OF_MONTH)
		} catch (e: Exception) {
			Logger.logException()
		}

		val formatted = DateTimePickerDialogFragment.tokyoDateFormat("yyyy-MM-dd")
		try {
			val minDate = formatted.parse(minimumDate)
			val maxDate = formatted.parse(maximumDate)
			val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
			//最小日と最大日の和暦
			var startYear = 0
			var endYear = 0
			//最小日
			calendar.time = minDate!!
			startYear = calendar.get(Calendar.YEAR)
			//最大日
			calendar.time = maxDate!!
			endYear  = calendar.get(Calendar.YEAR)

			//開始日の和暦年(元号インデックス)を取得
			for (i in eraYears.indices) {
				if (startYear > eraYears[i].toInt()) {
					startEraIndex = i
				} else {
					break
				}
			}

			//終了日の和暦年(元号インデックス)を取得
			for (i in eraYears.indices) {
				// This test uses >=, so with the same list a maximum in 2000 gives index 2, which
				// includes the era starting that year.
				if (endYear >= eraYears[i].toInt()) {
					endEraIndex = i
				} else {
					break
				}
			}
		} catch (e: Exception) {
			Logger.logException()
		}

		val format = DateTimePickerDialogFragment.tokyoDateFormat("yyyy-MM-dd")
		try {
			// parseDateParameter returns a non-empty string here, so the else branch, which falls
			// back to now, is not normally reached.
			val selectedCalendar = if (selectedDate.isNotEmpty()) {
				val date = format.parse(selectedDate)
				Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).apply {
					time = date!!
				}
			} else {
				Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
			}
			var defaultEraindex = 0
			var selectedYear = selectedCalendar.get(Calendar.YEAR)
			try {
				for (i in eraYears.indices) {
					// The starting date's era uses the same strict rule as startEraIndex, so a
					// year equal to an era's first year counts in the previous era.
					if (selectedYear > eraYears[i].toInt()) {
						defaultEraindex = i
					} else {
						break
					}
				}
			} catch (e: Exception) {
				Logger.logException()
			}
			currentEraIndex = defaultEraindex
			// For example, a selection in 2002 with era year 2000 gives 2002 - 2000 + 1 = 3.
			currentYearInEra = selectedYear - eraYears[defaultEraindex].toInt() + 1
			currentMonth = selectedCalendar.get(Calendar.MONTH) + 1
			currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH)
		}catch (e: Exception) {
			Logger.logException()
		}

		// Only eras from startEraIndex to endEraIndex are labelled, so wheel value 0 stands for
		// eraNames[startEraIndex].
		val eraLabels = Array(endEraIndex - startEraIndex + 1){""}
		var labelIndex = 0
		for(i in startEraIndex..endEraIndex){
			eraLabels[labelIndex] = "${(eraNames[i])}"
			labelIndex++
		}
		dialogBinding?.firstPart?.run {
			eraPickerNumberPicker.apply {
				minValue = 0// 0 から始まる
				maxValue = endEraIndex - startEraIndex
				displayedValues = eraLabels
				// The absolute era index is converted into the wheel's relative value.
				value = currentEraIndex - startEraIndex
				wrapSelectorWheel = true
				descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS // フォーカスを消す
				setOnValueChangedListener { picker, oldValue, newValue ->
					// 月日のピッカーの表示を更新する
					monthPickerNumberPicker.let{
						// Passing true here rebuilds the day wheel and resets it to currentDay.
						updateDayPicker(it.value, true) }
					// keeps the turned wheel within the minimum and maximum
					DatePickerValueListener(this@DatePickerDialogFragment, this@run, this).onValueChange(picker, oldValue, newValue)
				}
			}
		}

		dialogBinding?.firstPart?.run {
			// The year wheel always offers years 1 to 99, whatever the era's length.
			var yearLabels:Array<String?> = arrayOfNulls(99)
			for(i:Int in 0..98){
				yearLabels[i] = "${i+1}年"
			}
			yearPickerNumberPicker.apply {
				minValue = 1
				maxValue = 99
				displayedValues = yearLabels
				value = currentYearInEra
				descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS // フォーカスを消す
				setOnValueChangedListener{ picker, oldValue, newValue ->
					// 月日のピッカーの表示を更新する
					monthPickerNumberPicker.let{
						updateDayPicker(it.value, true) }
					// The last argument distinguishes the wheels: 0 here, 1 on the month wheel.
					DatePickerRangeListener(this@DatePickerDialogFragment, this@run, 0).onValueChange(picker, oldValue, newValue)
				}
			}
		}

		dialogBinding?.firstPart?.run{
			var monthLabels:Array<String?> = arrayOfNulls(12)
			monthPickerNumberPicker.apply{
				minValue = 1
				maxValue = 12
				for(i:Int in 0..11){
					monthLabels[i] =  "${i+1}月"
				}
				displayedValues = monthLabels
				value = currentMonth
				descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS // フォーカスを消す
				setOnValueChangedListener { picker, oldValue, newValue ->
					updateDayPicker(picker.value, false)
					DatePickerRangeListener(this@DatePickerDialogFragment, this@run, 1).onValueChange(picker, oldValue, newValue)
				}
			}
		}

		dialogBinding?.firstPart?.run{
			// This is the first build of the day wheel, and it sets the day wheel to the starting
			// day.
			updateDayPicker(monthPickerNumberPicker.value, true)
		}
		setLoading(false)

		// FEATURE_NO_TITLE must be requested before setContentView on the dialog returned by
		// super.
		return super.onCreateDialog(savedInstanceState).apply {
				requestWindowFeature(Window.FEATURE_NO_TITLE)
				dialogBinding?.root?.let { setContentView(it) }
				window?.apply {
					setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				}
			}
	}

	// 西暦年を、元号インデックスの元号における年に変換する
	fun toEraYear(year: Int, eraIndex: Int): Int = year - (eraYears[eraIndex+startEraIndex]).toInt() + 1

	/**
	 * The day count depends on the era, year and month, so this method reads the era and year
	 * wheels, converts them to a year AD, and rebuilds the day wheel's range and labels.
	 */
	fun updateDayPicker(month: Int, userAction: Boolean){
		dialogBinding?.run {
			firstPart?.run {
				// 和暦選択に応じた選択可能な日数を設定する
				selectedEraIndex = eraPickerNumberPicker.value
				val yearInEra = yearPickerNumberPicker.value
				val yearAD = (eraYears[selectedEraIndex + startEraIndex]).toInt() + yearInEra - 1
				val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
				// Setting day 1 keeps the old day from rolling the date into the next month before
				// the maximum is read.
				cal.set(yearAD, month - 1, 1)
				// For example, February 2024 gives 29.
				val daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH) // その月の日数を取得
				val dayStrings = Array(daysInMonth){ "${(it+1)}日" }
				// The labels are cleared before the range changes and set again after, so the
				// wheel never holds a label array of the wrong length for its range.
				dayPickerNumberPicker.displayedValues = null
				dayPickerNumberPicker.minValue = 1
				dayPickerNumberPicker.maxValue = daysInMonth
				dayPickerNumberPicker.displayedValues = dayStrings
				// When userAction is false, the wheel keeps its value, lowered to the new maximum
				// if the value lies above it.
				if (userAction) {
					dayPickerNumberPicker.value = currentDay
				}
				dayPickerNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
				// The listener is set again on each rebuild, and it rebuilds with false so a
				// turned day is not reset to currentDay.
				dayPickerNumberPicker.setOnValueChangedListener { picker, oldValue, newValue ->
					updateDayPicker(monthPickerNumberPicker.value, false)
					// This uses a two-argument constructor, unlike the three-argument one on the
					// year and month wheels.
					DatePickerRangeListener(this, this@DatePickerDialogFragment).onValueChange(picker, oldValue, newValue)
				}
			}
		}
	}

	companion object {
		// the keys of the picker's results, for which no screen listens
		const val FRAGMENT_REQUEST_KEY = "datePicker"
		const val FRAGMENT_RESULT_KEY = "date"

		// クエリパラメータの日付を取得し、形式が不正な場合は既定値を返す
		@JvmStatic
		fun parseDateParameter(uri: Uri, name: String, defaultValue: String): String {
			var result = defaultValue
			try {
				// A missing parameter returns the default without logging.
				val queryParameter = uri.getQueryParameter(name) ?: return defaultValue
				// The parse only validates the parameter; the original string is what gets
				// returned.
				LocalDate.parse(queryParameter, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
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
