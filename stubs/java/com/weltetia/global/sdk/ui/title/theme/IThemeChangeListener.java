package com.weltetia.global.sdk.ui.title.theme;

// Stands in for the platform's title-theme listener.

public interface IThemeChangeListener {
    void onThemeChange(boolean isDark, String theme_type);
}
