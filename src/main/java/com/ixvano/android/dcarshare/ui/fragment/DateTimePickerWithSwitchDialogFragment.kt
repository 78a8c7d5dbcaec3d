/*
 * Shows a full-width dialog with day, hour and minute wheels that edits one of two date-times, a
 * start and a return, each kept within its own minimum and maximum. Both sides share the same
 * three pickers. setupPickersFor loads one side's range and value onto the wheels and caches its
 * bounds in fields. updatePickedDateTime reads the wheels back into that side's field, so its
 * result is only right for the side last set up. When the switch is checked, adjustPickers keeps
 * the picked time at least 30 minutes after the start. On OK the shown side is saved first; then,
 * if the switch is on, the other side is loaded and saved too.
 */
package com.ixvano.android.dcarshare.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.NumberPicker
import androidx.navigation.fragment.navArgs
import com.ixvano.android.dcarshare.R
import app.databinding.SwitchPickerBinding
import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import app.skb.AppPreferences
import app.skb.DetailSearchViewModel
import timber.log.Timber
import app.ui.handlers.BackPressFragment
import app.ui.handlers.DateTimePickerLambda
import app.ui.handlers.DateTimePickerWithSwitchListener
import ui.DateTimePickerWithSwitchDialogFragmentArgs
import util.setOnSingleClickListener
import java.util.Locale
import kotlin.math.absoluteValue

class DateTimePickerWithSwitchDialogFragment : BackPressFragment() {

    private val args: DateTimePickerWithSwitchDialogFragmentArgs by navArgs()

    /**
     * Both injected values are resolved from Koin on first access, not when the fragment is built.
     */
    private val reservationRepository: DetailSearchViewModel by inject()

    private val settingRepository: AppPreferences by inject()

    /**
     * Each lazy runs its DateTimePickerLambda only on the first read of value and keeps that
     * result.
     */
    @JvmField
    val lazyPrimary = lazy(DateTimePickerLambda(this, 2))

    @JvmField
    val lazySecondary = lazy(DateTimePickerLambda(this, 3))

    // 日付ピッカーのラベル
    @JvmField
    var dayLabels: List<String> = emptyList()

    /**
     * Assigned first in onCreateDialog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwitchPickerBinding
    /**
     * These hold the saved start and return values. They are seeded from the arguments and
     * replaced by updatePickedDateTime with the rounded value read from the wheels.
     */
    lateinit var startLocalDateTime: LocalDateTime
    lateinit var endLocalDateTime: LocalDateTime

    /**
     * Minutes between minute-wheel entries. Every minute index is multiplied by it, so it must be
     * set before any picker setup.
     */
    @JvmField var minuteInterval: Int = 0
    /**
     * These hold the bounds of the range last loaded by setupPickers, so they change whenever the
     * other side is set up.
     */
    @JvmField var maxHour: Int = 0
    @JvmField var maxMinute: Int = 0
    @JvmField var minHour: Int = 0
    @JvmField var minMinute: Int = 0
    /**
     * Day index 0 on the wheel is this date, so getPickedDateTime and adjustPickers both count
     * days from it.
     */
    private lateinit var maxDate: LocalDate
    private lateinit var minDate: LocalDate

    override fun getTheme(): Int = R.style.Dialog_FullWidth

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = SwitchPickerBinding.inflate(layoutInflater).apply {
            // Only checking runs the adjustment; unchecking leaves the wheels as they are.
            switchView.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    adjustPickers()
                }
            }

            // 設定ボタンにクリック処理を追加
            with(bottomButtons) {
                quanorexCancelLinkTextView.setOnSingleClickListener {
                    dismissAllowingStateLoss()
                }
                // The side on screen is saved before setupPickersFor swaps the wheels, because
                // after the swap they hold the other side's values.
                quanorexFloatingOkTextView.setOnSingleClickListener {
                    when (args.state.displayStart) {
                        true -> {
                            updatePickedDateTime(isStart = true)
                            if (switchView.isChecked) {
                                // Loads the return range and value, so the next call stores the
                                // return time rounded to the interval.
                                setupPickersFor(false)
                                updatePickedDateTime(isStart = false)
                            }
                        }

                        false -> {
                            updatePickedDateTime(isStart = false)
                            if (switchView.isChecked) {
                                setupPickersFor(true)
                                updatePickedDateTime(isStart = true)
                            }
                        }
                    }
                    // Invoked only after the fields above have been written.
                    DateTimePickerLambda(this@DateTimePickerWithSwitchDialogFragment, 1).invoke()
                }
            }
        }
        Timber.d("onCreateDialog")

        // These must be set before the setup calls below, which read them as the initial wheel
        // values.
        startLocalDateTime = args.state.startDateTime
        endLocalDateTime = args.state.returnDateTime
        minuteInterval = args.state.minuteInterval.toInt()
        // 60分を割り切れない間隔は1分刻みにする
        if (60 % minuteInterval != 0) {
            minuteInterval = 1
        }

        // The return side is set up first and the start side last. This leaves the pickers,
        // minDate and the other bounds on the start range until the return side is shown below.
        // Each update call reads the side just
        // configured, so its stored value is replaced by the rounded one.
        setupPickersFor(false)
        updatePickedDateTime(isStart = false)
        setupPickersFor(true)
        updatePickedDateTime(isStart = true)
        // When the return side is shown, its range is set up again first. Checking the switch
        // fires its listener, which runs adjustPickers against the return values now on the pickers.
        if (!args.state.displayStart) {
            setupPickersFor(false)
            // binding is already assigned here, so the listener fired by this line can read the
            // wheels.
            binding.switchView.isChecked = true
        }
        // 背景タップ不可
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            // This must run before setContentView, because the platform rejects window feature
            // requests once content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            (window ?: return@apply).setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    // 選択日時が開始日時の30分後より前なら30分後に合わせる
    fun adjustPickers() {
        if (!binding.switchView.isChecked) return
        // Example: a start of 10:00 gives 10:30. A picked 10:15 is moved to 10:30, while 11:00 is
        // left alone. Only the wheels move; endLocalDateTime keeps its value until
        // updatePickedDateTime runs.
        val start = startLocalDateTime.plusMinutes(30)
        getPickedDateTime().let {
            if (it.isBefore(start)) {
                val pickers = binding.dateTimePicker
                // The index counts days from minDate of the range now loaded, so this must run
                // while the return range is on the wheels.
                pickers.dayPicker.value = (
                    ChronoUnit.DAYS.between(minDate, start.toLocalDate()))
                    .absoluteValue.toInt()
                pickers.hourPicker.value = start.hour
                // Integer division: with an interval of 15, minute 30 gives index 2.
                pickers.minutePicker.value = start.minute.div(minuteInterval)
            }
        }
    }

    private fun setupPickers(
        min: LocalDateTime,
        max: LocalDateTime,
        dateTime: LocalDateTime
    ) {
        // 分を間隔に合わせて切り上げる
        val localDateTime = when (dateTime.minute.rem(minuteInterval)) {
            0 -> dateTime
            else -> dateTime.plusMinutes(
                minuteInterval -
                    dateTime.minute.rem(minuteInterval).toLong()
            )
        }
        // The bounds are cached before the labels are built, because the day list and the day
        // index are derived from minDate and maxDate.
        maxDate = max.toLocalDate()
        maxHour = max.hour
        maxMinute = max.minute
        minDate = min.toLocalDate()
        minHour = min.hour
        minMinute = min.minute
        val localDate = localDateTime.toLocalDate()

        // 日付ピッカーの設定
        val labels = ArrayList<String>()
        val now = LocalDate.now()
        // Both ends count, so a range from the 1st to the 3rd of a month gives three entries.
        val size = ChronoUnit.DAYS.between(minDate, maxDate).absoluteValue + 1
        for (index in 0L until size) {
            val day = minDate.plusDays(index)
            val label = when {
                // Today is compared with the device's current date once per setup, so the labels
                // keep that wording until the next setup.
                day.isEqual(now) -> getString(R.string.datetime_picker_today)
                else -> {
                    // Weekday names are short Japanese forms whatever the device locale, giving
                    // labels such as 3月5日 (水).
                    val dayOfWeek = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.JAPAN)
                    "${day.monthValue}月${day.dayOfMonth}日 ($dayOfWeek)"
                }
            }
            labels.add(index.toInt(), label)
        }
        dayLabels = labels

        with(binding.dateTimePicker.dayPicker) {
            // labels and dayLabels are the same list here, so maxValue is the last index of these
            // labels.
            displayedValues = labels.toTypedArray()
            minValue = 0
            maxValue = dayLabels.size - 1
            // Position of the rounded date counted from minDate. Example: minDate on the 1st and
            // the date on the 3rd gives 2.
            value = (ChronoUnit.DAYS.between(minDate, localDate))
                .absoluteValue.toInt()

            // Without wrapping, scrolling past the last day does not jump back to the first.
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // A turned wheel stays within the range on its first and last day, and sets the side the
            // switch shows.
            setOnValueChangedListener(DateTimePickerWithSwitchListener(this@DateTimePickerWithSwitchDialogFragment, 1))
        }

        // 時のピッカーの設定
        val hour = localDateTime.hour

        val hourList = mutableListOf<String>()
        for (i in 0..23) {
            hourList.add(i.toString())
        }

        with(binding.dateTimePicker.hourPicker) {
            displayedValues = hourList.toTypedArray()
            minValue = 0
            maxValue = hourList.size - 1
            value = hour

            // Hours wrap, so 23 scrolls on to 0; the minute wheel below wraps the same way.
            wrapSelectorWheel = true
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener(DateTimePickerWithSwitchListener(this@DateTimePickerWithSwitchDialogFragment, 2))
        }

        // 分のピッカーの設定
        val minute = localDateTime.minute

        val minutesList = mutableListOf<String>()
        // Example: an interval of 15 gives 4 entries (00, 15, 30, 45); an interval of 1 gives 60.
        val count = 60 / minuteInterval
        var minuteValue = 0
        for (i in 0 until count) {
            minutesList.add(minuteValue.toString().padStart(2, '0'))
            minuteValue += minuteInterval
        }

        with(binding.dateTimePicker.minutePicker) {
            displayedValues = minutesList.toTypedArray()
            minValue = 0
            maxValue = minutesList.size - 1
            // Index of the rounded minute. It is exact because rounding made the minute a multiple
            // of the interval.
            value = minute.div(minuteInterval)

            wrapSelectorWheel = true
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener(DateTimePickerWithSwitchListener(this@DateTimePickerWithSwitchDialogFragment, 0))
        }
    }

    /**
     * Chooses which range and saved value to load; the wheels and cached bounds then belong to
     * that side until the next call.
     */
    private fun setupPickersFor(isStart: Boolean) {
        Timber.d("setupPickersFor")
        if (isStart) {
            setupPickers(
                args.state.startMinimumDateTime,
                args.state.startMaximumDateTime,
                startLocalDateTime
            )
        } else {
            setupPickers(
                args.state.returnMinimumDateTime,
                args.state.returnMaximumDateTime,
                endLocalDateTime
            )
        }
    }

    private fun getPickedDateTime(): LocalDateTime {
        val pickers = binding.dateTimePicker
        // Example: minDate on the 1st, day index 2, hour 9 and minute index 3 with an interval of
        // 15 give 09:45 on the 3rd.
        val date = minDate.plusDays(pickers.dayPicker.value.toLong())
        val pickedDateTime = date.atTime(pickers.hourPicker.value, pickers.minutePicker.value * minuteInterval)
        return pickedDateTime
    }

    /**
     * Stores the wheels into the chosen field. The caller must have loaded that side's range
     * first, or the date is counted from the wrong minDate.
     */
    fun updatePickedDateTime(isStart: Boolean) {
        if (isStart) {
            startLocalDateTime = getPickedDateTime()
        } else {
            endLocalDateTime = getPickedDateTime()
        }
    }
}
