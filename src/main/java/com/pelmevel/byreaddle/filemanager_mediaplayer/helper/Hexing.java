package com.pelmevel.byreaddle.filemanager_mediaplayer.helper;

/** Hands its argument back unchanged: no hidden string is decoded here. */
public class Hexing {
    /**
     * Null comes back as null, any other string as the same instance.
     */
    public static String getStrings(String value) {
        return value;
    }
}
