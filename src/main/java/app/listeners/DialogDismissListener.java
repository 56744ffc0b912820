/*
 * Dismisses the dialog whose button was tapped. Mode is stored, but both branches do the same
 * thing, and the button index is ignored, so every instance just closes its dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface it, int i) {
        switch (this.mode) {
            case 0:
                it.dismiss();
                return;
            default:
                it.dismiss();
                return;
        }
    }
}
