/*
 * Puts the web view and title views into a WebViewActivity and sends debounced taps on the back
 * icon to goBack. unbind nulls those fields and detaches the listener. The one-argument
 * constructor searches from the activity window's decor view, and a second unbind throws
 * IllegalStateException.
 */
package com.minetra.smarthome.android.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minetra.smarthome.android.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131297398;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind is caught by the null check above.
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;

    // Removing the listener drops its reference to the activity once the screen is torn down.
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
  }
}
