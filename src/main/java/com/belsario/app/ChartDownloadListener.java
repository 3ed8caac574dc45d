/*
 * Passes WebView download events on to ChartWeb. It keeps the WebView and ChartWeb it was built
 * with and hands both, with every download argument unchanged, to ChartWeb.startDownload each time
 * the WebView reports a download.
 */
package com.belsario.app;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public final class ChartDownloadListener implements DownloadListener {
    public final WebView webView;
    public final ChartWeb chartWeb;
    
    public ChartDownloadListener(final ChartWeb chartWeb, final WebView webView) {
        super();
        this.webView = webView;
        this.chartWeb = chartWeb;
    }
    
    @Override
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        ChartWeb.startDownload(this.webView, this.chartWeb, url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
