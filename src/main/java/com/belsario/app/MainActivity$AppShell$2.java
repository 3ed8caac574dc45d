package com.belsario.app;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Factory of the chart view on screen: the one shared WebView, taken off any previous parent. */
public final class MainActivity$AppShell$2 {
    public static WebView createChartView(MainActivity activity, Context context) {
        WebView view = activity.chart.getView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }
}
