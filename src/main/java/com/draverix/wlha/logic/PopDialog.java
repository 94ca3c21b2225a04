package com.draverix.wlha.logic;

import android.app.Activity;
import android.widget.Toast;

/**
 * A short message popped up over the screen. It is a toast, so it stays visible when the calling
 * activity finishes right after (BranchActivity opens the main screen and finishes).
 */
public class PopDialog {

    /**
     * Shows msg at once. duration is how long it stays: Toast.LENGTH_SHORT (0) or
     * Toast.LENGTH_LONG (1).
     */
    public PopDialog(Activity ctx, String msg, int duration) {
        Toast.makeText(ctx.getApplicationContext(), msg, duration).show();
    }
}
