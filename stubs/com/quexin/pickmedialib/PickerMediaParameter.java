/*
 * Stand-in for the media-picker library (not served from a registry this build reaches): what to
 * pick (pictures or videos) and the request code handed back with the result.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    public static final int PICTURE = 1;
    public static final int VIDEO = 2;

    private int type = PICTURE;
    private int requestCode;

    public PickerMediaParameter picture() {
        type = PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        type = VIDEO;
        return this;
    }

    public PickerMediaParameter requestCode(int code) {
        requestCode = code;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
