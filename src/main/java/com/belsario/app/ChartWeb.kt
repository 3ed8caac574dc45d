package com.belsario.app

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import java.io.File

import org.json.JSONObject

/**
 * Hosts the chart WebView: load and error state, navigation rules, the native
 * bridge and the app-only scripts injected into the page.
 */
class ChartWeb(
    private val ctx: Context,
    /** Sign-in / signed-out / upgrade events the host should navigate on. */
    private val onEvent: (Event) -> Unit,
) {
    sealed class Event {
        object SignedIn : Event()
        object SignedOut : Event()
        data class GoogleSignIn(val url: String) : Event()
        object Upgrade : Event()
        object RendererRecovered : Event()
    }

    enum class Load { LOADING, READY, OFFLINE }

    var load by mutableStateOf(Load.LOADING); private set
    var errorText by mutableStateOf(""); private set
    var currentUrl by mutableStateOf(""); private set
    /**
     * This is set from an asynchronous JS result, so it lags the page by one callback.
     */
    var onDesk by mutableStateOf(false); private set
    /** A symbol load that arrived before the desk existed. */
    private var pendingAfterLoad: String? = null
    /** File picker hook; null declines the request. */
    var fileChooser: ((ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Boolean)? = null

    /**
     * It is replaced after a renderer crash, so read it each time instead of caching it.
     */
    var view: WebView = make()
        private set

    /** Disarms any drawing tool still active on the live chart. */
    fun stopDrawing() = view.evaluateJavascript("window.APP&&APP.setTool&&APP.setTool(null)", null)

    /** Removes the drawings of the live chart through the page's APP.removeDrawings. */
    fun removeDrawings() = view.evaluateJavascript("window.APP&&APP.removeDrawings&&APP.removeDrawings()", null)

    /** Reloads the active chart at the given timeframe. No-op before the desk exists. */
    fun setTimeframe(tf: String) {
        view.evaluateJavascript(
            "(function(){var a=window.APP;if(!a||!a.active)return;a.loadChart(a.active,a.active.symbol," +
                    JSONObject.quote(tf) + ")})()", null
        )
    }

    /** Reloads the current page, or opens the start page when the surface is not on the base URL. */
    fun reload() {
        load = Load.LOADING
        // An empty URL or one outside the base URL, for example after a failed first load, reopens
        // the start page instead of reloading it.
        if (currentUrl.isEmpty() || !currentUrl.startsWith(Config.baseUrl)) open() else view.reload()
    }

    fun open() {
        load = Load.LOADING
        view.loadUrl(Config.baseUrl + if (Session.signedIn) "/" else "/login")
    }

    /** Open a symbol through the live desk, falling back to a URL load. */
    fun showSymbol(symbol: String, tf: String? = null) {
        Config.lastSymbol = symbol
        val sym = JSONObject.quote(symbol)
        // quote() yields a valid JS string literal. With no tf, the active chart keeps its own
        // timeframe.
        val tfExpr = tf?.let { JSONObject.quote(it) } ?: "a.active.tf"
        val js = "(function(){var a=window.APP;if(!a||!a.active)return 'noapp';a.loadChart(a.active," +
                sym + "," + tfExpr + ");return 'ok'})()"
        when {
            // The JS string 'ok' comes back JSON-encoded as "\"ok\"". Any other result, including
            // 'noapp', falls back to a URL load.
            onDesk -> view.evaluateJavascript(js) { r ->
                if (r != "\"ok\"") viaUrl(symbol, tf) // desk wasn't open (shell only)
            }
            // When signed in but not on the desk, the symbol goes in the query string. When signed
            // out, the script waits in pendingAfterLoad for a desk page.
            Session.signedIn -> viaUrl(symbol, tf)
            else -> { pendingAfterLoad = js; open() }
        }
    }

    /** Current chart position read from the live APP object. */
    fun state(cb: (JSONObject?) -> Unit) {
        view.evaluateJavascript(
            "(function(){var a=window.APP;if(!a||!a.active)return null;" +
            "var d=a.active.chart&&a.active.chart.drawings;" +
            "return JSON.stringify({symbol:a.active.symbol,tf:a.active.tf," +
            "drawings:d&&d.items?d.items.length:0})})()"
        ) { s -> cb(runCatching { JSONObject("{\"v\":$s}").getString("v").let(::JSONObject) }.getOrNull()) }
    }

    /** JSON bridge: {t:'share',text} → share chooser; {t:'haptic'} → haptic feedback;
     *  {t:'save',name,mime,b64} → saved to Downloads. */
    private fun bridge(json: String) {
        // Malformed JSON and unknown "t" values are ignored without a message.
        val o = runCatching { JSONObject(json) }.getOrNull() ?: return
        when (o.optString("t")) {
            "share" -> ctx.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, o.optString("text").take(2000)),
                    "Share"
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            "haptic" -> view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            "save" -> saveFile(o.optString("name"), o.optString("mime"), o.optString("b64"))
        }
    }

    /** Applies assets/app.css once per page and marks the document with
     *  data-sc-app="android". Read UTF-8 explicitly. */
    private fun injectCss() {
        val css = ctx.assets.open("app.css").bufferedReader(Charsets.UTF_8).use { it.readText() }
        // The dataset mark is set on every run. The style element is added only once, because its
        // id is checked first.
        val js = """(function(){document.documentElement.dataset.scApp='android';""" +
            """if(document.getElementById('sc-app-css'))return;""" +
            """var s=document.createElement('style');s.id='sc-app-css';""" +
            """s.textContent=${JSONObject.quote(css)};document.head.appendChild(s);})()"""
        view.evaluateJavascript(js, null)
    }

    private fun viaUrl(sym: String, tf: String?) =
        view.loadUrl(Config.baseUrl + "/?symbol=" + Uri.encode(sym) + (tf?.let { "&tf=" + Uri.encode(it) } ?: ""))

    private fun make(): WebView = WebView(ctx).apply {
        contentDescription = "chart-webview"
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Never open content URIs or files from in-page script.
            allowFileAccess = false
            allowContentAccess = false
            setSupportMultipleWindows(false)
            userAgentString = "$userAgentString BelsaRioAndroid/1.1.2"
        }
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are refused for this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
        overScrollMode = WebView.OVER_SCROLL_NEVER

        // Native bridge as a web message listener, allowed only for the app's own origin.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            WebViewCompat.addWebMessageListener(
                this, "SCAndroid", setOf(origin()),
                WebViewCompat.WebMessageListener { _, msg, _, isMainFrame, _ ->
                    if (isMainFrame) bridge(msg.data ?: "")
                }
            )
            // Save-a-download shim at document start, same origin rule as the bridge.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
                WebViewCompat.addDocumentStartJavaScript(this, SAVE_HOOK, setOf(origin()))
            }
        }
        // Remote downloads go through DownloadManager; blob and data saves reach
        // native code as base64 over the bridge instead.
        setDownloadListener(ChartDownloadListener(this@ChartWeb, this))

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                val u = request.url
                val h = u.host
                if (h != Config.host && u.host != "www.${Config.host}") {
                    // A null host, as in mailto: or intent: URIs, also lands here. If no app can
                    // handle the URI, the failure is swallowed and the load is still cancelled.
                    runCatching {
                        ctx.startActivity(
                            Intent(Intent.ACTION_VIEW, u).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    return true // foreign origin never loads in-surface
                }
                val path = u.path
                // The www host is pinned by a fresh loadUrl. Billing paths are checked first, so
                // they still raise Upgrade rather than loading on the pinned host.
                if (u.host != Config.host) {
                    // www host → pin to the configured one
                    if (BILLING_PATHS.any { path?.startsWith(it) == true }) {
                        onEvent(Event.Upgrade); return true
                    }
                    // authority() replaces the whole host[:port] part and the scheme is forced to
                    // https. Path, query and fragment are kept.
                    view.loadUrl(u.buildUpon().authority(Config.host).scheme("https").build().toString())
                    return true
                }
                if (path != null && path.startsWith("/auth/google")) {
                    onEvent(Event.GoogleSignIn(u.toString())); return true
                }
                if (BILLING_PATHS.any { path?.startsWith(it) == true }) {
                    onEvent(Event.Upgrade); return true
                }
                return false // everything else in-surface
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                load = Load.LOADING; currentUrl = url
            }

            override fun onPageFinished(view: WebView, url: String) {
                currentUrl = url
                // onReceivedError can set OFFLINE before this callback runs for the same failed
                // load. Returning here keeps the error state instead of overwriting it with READY.
                if (load == Load.OFFLINE) return
                load = Load.READY
                injectCss()
                val path = Uri.parse(url).path ?: "/"
                // Desk state before this page, so arriving on the desk can be told apart.
                val wasOnDesk = onDesk
                // The callback gets the JSON-encoded boolean, so only the literal "true" means the
                // desk is present. onDesk therefore changes after onPageFinished returns, not
                // during it.
                view.evaluateJavascript("(function(){return !!(window.APP)})()") { flag ->
                    // The page is the desk once window.APP exists.
                    onDesk = flag == "true"
                    if (onDesk) {
                        // Both scripts poll up to 80 times at 250 ms, about 20 s, and then stop
                        // without effect. Their window flags make repeated runs on the same page
                        // no-ops.
                        view.evaluateJavascript(NO_TRADE_JS, null)
                        view.evaluateJavascript(BLACK_JS, null)
                    }
                    if (onDesk && !wasOnDesk) onEvent(Event.SignedIn)
                    if (!onDesk && path == "/login" && !Session.signedIn) onEvent(Event.SignedOut)
                    // A pending load survives non-desk pages such as /login. It runs once, on the
                    // first desk page to finish.
                    pendingAfterLoad?.let {
                        if (onDesk) { pendingAfterLoad = null; view.evaluateJavascript(it, null) }
                    }
                }
                CookieManager.getInstance().flush() // persist cookies
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Subresource failures are ignored; only a main-frame error shows OFFLINE.
                if (request.isForMainFrame) {
                    load = Load.OFFLINE
                    errorText = error.description?.toString() ?: "No connection"
                }
            }

            // The old view is detached and destroyed, and `view` now points at a new, unattached
            // WebView. RendererRecovered is the host's signal to put `view` back on screen. Any
            // reference to the old view is dead.
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                // Returning true keeps the app alive: rebuild the surface instead.
                android.util.Log.w("SC", "chart renderer gone (crash=${detail.didCrash()}), rebuilding")
                (view.parent as? ViewGroup)?.removeView(view)
                view.destroy()
                this@ChartWeb.view = make()
                open()
                onEvent(Event.RendererRecovered)
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                w: WebView, cb: ValueCallback<Array<Uri>>, params: FileChooserParams
            ): Boolean = fileChooser?.invoke(cb, params) == true

            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR)
                    android.util.Log.w("SC-web", "${message.message()} @${message.sourceId()}:${message.lineNumber()}")
                // Returning true suppresses WebView's own console logging; only ERROR messages are
                // logged.
                return true
            }
        }
    }

    private fun origin(): String {
        val base = Config.baseUrl // https://host[:port][/prefix]
        return base.substringBefore("://") + "://" + base.substringAfter("://").substringBefore('/')
    }

    /** Saves base64 bytes from the bridge: sanitized name, MediaStore Downloads on 29+,
     *  the app's own Downloads folder below that. */
    private fun saveFile(rawName: String, mime: String, b64: String) {
        // Path separators, reserved characters and control characters become "_". For example,
        // "a/b:c.png" becomes "a_b_c.png". The result is then trimmed and capped at 120
        // characters, and an empty result becomes "download".
        val name = rawName.replace(Regex("[\\\\/:*?\"<>|\\x00-\\x1f]"), "_").trim().take(120).ifEmpty { "download" }
        // Flag 0 is Base64.DEFAULT. Malformed input gives null instead of throwing out of the
        // bridge.
        val bytes = runCatching { Base64.decode(b64, 0) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) {
            Toast.makeText(ctx, "That file could not be saved.", Toast.LENGTH_SHORT).show()
            return
        }
        val mt = mime.ifEmpty { "application/octet-stream" }
        val saved = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, name)
                    put(MediaStore.Downloads.MIME_TYPE, mt)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // A null insert or stream throws inside runCatching and ends as the failure toast.
                val uri = ctx.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
                ctx.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
            } else {
                // This is the app-specific external folder, which needs no storage permission. A
                // file with the same name is overwritten.
                val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
                File(dir, name).outputStream().use { it.write(bytes) }
            }
        }.isSuccess
        Toast.makeText(
            ctx,
            if (saved) "Saved to Downloads: $name" else "That file could not be saved.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * SAVE_HOOK checks blob size against the literal 26214400, which is MAX_SAVE_BYTES (25 × 1024
     * × 1024); change both together. The hook remembers at most 50 blob URLs. It forgets a revoked
     * URL only after 30 s, so a click just after revokeObjectURL still finds its blob.
     */
    companion object {
        /** A download the page starts (set up in make() through ChartDownloadListener). */
        @JvmStatic
        fun startDownload(view: WebView, web: ChartWeb, url: String, ua: String, cd: String?, mime: String, len: Long) {
            if (!url.startsWith("http")) return
            // Only http(s) URLs reach DownloadManager; blob: and data: URLs are left to the save
            // hook. Any failure, such as a missing DownloadManager, is swallowed with no toast.
            runCatching {
                val name = URLUtil.guessFileName(url, cd, mime)
                val req = DownloadManager.Request(Uri.parse(url))
                    .setMimeType(mime).addRequestHeader("User-Agent", ua)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                // The session cookie goes only to URLs under the base URL.
                if (url.startsWith(Config.baseUrl))
                    Session.cookieHeader()?.let { req.addRequestHeader("Cookie", it) }
                web.ctx.getSystemService(DownloadManager::class.java).enqueue(req)
                Toast.makeText(web.ctx, "Downloading $name", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Matching is by prefix, so "/billing-info" and "/api/billing/x" also count.
         */
        val BILLING_PATHS = listOf("/billing", "/pricing", "/checkout", "/api/cashfree", "/api/billing")

        /** Largest blob the save hook hands over to native code. */
        const val MAX_SAVE_BYTES = 25 * 1024 * 1024

        /** Save-a-download shim, run at document start: anchor clicks on blob:/data:
         *  download links are intercepted and the bytes cross the bridge as base64. */
        val SAVE_HOOK = """
(function(){if(window.__scSave)return;window.__scSave=1;
var made=new Map(),mk=URL.createObjectURL,rv=URL.revokeObjectURL;
URL.createObjectURL=function(o){var u=mk.apply(URL,arguments);if(o instanceof Blob){made.set(u,o);if(made.size>50)made.delete(made.keys().next().value)}return u};
URL.revokeObjectURL=function(u){setTimeout(function(){made.delete(u)},30000);return rv.apply(URL,arguments)};
function post(name,mime,b64){SCAndroid.postMessage(JSON.stringify({t:'save',name:name,mime:mime,b64:b64}))}
function fail(m){if(window.APP&&APP.toast)APP.toast(m);else console.warn(m)}
var orig=HTMLAnchorElement.prototype.click;
HTMLAnchorElement.prototype.click=function(){var h=this.href||'';
if(!window.SCAndroid||!this.hasAttribute('download')||!(h.indexOf('blob:')===0||h.indexOf('data:')===0))return orig.apply(this,arguments);
var name=this.getAttribute('download')||'download';
if(h.indexOf('data:')===0){var c=h.indexOf(','),head=h.slice(5,c),mime=head.split(';')[0];
var d;if(head.indexOf(';base64')>=0)d=h.slice(c+1);else{try{d=btoa(unescape(encodeURIComponent(decodeURIComponent(h.slice(c+1)))))}catch(e){fail('That file could not be saved.');return}}
post(name,mime,d);return}
var b=made.get(h);if(!b){fail('That file could not be saved.');return}
if(b.size>26214400){fail('That file is too large to save on a phone.');return}
var fr=new FileReader();fr.onload=function(){var s=String(fr.result);post(name,b.type||'',s.slice(s.indexOf(',')+1))};
fr.onerror=function(){fail('That file could not be saved.')};fr.readAsDataURL(b)};})();
"""

        /** Turns the page's trade buttons and trade dialogs into a toast. Polls until
         *  APP and TRADE exist; guarded so it runs once per page. */
        val NO_TRADE_JS = """
(function(){if(window.__scNoTrade)return;var n=0;(function go(){var a=window.APP,c=a&&a.active&&a.active.chart;
if(!a||!c||!window.TRADE){if(n++<80)setTimeout(go,250);return}window.__scNoTrade=1;
var P=Object.getPrototypeOf(c);P._paint_trade_buttons=function(){this._trade_rects={}};
var say=function(){if(a.toast)a.toast("Trading is not available in the app yet.")};window.TRADE.open=say;window.TRADE.ticket=say;
(a.charts||[c]).forEach(function(x){var ch=x.chart||x;if(ch&&ch.update)ch.update()})})()})()
""".trimIndent()

        /** Switches the page to a black variant of its dark theme. Built from
         *  `a.theme.constructor`; saved state keeps the original theme name, and the
         *  theme toggle shows a toast instead. Polls until APP is ready; guarded so it
         *  runs once per page. */
        val BLACK_JS = """
(function(){if(window.__scBlack)return;var n=0;(function go(){var a=window.APP;
if(!a||!a.theme||!a.charts||!a.charts.length){if(n++<80)setTimeout(go,250);return}window.__scBlack=1;
var orig=a.theme.name;window.__scOrigTheme=orig;var t=new (a.theme.constructor)('dark');
Object.assign(t.d,{page:'#000000',toolbar:'#000000',toolbar_hover:'#1a1a1a',divider:'#1a1a1a',pane:'#000000',pane_border:'#1a1a1a',
pane_sep:'#1a1a1a',control_border:'#1a1a1a',grid:'#141414',axis_bg:'#000000',button_bg:'#1f1f1f'});
a.theme=t;document.body.classList.remove('light');document.body.classList.add('dark');
a.charts.forEach(function(c){c.chart.set_theme(t);if(c.toolbar&&c.toolbar.item)c.toolbar.build()});
var st=a.state.bind(a);a.state=function(){var s=st();s.theme=orig;return s};
a.toggleTheme=function(){if(a.toast)a.toast("The app uses the black theme.")};
if(a.alertsPanel&&a.alertsPanel.render)a.alertsPanel.render()})()})()
""".trimIndent()
    }
}
