/*
 * A click handler whose only job is to dismiss the dialog it was given.
 */
package app.core.helper;

import android.app.Dialog;
import android.view.View;

import com.android.volley.Response;

public class DialogCloseListener implements View.OnClickListener {

    private final Dialog dialog;

    public DialogCloseListener(Response.Listener<String> listener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
