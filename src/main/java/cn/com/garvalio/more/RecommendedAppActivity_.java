/*
 * Binds the recommended-app layout to fields of RecommendedAppBaseActivity through the
 * AndroidAnnotations notifier. onCreate registers this activity with its own
 * OnViewChangedNotifier, and setContentView then fires onViewChanged. That method looks up the web
 * view and title views, attaches the back-button listener and calls initView.
 */
package cn.com.garvalio.more;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import cn.com.garvalio.R;

public final class RecommendedAppActivity_ extends RecommendedAppBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private void injectFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view) {
    // Plain findViewById lookups, so any id missing from the layout leaves its field null, and the
    // back button simply gets no listener.
    this.webView = ((WebView)view.findViewById(R.id.app_webView));
    this.topLayout = ((RelativeLayout)view.findViewById(R.id.rl_title_right));
    this.titleView = ((TextView)view.findViewById(R.id.tv_title));
    View btnTitleLeft = view.findViewById(R.id.btn_title_left);
    if (btnTitleLeft != null) {
      btnTitleLeft.setOnClickListener(new RecommendedAppClickListener(this));
    }

    initView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's own notifier is current only while registering and running super.onCreate,
    // so the listener attaches to injectionHelper. The previous notifier is then restored.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(R.layout.app_recommended_layout);
  }

  @Override
  public void setContentView(int layoutResId) {
    // Every overload notifies after setting content, so fields and listeners are rebound and
    // initView runs again after any content change.
    super.setContentView(layoutResId);
    this.injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injectionHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injectionHelper.notifyViewChanged(this);
  }
}
