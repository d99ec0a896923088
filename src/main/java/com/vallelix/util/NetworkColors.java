/*
 * Derives the app's toolbar, tab, status bar, link and button colors by combining the theme's
 * resource colors with the color strings of the active network's theme. getInstance lazily builds
 * one shared instance for the network whose eid is saved in shared storage, fetched through the DB
 * handler. The constructor loads the theme defaults first, and only then derives the network
 * overrides, because that step compares against the default toolbar background. The "changed"
 * toolbar colors use 0 to mean no override, and the toolbar getters fall back to the theme color
 * in that case. setToolbarColors reads the shared instance and paints a Toolbar and a TabLayout.
 */
package com.vallelix.util;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;
import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.AppComponent;
import com.vallelix.model.Network;
import com.vallelix.storage.IDBHandler;

import nl.vallelix.mymolex.R;

public class NetworkColors {

    private int themePrimaryTextColor;
    private int themeNewsBodyTextColor;

    private int networkLinkColor;
    private int networkButtonColor;

    private int themeToolbarBgColor;
    private int themeToolbarFgColor;

    private int changedToolbarBgColor;
    private int changedToolbarFgColor;

    private int statusBarColor;

    /**
     * Shared instance, assigned only in getInstance while it is still null; later calls reuse it
     * as is.
     */
    private static NetworkColors networkColors;

    /**
     * On the first call, with no saved network eid, the network is null and only theme and
     * resource defaults are used.
     */
    public static NetworkColors getInstance() {
        Context appContext = VallelixApplication.getApplication();
        AppComponent appComponent = VallelixApplication.getAppComponent();

        if(networkColors == null) {
            String networkEid = appComponent.getSharedStorageUtils().getNetworkEid();
            IDBHandler dbHandler = appComponent.dbHandler();
            Network network = (networkEid != null) ? dbHandler.getNetwork(networkEid) : null;
            networkColors = new NetworkColors(appContext, network);
        }

        return networkColors;
    }

    /**
     * Defaults must be loaded before updateColorsFromNetwork, which reads themeToolbarBgColor to
     * decide what counts as a change.
     */
    public NetworkColors(Context context, Network network) {
        initDefaultColors(context);
        updateColorsFromNetwork(context, network);
    }

    private void initDefaultColors(Context context) {
        themePrimaryTextColor = ContextCompat.getColor(context, R.color.message_primary_text_color);
        themeNewsBodyTextColor = ContextCompat.getColor(context, R.color.message_news_text_color);

        themeToolbarBgColor = ContextCompat.getColor(context, R.color.main_toolbar_background);
        themeToolbarFgColor = ContextCompat.getColor(context, R.color.main_toolbar_foreground);
    }

    /**
     * A null network, or a header color string that is null or empty, makes the header color equal
     * to the theme toolbar background, so both toolbar overrides come out 0. For example, with
     * header "#FFFFFF" (luminance 1.0, LIGHT) and a DARK theme toolbar, the background override is
     * white and the foreground override is black.
     */
    public void updateColorsFromNetwork(Context context, Network network) {

        ColorFlag themeColor = getColorDarkness(themeToolbarBgColor);

        String headerColorString;
        if (network != null) {
            headerColorString = network.getTheme().getHeaderColor();
        } else {
            headerColorString = null;
        }

        int headerColor = (headerColorString != null && !headerColorString.isEmpty()) ? Color.parseColor(headerColorString) : themeToolbarBgColor;
        ColorFlag networkColor = getColorDarkness(headerColor);

        // Text contrasts with the header: black on LIGHT headers, white on DARK ones.
        int fontColor = networkColor == ColorFlag.LIGHT ? Color.BLACK : Color.WHITE;

        // 0 means no override; the foreground override is only set when the header's brightness
        // class differs from the theme toolbar's.
        changedToolbarBgColor = (headerColor != themeToolbarBgColor) ? headerColor : 0;
        changedToolbarFgColor = networkColor == themeColor ? 0 : fontColor;

        // Pure opaque black would stay black if darkened, so it is lifted instead (value 0 becomes
        // 0.2). Every other header is darkened by 20%, for example value 1.0 becomes 0.8.
        statusBarColor = alterColor(headerColor == Color.BLACK ? ColorFlag.LIGHT : ColorFlag.DARK, headerColor);


        // With a network present, its theme's link and button strings go straight to
        // Color.parseColor without the empty check used for the header. Without a network,
        // resource defaults are used.
        networkLinkColor = network != null ? Color.parseColor(network.getTheme().getLinkColor()) : ContextCompat.getColor(context, R.color.linkColor);
        networkButtonColor = network != null ? Color.parseColor(network.getTheme().getButtonColor()) : ContextCompat.getColor(context, R.color.buttonPrimary);
    }

    public int getNetworkLinkColor() {
        return networkLinkColor;
    }

    public int getNetworkButtonColor() {
        return networkButtonColor;
    }

    public int getThemeNewsBodyTextColor() {
        return themeNewsBodyTextColor;
    }

    public int getThemePrimaryTextColor() {
        return themePrimaryTextColor;
    }

    public int getChangedToolbarBgColor() {
        return changedToolbarBgColor;
    }

    /**
     * Returns the network override when one exists, otherwise the theme background.
     */
    public int getToolbarBgColor() {
        return changedToolbarBgColor == 0 ? themeToolbarBgColor : changedToolbarBgColor;
    }

    /**
     * Boxes the int field, so the result is never null; 0 still means no override.
     */
    public Integer getChangedToolbarFgColor() {
        return changedToolbarFgColor;
    }

    public int getToolbarFgColor() {
        return changedToolbarFgColor == 0 ? themeToolbarFgColor : changedToolbarFgColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * Linearizes each sRGB channel, then weights the channels into relative luminance. Above 0.65
     * counts as LIGHT. Mid grey 0x808080 gives about 0.216 and is DARK; pure green gives 0.7152
     * and is LIGHT; pure red gives 0.2126 and is DARK.
     */
    public static ColorFlag getColorDarkness(int color){

        double red = Color.red(color)/255.0;
        red = (red <= 0.03928) ? red/12.92 : Math.pow(((red+0.055)/1.055),2.4);
        double green = Color.green(color)/255.0;
        green = (green <= 0.03928) ? green/12.92 : Math.pow(((green+0.055)/1.055),2.4);
        double blue = Color.blue(color)/255.0;
        blue = (blue <= 0.03928) ? blue/12.92 : Math.pow(((blue+0.055)/1.055),2.4);

        double luminance = 0.2126 * red + 0.7152 * green + 0.0722 * blue;

        if (luminance > 0.65){
            return ColorFlag.LIGHT;
        }else{
            return ColorFlag.DARK;
        }
    }

    /**
     * Works on the HSV value component. DARK scales it by 0.8. LIGHT maps v to 0.8v + 0.2, so the
     * result is never below 0.2 and 1.0 stays 1.0. A null flag returns 0. HSVToColor without an
     * alpha argument yields an opaque color.
     */
    public static int alterColor(ColorFlag colorFlag, int color){

        int outputColor = 0;

        if(colorFlag == ColorFlag.DARK){
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f; // value component
            outputColor = Color.HSVToColor(hsv);
        }else if (colorFlag == ColorFlag.LIGHT){
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] = hsv[2] * 0.8f + 0.2f; // value component (0.2f (brighten a bit) +  0.8f (original value));
            outputColor = Color.HSVToColor(hsv);
        }


        return outputColor;
    }


    /**
     * Both views share one background. Unselected tab text uses the foreground at alpha 255*7/10 =
     * 178 in integer math, and selected text uses it fully opaque.
     */
    public static void setToolbarColors(Toolbar toolbar, TabLayout tabLayout) {
        NetworkColors networkColors = NetworkColors.getInstance();

        int bgColor = networkColors.getToolbarBgColor();
        int fgColor = networkColors.getToolbarFgColor();

        toolbar.setBackgroundColor(bgColor);
        toolbar.setTitleTextColor(fgColor);

        tabLayout.setBackgroundColor(bgColor);
        tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(fgColor, 255 * 7 / 10), fgColor);
    }

    public enum ColorFlag {
        LIGHT, DARK
    }
}
