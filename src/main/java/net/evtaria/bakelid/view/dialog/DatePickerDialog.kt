/*
 * Bottom sheet that lets the user pick a date on a Persian calendar picker and returns it in both
 * calendars. On creation, the picker is set to today, converted from the Gregorian date. On
 * confirm, both the picked date and the matching Gregorian date go to the listener as
 * hyphen-joined strings, and the sheet closes.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.DatePickerBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import app.dialog.StringPairConsumer
import app.ui.listing.DateConverter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class DatePickerDialog(
    val listener: StringPairConsumer
) : Hilt_DatePickerDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(StringPairConsumer { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: DatePickerBinding

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }
        }
        binding = DatePickerBinding.inflate(inflater)

        styleButton()
        setCurrentDate()

        binding.btnConfirm.setOnClickListener(this::onConfirm)

        return binding.root
    }

    fun setCurrentDate() {
        try {
            // Today is formatted with a fixed US locale and parsed back through BrowserHelper. A
            // null result makes the !! throw, which the catch below absorbs, leaving the picker at
            // its own default date.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val today = dateFormat.format(Date())
            val date = BrowserHelper.parseDate(today)!!
            // Calendar.MONTH is zero-based and is passed on as such. The month of the converted
            // result then gets 1 added before it reaches the picker.
            val dateNum = DateConverter.toPersian(
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
            )
            dateNum[1] += 1
            binding.datePicker.setDate(dateNum[0], dateNum[1], dateNum[2])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun styleButton() {
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.btnConfirm,
        )
    }

    private fun onConfirm(view: View) {
        // Parts are joined as the picker returns them, so year 1402, month 7 and day 5 become
        // 1402-7-5.
        val pickedDate = "${binding.datePicker.selectedYear}-${binding.datePicker.selectedMonth}-${binding.datePicker.selectedDay}"
        val gregorianDate =
            "${binding.datePicker.selectedGregorianYear}-${binding.datePicker.selectedGregorianMonth}-${binding.datePicker.selectedGregorianDay}"

        // The listener gets the picked date first and the Gregorian one second, before the sheet
        // is dismissed.
        listener.onStringPair(pickedDate, gregorianDate)
        dialog?.dismiss()
    }

}
