/*
 * Binds the views of the TextListActivity layout to that activity's fields and routes its clicks,
 * using ButterKnife's Finder to look each id up in the source object. inject runs once after the
 * layout is set, and findRequiredView fails with the quoted description if an id is absent, so a
 * renamed layout id surfaces here. reset later clears the bound fields so the target stops holding
 * the views.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;

public class TextListActivity$$ViewInjector<T extends com.draverix.wlha.ui.TextListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // seek_help is both stored in a field and given a listener, so the same view reference serves
    // both before view is reassigned.
    view = finder.findRequiredView(source, R.id.seek_help, "field 'seekHelp' and method 'onClick'");
    target.seekHelp = finder.castView(view, R.id.seek_help, "field 'seekHelp'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one screen. All
    // four click ids funnel into the single onClick(View), which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.type_select_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.type_select_layout, "field 'typeLayout'");
    view = finder.findRequiredView(source, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
    target.horizontalScrollView = finder.castView(view, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
    view = finder.findRequiredView(source, R.id.change_type, "field 'changeType'");
    target.changeType = finder.castView(view, R.id.change_type, "field 'changeType'");
    view = finder.findRequiredView(source, R.id.type_grid, "field 'typeGV'");
    target.typeGV = finder.castView(view, R.id.type_grid, "field 'typeGV'");
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
    // The list's item click forwards only the position. The activity then indexes its own itemList
    // with it, so that list and the adapter's rows must stay in step.
    view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'onItemClicK'");
    target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> parent,
          android.view.View view,
          int position,
          long id
        ) {
          target.onItemClicK(position);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    // return_back, arrow_down and participate_in_question have no field; they are looked up only
    // to route their clicks to onClick.
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow_down, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.participate_in_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * reset nulls the ten bound fields only; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.seekHelp = null;
    target.activityName = null;
    target.typeLayout = null;
    target.horizontalScrollView = null;
    target.changeType = null;
    target.typeGV = null;
    target.refreshView = null;
    target.itemLV = null;
    target.noData = null;
    target.progressBar = null;
  }
}
