/*
 * Web page screen reached through the router path /yueapp/H5. initData reads the "webUrl" and
 * "title" intent extras, puts the title on the toolbar, configures the WebView and loads the URL.
 * Links tapped inside the page then stay in the same WebView through the inner client.
 */
package com.garvebex.read.book.cafe.novel.ui.main;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.Map;

/**
 * 1 加载网页
 */
@Route(path = "/yueapp/H5")
public class WebHtmlActivity extends BaseActivity {
    @BindView(R.id.webView_commentWebView)
    WebView webView_commentWebView;

    private String title, webUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_html;
    }

    @Override
    public void initData() {
        // Either extra may be absent, and getStringExtra then returns null for it.
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        setToolBar(R.drawable.ic_return, title, "", 0, "");
        WebSettings webSettings = webView_commentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript runs, file access is switched off, and pinch zoom works without the on-screen
        // zoom buttons.
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webView_commentWebView.loadUrl(webUrl);
        //设置监听
        webView_commentWebView.setWebViewClient(new webViewClient());
    }

    @Override
    public void initView() {


    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map extras) {

    }

    @Override
    public boolean showToolBar() {
        return true;
    }


    // 2 创建WebViewClient
    public class webViewClient extends WebViewClient {
        // 3 所有链接都在当前WebView中加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 点击后都会使用本WebView加载，不使用其他第三方浏览器
            view.loadUrl(url);
            // Returning true marks the navigation as handled, so WebView does not load the URL a
            // second time on its own.
            return true;
        }
    }
}
