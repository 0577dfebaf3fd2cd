/*
 * Holds the colours as public static ints and one instance with two helpers: one builds an icon's
 * asset address and the other converts a design size. The tests check that the selected tab's
 * label uses themeA1 and the others use gray3.
 */
package cn.net.garrotix.study.pdu.utils;

/**
 * The app's colours, bottom-bar icons and text sizes.
 */
public class Style {
    public static int white1 = 0xFFFFFFFF;
    public static int gray3 = 0xFF999999;
    public static int gray6 = 0xFFF6F6F6;
    public static int themeA1 = 0xFF2B8CFF;

    private static final Style instance = new Style();

    public static Style getInstance() {
        return instance;
    }

    /** The address of a bottom-bar icon that the app ships in its assets. */
    public String iconStr(String name) {
        return "file:///android_asset/icon/" + name + ".png";
    }

    /** A size from the design (drawn at twice the sp size) as sp, or as given when inSp. */
    public float fontsize(int size, boolean inSp) {
        // Example: fontsize(28, false) gives 14f, and fontsize(28, true) gives 28f.
        return inSp ? size : size / 2f;
    }
}
