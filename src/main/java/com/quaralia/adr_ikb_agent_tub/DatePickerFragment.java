package com.quaralia.adr_ikb_agent_tub;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Writes the chosen date into R.id.txtbirthdate looked up on the hosting activity, so any activity
 * showing this dialog must contain that view.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        //Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    /**
     * This callback method executes when the date is set by the user.
     * @param view The picker associated with the dialog
     * @param year The year selected
     * @param month The month selected
     * @param dayOfMonth The day of the month selected
     */

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        //Check that the date was set/shown and that its not being unset/hidden
        if(view.isShown()) {
            //Retrieve the EditText in which the selected date is shown
            EditText editText = (EditText) getActivity().findViewById(R.id.txtbirthdate);
            // Calendar months are zero-based, hence the +1. Parts are not zero-padded, e.g. day 5
            // with month index 2 gives "5/3/" followed by the year.
            editText.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        }


    }
}
