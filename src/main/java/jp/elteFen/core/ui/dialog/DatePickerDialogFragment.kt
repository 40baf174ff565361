/*
 * Builds an AlertDialog around a DatePicker that is set up from the arguments newInstance writes,
 * and reports OK to the parent fragment. Keeping the values in the argument Bundle lets a
 * recreated dialog rebuild the same range and starting date. The listener is looked up only when
 * OK is tapped.
 */
package jp.elteFen.core.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.elteFen.core.databinding.FragmentDatepickerBinding

/**
 * A date picker in a dialog, limited to min..max (epoch milliseconds). OK hands the chosen date
 * (month from 0, as DatePicker gives it) to the parent fragment's [DatePickerListener].
 */
class DatePickerDialogFragment : DialogFragment() {

    interface DatePickerListener {
        fun onDatePickerDialogPositiveClicked(year: Int, month: Int, dayOfMonth: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FragmentDatepickerBinding.inflate(layoutInflater)
        // requireArguments throws if the fragment was created without newInstance.
        val args = requireArguments()
        binding.datePicker.apply {
            minDate = args.getLong(KEY_MIN)
            maxDate = args.getLong(KEY_MAX)
            // The month counts from 0 here, like the month that OK reports, so a reported date can
            // be passed back to newInstance unchanged.
            updateDate(args.getInt(KEY_YEAR), args.getInt(KEY_MONTH), args.getInt(KEY_DAY_OF_MONTH))
        }
        // The OK handler reads year, month and dayOfMonth from the picker at tap time, after the
        // user's changes. The cast with as? means a parent that is not a DatePickerListener, or no
        // parent, gets no call. Cancel passes null and just dismisses.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                binding.datePicker.run {
                    (parentFragment as? DatePickerListener)?.onDatePickerDialogPositiveClicked(year, month, dayOfMonth)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_YEAR = "year"
        private const val KEY_MONTH = "month"
        private const val KEY_DAY_OF_MONTH = "dayOfMonth"
        private const val KEY_MIN = "min"
        private const val KEY_MAX = "max"

        /**
         * min and max are epoch milliseconds; month 0 is the first month.
         */
        fun newInstance(year: Int, month: Int, dayOfMonth: Int, min: Long, max: Long) =
            DatePickerDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_YEAR, year)
                    putInt(KEY_MONTH, month)
                    putInt(KEY_DAY_OF_MONTH, dayOfMonth)
                    putLong(KEY_MIN, min)
                    putLong(KEY_MAX, max)
                }
            }
    }
}
