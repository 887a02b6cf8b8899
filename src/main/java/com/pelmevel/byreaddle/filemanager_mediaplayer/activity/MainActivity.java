package com.pelmevel.byreaddle.filemanager_mediaplayer.activity;

import android.app.Activity;

/**
 * The launcher activity. App.setButtonBackPressed stores a listener here; while one is set, the
 * back press goes to it instead of closing the activity.
 */
public class MainActivity extends Activity {
    /**
     * Static, so a listener outlives the activity that saw it and applies to every MainActivity
     * until it is set to null.
     */
    public static ButtonBackPressListener buttonBackPressListener;

    public interface ButtonBackPressListener {
        void onButtonBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (buttonBackPressListener != null) {
            buttonBackPressListener.onButtonBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
