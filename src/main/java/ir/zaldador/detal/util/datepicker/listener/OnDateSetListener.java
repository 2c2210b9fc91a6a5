package ir.zaldador.detal.util.datepicker.listener;

import java.util.Calendar;

/**
 * Receives the date picked in DatePickerDialog: the Solar Hijri year, month (1-12) and day, and
 * the same day as a Gregorian calendar.
 */
public interface OnDateSetListener {
    void onDateSet(int id, Calendar calendar, int year, int monthOfYear, int dayOfMonth);
}
