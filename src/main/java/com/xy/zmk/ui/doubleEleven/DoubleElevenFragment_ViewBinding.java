/*
 * Generated ButterKnife binder for the fragment. The constructor looks up the WebView by id in the
 * inflated layout and assigns it to the field. unbind, called from onDestroyView, nulls that field
 * and the stored target.
 */
package com.xy.zmk.ui.doubleEleven;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xy.zmk.R;

public class DoubleElevenFragment_ViewBinding implements Unbinder {
  private DoubleElevenFragment target;

  @UiThread
  public DoubleElevenFragment_ViewBinding(DoubleElevenFragment target, View source) {
    this.target = target;

    target.double_eleven_webview = Utils.findRequiredViewAsType(source, R.id.double_eleven_webview, "field 'double_eleven_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleElevenFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.double_eleven_webview = null;
  }
}
