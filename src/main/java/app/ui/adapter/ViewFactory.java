/*
 * Builds or reuses the view for one indexed position inside a parent.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View getView(int index, View view, ViewGroup parent);
}
