/*
 * Binds the police-point screen's views and click handlers with ButterKnife. inject finds each
 * required view in source by resource id, casts it into the matching field of target, and routes
 * list-item clicks and the two button clicks to the activity's handlers. reset clears the view
 * fields again.
 */
package com.draverix.wlha.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;

/**
 * T is bounded by PolicePointActivity, and this class sits in the same package, so the assignments
 * below can reach the activity's package-private fields directly.
 */
public class PolicePointActivity$$ViewInjector<T extends PolicePointActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines finds a view in source and then casts it to the field's declared type. The
   * quoted string only names the field or method in the error ButterKnife raises when the id is
   * missing or the cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
    target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
    view = finder.findRequiredView(source, R.id.police_point_RG, "field 'policePointRG'");
    target.policePointRG = finder.castView(view, R.id.police_point_RG, "field 'policePointRG'");
    view = finder.findRequiredView(source, R.id.police_grand_RB, "field 'policeGrandRB'");
    target.policeGrandRB = finder.castView(view, R.id.police_grand_RB, "field 'policeGrandRB'");
    view = finder.findRequiredView(source, R.id.asylum_facilities_RB, "field 'asylumFacilitiesRB'");
    target.asylumFacilitiesRB = finder.castView(view, R.id.asylum_facilities_RB, "field 'asylumFacilitiesRB'");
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
    // The list view backs both a field and the item-click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.list_view, "field 'itemLV' and method 'onItemClicK'");
    target.itemLV = finder.castView(view, R.id.list_view, "field 'itemLV'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View view,
          int position,
          long id
        ) {
          // Only the position is passed on; parent, view and id are dropped, so onItemClicK has to
          // index its own item list with it.
          target.onItemClicK(position);
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.process_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.process_bar, "field 'progressBar'");
    // The back and arrow views are not kept in fields; they only get click listeners.
    view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not run
        // onClick twice.
        @Override public void doClick(
          View view
        ) {
          // Both buttons call the same onClick, which branches on the view id.
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow_down, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the view fields are nulled; the listeners set on list_view, return_back and arrow_down
   * stay attached to their views.
   */
  @Override public void reset(T target) {
    target.activityName = null;
    target.policePointRG = null;
    target.policeGrandRB = null;
    target.asylumFacilitiesRB = null;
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
