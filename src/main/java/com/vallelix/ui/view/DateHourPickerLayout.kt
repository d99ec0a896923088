/*
 * Compound view for choosing an optional date and time. Tapping the prompt or the date label opens
 * a date dialog, tapping the time label opens a time dialog, and the clear control resets the
 * choice to null. Every change goes through setChosenDateTime, which updates the labels and then
 * stores the value, so what is shown matches chosenDateTime. Callers read chosenDateTime and can
 * set a value through updateTime. A newly picked date keeps the previously chosen time, or 18:00
 * if there is none.
 */
package com.vallelix.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import com.vallelix.extensions.DATE_FORMATTER_MONTH_DAY_YEAR
import com.vallelix.extensions.format
import com.vallelix.extensions.setVisible
import kotlinx.android.synthetic.main.layout_date_hour_picker.view.*
import nl.vallelix.mymolex.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class DateHourPickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_date_hour_picker, this)
        orientation = VERTICAL
        dateHourPickerTextView.setOnClickListener { showDatePicker() }
        dateHourPickerChoosenDate.setOnClickListener { showDatePicker() }
        dateHourPickerChoosenTime.setOnClickListener { showTimePicker() }
        dateHourPickerClearTimeAndDate.setOnClickListener { setChosenDateTime(null) }
    }

    /**
     * Declared after init but read only inside click handlers, which run after construction has
     * finished.
     */
    private val defaultTime = LocalTime.of(18, 0)
    private var _chosenDateTime: LocalDateTime? = null
    private fun setChosenDateTime(newDateTime: LocalDateTime?) {
        showDateTime(newDateTime)
        this._chosenDateTime = newDateTime
    }

    val chosenDateTime get() = _chosenDateTime

    fun updateTime(newDateTime: LocalDateTime?) = setChosenDateTime(newDateTime)

    private fun showTimePicker() {
        // The dialog always opens at defaultTime, not at the time already chosen.
        TimePickerDialog(
            context,
            R.style.DatePickerTheme,
            { _, hourOfDay, minute ->
                setChosenDateTime(LocalDateTime.of(_chosenDateTime?.toLocalDate(), LocalTime.of(hourOfDay, minute)))
            },
            defaultTime.hour, defaultTime.minute,
            DateFormat.is24HourFormat(context)
        ).show()
    }

    private fun showDatePicker() {
        val now = LocalDate.now()
        // DatePicker months are zero-based, so the callback adds 1 and the seed subtracts 1. For
        // example, June arrives as 5 and becomes LocalDate month 6.
        DatePickerDialog(
            context,
            R.style.DatePickerTheme,
            { _, year, month, day ->
                setChosenDateTime(
                    LocalDateTime.of(
                        LocalDate.of(
                            year,
                            month + 1,
                            day
                        ), _chosenDateTime?.toLocalTime() ?: defaultTime
                    )
                )
            },
            now.year, now.monthValue - 1, now.dayOfMonth
        ).apply {
            // Using the current instant as the minimum date stops days before today from being
            // selected.
            datePicker.minDate = Instant.now().toEpochMilli()
        }.show()
    }

    private fun showDateTime(newDate: LocalDateTime?) {
        // With null, the prompt is shown and the date/time row is hidden.
        if (newDate == null) {
            dateHourPickerTextView.setVisible(true)
            dateHourPickerChooseDateTimeContainer.setVisible(false)
        } else {
            dateHourPickerTextView.setVisible(false)
            dateHourPickerChoosenDate.text = newDate.format(DATE_FORMATTER_MONTH_DAY_YEAR)
            // The device's 24-hour setting is passed to the format extension.
            dateHourPickerChoosenTime.text = newDate.toLocalTime().format(DateFormat.is24HourFormat(context))
            dateHourPickerChooseDateTimeContainer.setVisible(true)
        }
    }
}
