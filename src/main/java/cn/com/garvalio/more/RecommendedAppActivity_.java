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

public final class RecommendedAppActivity_ extends RecommendedAppBaseActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  private void injectFromBundle(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews view) {
    this.webView = ((WebView)view.findViewById(2131362112));
    this.topLayout = ((RelativeLayout)view.findViewById(2131361809));
    this.titleView = ((TextView)view.findViewById(2131362359));
    View findViewById = view.findViewById(2131362358);
    if (findViewById != null) {
      findViewById.setOnClickListener(new RecommendedAppClickListener(this));
    }

    initView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    injectFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    setContentView(2130903085);
  }

  @Override
  public void setContentView(int layoutResId) {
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
