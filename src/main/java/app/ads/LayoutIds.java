/*
 * Layout resource ids inflated for the native ad and the loading dialog.
 */
package app.ads;

public final class LayoutIds {
    public static final int nativeAdLayout;
    public static final int dialogLayout;

    static {
        nativeAdLayout = 2131492894;
        dialogLayout = 2131492899;
    }
}
