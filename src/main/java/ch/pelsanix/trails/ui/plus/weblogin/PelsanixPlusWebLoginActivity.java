/*
 * Hosts a login page in a WebView and returns its outcome to the caller as an activity result.
 * onCreate loads the portal URL, which reports whether the "ch.pelsanix.plus" package is
 * installed. The WebViewClient then routes each navigation. Pages on the two login hosts load in
 * place, "pelsanix" links open in another app, and a "ch.pelsanix.trails" link finishes with that
 * URI under code 669. A URL without a scheme, or a back press, finishes with code 668, and any
 * other URL is blocked.
 */
package ch.pelsanix.trails.ui.plus.weblogin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.ui.base.BaseActivity;
import app.databinding.WebBindingBase;
import viewstate.MapInfoViewModel;

import ch.pelsanix.trailsapp.R;

public class PelsanixPlusWebLoginActivity extends BaseActivity<MapInfoViewModel> {

    private WebBindingBase binding;
    private WebView webView;

    /**
     * The caller treats 668 as "no token". FinishRunActivity answers it by opening the connect
     * screen.
     */
    private void returnCancelled(){
        setResult(668);
        finish();
    }

    /**
     * Code 669 with the redirect URI as data carries the token back. FinishRunActivity hands that
     * URI to its presenter's handleTokenUri.
     */
    private void returnWithToken(String uri){
        Intent returnIntent = new Intent();
        returnIntent.setData(Uri.parse(uri));
        setResult(669,returnIntent);
        finish();
    }

    /**
     * Implicit view intent for the pelsanix scheme; it targets whichever activity handles that
     * scheme, which the manifest makes this one. It stays in the caller's task, so the login's
     * result reaches the caller.
     */
    public static Intent createIntent() {
        Uri uri = Uri.parse("pelsanix://getusertoken/trails/");
        Intent returnIntent = new Intent(Intent.ACTION_VIEW, uri);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return returnIntent;
    }

    private String buildLoginUrl() {
        // The flag is the boolean written as text, for example
        // "...&host=trails&hplus-installed=false" when the package is absent.
        return "https://portal.example/" + "?os=Android&host=trails" + "&hplus-installed=" + isPlusAppInstalled();
    }

    /**
     * The scheme and host are compared case-insensitively. A URI with no host is never a login
     * page, so it falls through to being blocked.
     */
    private boolean isLoginPage(Uri uri) {
        String host = uri.getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                && (host.equalsIgnoreCase("auth.example") || host.equalsIgnoreCase("portal.example"));
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so the exception
     * itself is the "not installed" answer.
     */
    private boolean isPlusAppInstalled() {
        try {
            getPackageManager().getPackageInfo("ch.pelsanix.plus", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The link is handed to whichever app claims it, and this activity stays open underneath.
     */
    private void openExternalUrl(String url) {
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse(url));
        startActivity(callIntent);
    }

    @Override
    public MapInfoViewModel createPresenter() {
        return new MapInfoViewModel();
    }

    @Override
    public void onBackPressed() {
        returnCancelled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_pelsanix_web_login);

        binding.setViewModel(presenter);

        webView = findViewById(R.id.webView);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
               // This runs for every finished page, including intermediate redirects, so the flag
               // only shows that some page has loaded.
               presenter.pageFinished.set(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL itself
                Uri uri = Uri.parse(url);

                // A URL that parses to no scheme ends the login as cancelled.
                if (uri == null || uri.getScheme() == null) {
                    returnCancelled();
                } else if (uri.getScheme().equalsIgnoreCase("pelsanix")) {
                    // The method still returns true afterwards, so the WebView never tries to load
                    // the custom-scheme URL itself.
                    openExternalUrl(url);
                } else if (uri.getScheme().equalsIgnoreCase("ch.pelsanix.trails")) {
                    returnWithToken(url);
                } else if(isLoginPage(uri)){
                    // False is the only path that lets the WebView load the URL in place.
                    return false;
                }

                // Every other URL is swallowed, including those that already finished the activity
                // above.
                return true;
            }
        });

        webView.loadUrl(buildLoginUrl());
    }
}
