package ui;

import android.content.DialogInterface;

import app.listeners.DialogDismissListener;

/**
 * A dialog button that dismisses its dialog, under the name DispatchRunnable uses; the mode is
 * DialogDismissListener's.
 */
public final class DismissAction implements DialogInterface.OnClickListener {
    private final DialogDismissListener listener;

    public DismissAction(int mode) {
        this.listener = new DialogDismissListener(mode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, which);
    }
}
