/*
 * Binds the views of BusinessAreaFragment's layout to its fields and routes the clicks of three
 * views to its onClick. inject looks up each id in source with findRequiredView and casts it with
 * castView to the field's type. The quoted descriptions only name the field or method in the error
 * raised when a view is missing or has the wrong type. reset sets the same twenty fields back to
 * null once the views are gone. It leaves the click listeners in place on the views.
 */
package com.draverix.wlha.ui.mainTab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class BusinessAreaFragment$$ViewInjector<T extends com.draverix.wlha.ui.mainTab.BusinessAreaFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here is required, so a layout without one of them makes inject fail rather than
        // leave a field null.
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
        target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
        // This view is both stored in a field and wired for clicks, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout' and method 'onClick'");
        target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
        // The debouncing listener ignores fast repeat clicks, so one tap reaches the fragment's
        // onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        // The fragment tells the three clickable views apart in onClick by their
                        // ids.
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.do_nothing_tv, "field 'doNothingTV'");
        target.doNothingTV = finder.castView(view, R.id.do_nothing_tv, "field 'doNothingTV'");
        view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.scorll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scorll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.slider_layout, "field 'sliderLayout'");
        target.sliderLayout = finder.castView(view, R.id.slider_layout, "field 'sliderLayout'");
        view = finder.findRequiredView(source, R.id.home_slider_layout, "field 'advSlider'");
        target.advSlider = finder.castView(view, R.id.home_slider_layout, "field 'advSlider'");
        view = finder.findRequiredView(source, R.id.home_indicator, "field 'pagerIndicator'");
        target.pagerIndicator = finder.castView(view, R.id.home_indicator, "field 'pagerIndicator'");
        view = finder.findRequiredView(source, R.id.type_select_layout, "field 'typeLayout'");
        target.typeLayout = finder.castView(view, R.id.type_select_layout, "field 'typeLayout'");
        view = finder.findRequiredView(source, R.id.top_type_select_layout, "field 'topTypeLayout'");
        target.topTypeLayout = finder.castView(view, R.id.top_type_select_layout, "field 'topTypeLayout'");
        view = finder.findRequiredView(source, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
        target.horizontalScrollView = finder.castView(view, R.id.horizontal_scrollview, "field 'horizontalScrollView'");
        view = finder.findRequiredView(source, R.id.horizontal_scrollview1, "field 'horizontalScrollView1'");
        target.horizontalScrollView1 = finder.castView(view, R.id.horizontal_scrollview1, "field 'horizontalScrollView1'");
        view = finder.findRequiredView(source, R.id.change_type, "field 'changeType'");
        target.changeType = finder.castView(view, R.id.change_type, "field 'changeType'");
        view = finder.findRequiredView(source, R.id.change_type1, "field 'changeType1'");
        target.changeType1 = finder.castView(view, R.id.change_type1, "field 'changeType1'");
        view = finder.findRequiredView(source, R.id.type_grid, "field 'typeGV'");
        target.typeGV = finder.castView(view, R.id.type_grid, "field 'typeGV'");
        view = finder.findRequiredView(source, R.id.type_grid1, "field 'typeGV1'");
        target.typeGV1 = finder.castView(view, R.id.type_grid1, "field 'typeGV1'");
        view = finder.findRequiredView(source, R.id.data_show_fragment, "field 'dataShowLayout'");
        target.dataShowLayout = finder.castView(view, R.id.data_show_fragment, "field 'dataShowLayout'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
        target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
        // arrow_down and arrow_down1 have no field; they are found only so a click listener can be
        // attached.
        view = finder.findRequiredView(source, R.id.arrow_down, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.arrow_down1, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.returnBack = null;
        target.activityName = null;
        target.topLayout = null;
        target.doNothingTV = null;
        target.refreshView = null;
        target.scrollView = null;
        target.sliderLayout = null;
        target.advSlider = null;
        target.pagerIndicator = null;
        target.typeLayout = null;
        target.topTypeLayout = null;
        target.horizontalScrollView = null;
        target.horizontalScrollView1 = null;
        target.changeType = null;
        target.changeType1 = null;
        target.typeGV = null;
        target.typeGV1 = null;
        target.dataShowLayout = null;
        target.noData = null;
        target.processBar = null;
    }
}
