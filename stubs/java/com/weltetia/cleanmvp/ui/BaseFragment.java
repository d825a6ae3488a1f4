package com.weltetia.cleanmvp.ui;

// Stands in for the platform's base fragment: the content view comes from onCreateViews, and
// post runs work on the main thread, also before the fragment is attached.

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected View rootView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isUseBasePV;
    private String pageId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateViews(inflater, savedInstanceState);
    }

    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        return null;
    }

    // The platform's page-view tracking is not rebuilt: the flag and the page id are only kept.
    public void setIsUseBasePV(boolean isUseBasePV) {
        this.isUseBasePV = isUseBasePV;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageParam() {
        return "";
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
