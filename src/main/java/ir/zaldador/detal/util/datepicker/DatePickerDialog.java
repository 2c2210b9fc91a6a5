/*
 * Shows three NumberPicker wheels for a Solar Hijri year, month and day, set up by Builder writing
 * fields straight into a new instance. onCreateDialog starts each wheel at today's date from
 * toJalali and keeps the day wheel's maximum in step with monthLength. Confirming or choosing
 * today goes through select, which converts back with toGregorian and gives the listener both
 * forms. The two conversions go through a running day count, and monthLength also uses them to
 * test for a leap year.
 */
package ir.zaldador.detal.util.datepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ir.zaldador.detal.util.datepicker.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Solar Hijri date picker: year (minYear up to the current year), month and day wheels. The picked
 * date goes to the listener with its Gregorian calendar.
 */
public class DatePickerDialog extends DialogFragment {

    private int id;
    private int theme;
    private boolean showToday;
    private boolean closeOnSelect;
    private int minYear;
    private OnDateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // today holds year, month and day in the Solar Hijri calendar; the wheels' start values
        // and the neutral button both use it.
        int[] today = toJalali(Calendar.getInstance());
        // The lower bound is the smaller of minYear and the current year, so a minYear above the
        // current year leaves a wheel with only the current year.
        NumberPicker yearPicker = wheel(Math.min(minYear, today[0]), today[0], today[0]);
        NumberPicker monthPicker = wheel(1, 12, today[1]);
        NumberPicker dayPicker = wheel(1, monthLength(today[0], today[1]), today[2]);
        // The last day follows the chosen year and month.
        NumberPicker.OnValueChangeListener lengthListener = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(monthLength(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(lengthListener);
        monthPicker.setOnValueChangedListener(lengthListener);

        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        layout.addView(dayPicker);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), theme)
                .setView(layout)
                .setPositiveButton("تایید", null);
        // This button is wired through the builder, so AlertDialog closes after it whatever
        // closeOnSelect says.
        if (showToday)
            builder.setNeutralButton("امروز", (d, which) -> select(today[0], today[1], today[2]));
        AlertDialog dialog = builder.create();
        // The positive button gets its real click listener only once the dialog is shown,
        // replacing the builder's null one. A listener given through the builder would make
        // AlertDialog dismiss on every click; this way closeOnSelect alone decides.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            select(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            if (closeOnSelect)
                dismiss();
        }));
        return dialog;
    }

    private void select(int year, int month, int day) {
        int[] g = toGregorian(year, month, day);
        // GregorianCalendar counts months from 0, hence g[1] - 1: a converted month 3 becomes 2,
        // which Calendar reads as March.
        Calendar calendar = new GregorianCalendar(g[0], g[1] - 1, g[2]);
        // Without a listener the picked date is dropped.
        if (listener != null)
            listener.onDateSet(id, calendar, year, month, day);
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(requireActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * 31 days in months 1-6, 30 in 7-11, and 29 or 30 in month 12 (30 only in a leap year).
     */
    static int monthLength(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        // For month 12 it converts day 30 to Gregorian and back. In a leap year the round trip
        // returns the same year, so 30 is returned. Otherwise day 30 does not exist and spills
        // into day 1 of month 1 of year + 1, so back[0] differs and 29 is returned.
        int[] g = toGregorian(year, 12, 30);
        int[] back = toJalali(new GregorianCalendar(g[0], g[1] - 1, g[2]));
        return back[0] == year ? 30 : 29;
    }

    static int[] toJalali(Calendar calendar) {
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        // days is a running day count built from the Gregorian year, its leap days, the monthStart
        // offset of the month and the day. The lines below break it into Solar Hijri cycles,
        // four-year groups of 1461 days, and years.
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // Here days is the 0-based day of the Solar Hijri year, and the first 186 days are six
        // 31-day months. For example, days 185 gives month 6 day 31, and days 186 gives month 7
        // day 1.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }

    static int[] toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        // The month term adds the days before month jm: 31 for each of months 1-6, then 186 plus
        // 30 for each later month, so jm 8 adds 216.
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        // Whole 400-year blocks of 146097 days come off first, then the century and four-year
        // steps, leaving days as the 0-based day within gy.
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365)
                days++;
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        // Peels whole months off gd. With gd 60 in a common year, 31 and then 28 come off, leaving
        // index 2 and day 1, which is returned as month 3 day 1.
        while (gm < 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{gy, gm + 1, gd};
    }

    public static class Builder {
        /**
         * Each Builder wraps one dialog instance, and its setters write into that instance's
         * fields, which are read when onCreateDialog runs.
         */
        private final DatePickerDialog dialog = new DatePickerDialog();

        public Builder setId(int id) {
            dialog.id = id;
            return this;
        }

        public Builder setTheme(int theme) {
            dialog.theme = theme;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // This is DialogFragment's own setting, not a field of this class.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setShowToday(boolean showToday) {
            dialog.showToday = showToday;
            return this;
        }

        public Builder setCloseOnSelect(boolean closeOnSelect) {
            dialog.closeOnSelect = closeOnSelect;
            return this;
        }

        public Builder setMinYear(int minYear) {
            dialog.minYear = minYear;
            return this;
        }

        public Builder setListener(OnDateSetListener listener) {
            dialog.listener = listener;
            return this;
        }

        public void show(FragmentManager manager, String tag) {
            dialog.show(manager, tag);
        }
    }
}
