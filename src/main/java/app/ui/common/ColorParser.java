/*
 * Turns a colour string into an ARGB int, adding a missing leading '#' and falling back to white
 * for null, empty or unparsable input; for example "ff0000" becomes "#ff0000", which is red.
 */
package app.ui.common;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorParser {
    public static int parseColor(String color){
        if (TextUtils.isEmpty(color)){
            return Color.WHITE;
        }
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        int parsedColor;
        try {
            parsedColor = Color.parseColor(color);
        }catch (Exception e){
            parsedColor = Color.WHITE;
        }
        return parsedColor;
    }
}
