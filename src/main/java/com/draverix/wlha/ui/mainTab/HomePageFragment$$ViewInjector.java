/*
 * Binds HomePageFragment's view fields and click handling to an inflated layout. inject finds each
 * required view by id in source, casts it into the matching field, and gives six views a
 * DebouncingOnClickListener that forwards to target.OnClick. OnClick then uses the clicked view's
 * id to choose an action. reset clears the eleven view fields.
 */
package com.draverix.wlha.ui.mainTab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.draverix.wlha.R;

public class HomePageFragment$$ViewInjector<T extends HomePageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.community_name, "field 'communityName'");
    target.communityName = finder.castView(view, R.id.community_name, "field 'communityName'");
    // sign_in gets both a field and a listener, so the same view is cast first and then wired.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'OnClick'");
    target.signIn = finder.castView(view, R.id.sign_in, "field 'signIn'");
    // The listener captures the final target and passes along the clicked view, whose id selects
    // the case in OnClick. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.home_slider_layout, "field 'advSlider'");
    target.advSlider = finder.castView(view, R.id.home_slider_layout, "field 'advSlider'");
    view = finder.findRequiredView(source, R.id.home_indicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.home_indicator, "field 'pagerIndicator'");
    // The four column images, community_dynamics, community_security, community_party_building and
    // public_server, are each stored and wired the same way as sign_in.
    view = finder.findRequiredView(source, R.id.community_dynamics, "field 'comDyncLayout' and method 'OnClick'");
    target.comDyncLayout = finder.castView(view, R.id.community_dynamics, "field 'comDyncLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.community_security, "field 'comSecLayout' and method 'OnClick'");
    target.comSecLayout = finder.castView(view, R.id.community_security, "field 'comSecLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.community_party_building, "field 'comPartyLayout' and method 'OnClick'");
    target.comPartyLayout = finder.castView(view, R.id.community_party_building, "field 'comPartyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.public_server, "field 'pubServLayout' and method 'OnClick'");
    target.pubServLayout = finder.castView(view, R.id.public_server, "field 'pubServLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
    // readily_shoot has no field, only a listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.readily_shoot, "method 'OnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.OnClick(view);
        }
      });
  }

  /**
   * Only the fields are nulled here. The listeners stay on the views, and their closures still
   * hold target.
   */
  @Override public void reset(T target) {
    target.returnBack = null;
    target.topLayout = null;
    target.communityName = null;
    target.signIn = null;
    target.activityName = null;
    target.advSlider = null;
    target.pagerIndicator = null;
    target.comDyncLayout = null;
    target.comSecLayout = null;
    target.comPartyLayout = null;
    target.pubServLayout = null;
  }
}
