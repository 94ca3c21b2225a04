/*
 * Binds the views of the community offer layout to the activity's fields and routes taps on the
 * job list back to the activity. inject finds each view by id in the source and casts it to the
 * field's type. reset clears the same seven fields again, so the activity holds no views
 * afterwards.
 */
package com.draverix.wlha.ui.commonService;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.draverix.wlha.R;

public class CommunityOfferActivity$$ViewInjector<T extends CommunityOfferActivity> implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent
        // from the source, so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.tab_name, "field 'activityName'");
        target.activityName = finder.castView(view, R.id.tab_name, "field 'activityName'");
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = finder.findRequiredView(source, R.id.content_gv, "field 'jobLV' and method 'onItemClick'");
        target.jobLV = finder.castView(view, R.id.content_gv, "field 'jobLV'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
            ) {
                target.onItemClick(parent, view, position, id);
            }
        });
        view = finder.findRequiredView(source, R.id.process_bar, "field 'processBar'");
        target.processBar = finder.castView(view, R.id.process_bar, "field 'processBar'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.refreshable_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refreshable_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.offer_name, "field 'offerName'");
        target.offerName = finder.castView(view, R.id.offer_name, "field 'offerName'");
    }

    @Override
    public void reset(T target) {
        target.activityName = null;
        target.returnBack = null;
        target.jobLV = null;
        target.processBar = null;
        target.noData = null;
        target.refreshView = null;
        target.offerName = null;
    }
}
