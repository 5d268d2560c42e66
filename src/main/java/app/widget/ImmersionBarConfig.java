package app.widget;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBarConfig implements Cloneable {

    @ColorInt
    public int statusBarColor = Color.TRANSPARENT; // Status bar color
    @ColorInt
    public int navigationBarColor = Color.BLACK; // Navigation bar color
    public int navigationBarDarkColor = Color.BLACK; // Navigation bar dark color
    @FloatRange(from = 0.0f, to = 1.0f)
    public float statusBarAlpha = 0f; // Status bar alpha
    @FloatRange(from = 0.0f, to = 1.0f)
    public float navigationBarAlpha = 0f; // Navigation bar alpha
    @FloatRange(from = 0.0f, to = 1.0f)
    public float statusBarBlurAlpha = 0f;
    @FloatRange(from = 0.0f, to = 1.0f)
    public float navigationBarBlurAlpha = 0f;
    public boolean fullScreen = false;
    public boolean fitsKeyboard = false;
    public BarFlag barFlag = BarFlag.FLAG_SHOW_BAR; // Bar visibility flag, default show
    public boolean hideStatusBar = false; // Hidden status bar, default false
    public boolean hideNavigationBar = false; // Hidden navigation bar, default false
    public boolean darkStatusFont = false; // Dark status bar font, default false
    public boolean darkNavigationFont = false; // Dark navigation bar font, default false
    @FloatRange(from = 0.0f, to = 1.0f)
    public float statusBarContentAlpha = 0.0f;
    @FloatRange(from = 0.0f, to = 1.0f)
    public float navigationBarContentAlpha = 0.0f;
    public boolean autoStatusBarDarkFont = true;
    @ColorInt
    public int keyboardStatusBarColor = 0xFF000000;
    @ColorInt
    public int keyboardNavigationBarColor = 0xFF000000;
    public NavigationBarObserver navigationBarObserver;
    public View statusBarView; // Status bar view
    @ColorInt
    public int titleBarColor; // Color of the title bar
    @ColorInt
    public int contentColor; // Content view color
    public View navigationBarView; // Navigation bar view
    public Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();
    @FloatRange(from = 0.0f, to = 1.0f)
    public float keyboardAlpha = 0f;
    public boolean fitsSystemWindowsEnabled = false;
    public boolean statusBarEnabled = false;
    public boolean navigationBarEnabled = false;
    public boolean barEnabled = true;
    public boolean keyboardTempEnabled = true;
    public int keyboardHeightOffset = 18;
    public boolean barHideWithKeyboard = true;
    public boolean keyboardAdjustEnabled = true;
    public boolean navigationBarFollowsStatus = true;
    @SuppressWarnings("all")
    public KeyboardPatch keyboardPatch;
    @SuppressWarnings("all")
    public KeyboardObserver keyboardObserver; // Soft keyboard observer

    public ImmersionBarConfig() {
    }

    @Override
    public Object clone() {
        ImmersionBarConfig paramsClone = null;
        try {
            paramsClone = (ImmersionBarConfig) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return paramsClone;
    }
}
