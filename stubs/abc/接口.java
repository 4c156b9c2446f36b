/*
 * Stand-in for the dialog helper that the app loads from classes3.dex, which can't be had.
 */
package abc;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class 接口 {

    /** Shows view in a dialog and returns the dialog. */
    public static Dialog 弹窗(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
