package com.pelmevel.byreaddle.filemanager_mediaplayer;

/**
 * The switch and the address of the remote settings fetch (App.responseG). The address is empty
 * here: whoever starts the app points it at a settings server before App is created.
 */
public class MANDOR {
    public static boolean useMANDORClass = true;
    public static String settingsAddress = "";
}
