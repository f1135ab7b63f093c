/*
 * Recolours the positive and negative buttons of a time picker dialog once the dialog is shown,
 * because an AlertDialog's buttons exist only after showing. A missing button raises
 * IllegalArgumentException instead of being skipped.
 */
package app.settings.ui;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
    public final TimePickerDialog dialog;
    /**
     * A packed colour int applied to the text of both buttons.
     */
    public final int color;

    public DialogButtonColorizer(TimePickerDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The stored dialog is used, and the DialogInterface passed in is ignored.
        AlertDialog pickerDialog = this.dialog;
        int color = this.color;
        Intrinsics.checkNotNullParameter(pickerDialog, "$this_apply");

        Button negativeButton = pickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(color);
        } else {
            throw new IllegalArgumentException("The dialog has no negative button or has not been shown yet.");
        }

        Button positiveButton = pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(color);
        } else {
            throw new IllegalArgumentException("The dialog has no positive button or has not been shown yet.");
        }
    }
}
