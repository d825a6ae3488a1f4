package com.weltetia.global.sdk.ui.title.theme;

// Stands in for the platform's title-theme store. The host's theme service is not rebuilt: the
// host changes a module's style with setThemeTitleColorStyle, which tells the module's listener.

import java.util.HashMap;
import java.util.Map;

public class ThemeTitleHelper {

    private static final Map<String, String> defaultStyles = new HashMap<>();
    private static final Map<String, String> styles = new HashMap<>();
    private static final Map<String, IThemeChangeListener> listeners = new HashMap<>();

    public static void setDefaultColorType(String moduleId, String style) {
        defaultStyles.put(moduleId, style);
    }

    /** The style the host set for the module, else its default ("DARK", "LIGHT", ...). */
    public static String getThemeTitleColorStyle(String moduleId) {
        String style = styles.get(moduleId);
        return style != null ? style : defaultStyles.get(moduleId);
    }

    public static void setThemeTitleChangeListener(String moduleId, IThemeChangeListener listener) {
        listeners.put(moduleId, listener);
    }

    /** Sets the module's style (null goes back to the default) and tells its listener. */
    public static void setThemeTitleColorStyle(String moduleId, String style) {
        styles.put(moduleId, style);
        IThemeChangeListener listener = listeners.get(moduleId);
        if (listener != null) {
            String current = getThemeTitleColorStyle(moduleId);
            listener.onThemeChange("DARK".equals(current), current);
        }
    }
}
