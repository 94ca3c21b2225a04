/*
 * Shows a paged list of points records, filtered by a type code chosen with three buttons, with
 * pull-down to reload and pull-up to fetch the next page. getIntegralDetials requests page nowPage
 * of size countPage for the current type. updateIntegralDetials sets the current page to the
 * reply's page plus one, then replaces or extends detailsList depending on firstLoad. Tab clicks
 * and header refresh both go through reload, which resets the page and firstLoad and drops pending
 * requests before fetching again.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.IntegralDetialsListAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.IntegralDetailsReq;
import com.draverix.wlha.net.shop.module.IntegralDetailsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

public class InOutPointsDetialActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	@Inject
	ShopApi shopApi;

	@InjectView(R.id.return_back)
	TextView returnBack;
	@InjectView(R.id.tab_name)
	TextView activityName;
	@InjectView(R.id.details)
	RadioButton pointsDetails;
	@InjectView(R.id.refresh_view)
	PullToRefreshView refreshView;
	@InjectView(R.id.inout_details)
	HomeListView inoutDetialsLV;
	@InjectView(R.id.no_data)
	TextView noData;
	@InjectView(R.id.process_bar)
	ProgressBar processBar;

	private final String TAG = InOutPointsDetialActivity.class.getCanonicalName();
	/**
	 * When true, the next successful reply replaces the list; when false, it is appended. Its
	 * negation is passed to ViewProxyImp as the second-load flag.
	 */
	private Boolean firstLoad = true;
	/**
	 * The adapter holds this same list instance, so it must be changed in place and followed by
	 * notifyDataSetChanged, never reassigned.
	 */
	private ArrayList<IntegralDetailsRes.PointsDetials> detailsList = new ArrayList<>();
	IntegralDetailsRes res = new IntegralDetailsRes();
	IntegralDetialsListAdapter detailsAdapter;
	/**
	 * The select_type sent with each request: "0" from details, "1" from in_details, "2" from
	 * out_details.
	 */
	private String type = "0";

	@OnClick({R.id.details, R.id.in_details, R.id.out_details, R.id.return_back})
	public void onClick(View view) {
		// Each filter button sets type before reload, so switching tabs always restarts from the
		// first page.
		switch (view.getId()) {
			case R.id.return_back:
				finish();
				break;
			case R.id.details:
				type = "0";
				reload();
				break;
			case R.id.in_details:
				type = "1";
				reload();
				break;
			case R.id.out_details:
				type = "2";
				reload();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_inout_points_detail);

		init();
	}

	/**
	 * 初始化界面
	 */
	private void init() {
		returnBack.setVisibility(View.VISIBLE);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		activityName.setText(getResources().getString(R.string.points_details));
		// Checking details matches the initial type "0", so the shown tab agrees with the first
		// request.
		pointsDetails.setChecked(true);

		detailsAdapter = new IntegralDetialsListAdapter(activity, detailsList);
		inoutDetialsLV.setAdapter(detailsAdapter);

		getIntegralDetials();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		reload();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// nowPage was already advanced past the last page received, so each pull-up asks for the
		// following page.
		getIntegralDetials();
	}

	public void getIntegralDetials() {
		// Adding the call to subscription is what lets reload cancel it through
		// subscription.clear.
		subscription.add(shopApi.getIntegralDetails(
				new IntegralDetailsReq.Builder()
						.setSelect_type(type)
						.setUser_id(userId)
						.setIndex(String.valueOf(nowPage))
						.setNum(String.valueOf(countPage))
						.build(), new ViewProxyImp(new ViewProxyImp.Builder()
				.setIsSecondLoad(!firstLoad)
				.setSuccessView(inoutDetialsLV)
				.setEmptyView(noData)
				.setProgressView(processBar)
				.build()
		) {
			@Override
			public void onNoMore() {
				// Pull-up stays disabled until reload turns it back on.
				refreshView.setAllowToLoadMore(false);
				refreshView.onFooterRefreshComplete();
			}

			@Override
			public void onFailed() {
				// Both indicators are finished because the failed request may have come from
				// either gesture.
				super.onFailed();
				refreshView.onFooterRefreshComplete();
				refreshView.onHeaderRefreshComplete();
			}

		}).doOnError(new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				// Only network-kind RetrofitErrors show a toast. Any error then reaches
				// onErrorResumeNext, which swaps it for an empty Observable, so the subscriber
				// never receives onError and the list is left as it was.
				if (throwable instanceof RetrofitError) {
					switch (((RetrofitError) throwable).getKind()) {
						case NETWORK:
							Toast.makeText(activity, "网络问题", Toast.LENGTH_SHORT).show();
							break;
					}
				}
			}
		}).onErrorResumeNext(Observable.empty()).subscribe(res -> {
			updateIntegralDetials(res);
		}));
	}

	public void updateIntegralDetials(IntegralDetailsRes res) {
		// Replies whose result is not "200" leave the list and paging untouched. For example,
		// s_num "2" makes nowPage 3, the page the next pull-up requests. Integer.valueOf throws on
		// non-numeric s_total or s_num.
		if ("200".equals(res.result)) {
			totalPage = Integer.valueOf(res.s_total);
			nowPage = Integer.valueOf(res.s_num);
			nowPage++;
			// The first reply after a reload clears and refills the list and ends any refresh with
			// completeNow; later pages only append and close the footer.
			if (firstLoad) {
				firstLoad = false;
				detailsList.clear();
				detailsList.addAll(res.getData());
				detailsAdapter.notifyDataSetChanged();
				refreshView.completeNow();
			} else {
				detailsList.addAll(res.getData());
				detailsAdapter.notifyDataSetChanged();
				refreshView.onFooterRefreshComplete();
			}
		}
	}

	/**
	 * Resets to page 1 and re-enables loading more before fetching, so the coming response
	 * replaces the list. A request still pending, for example the previous tab's, is dropped
	 * first, so its reply can neither replace nor join the new list.
	 */
	public void reload() {
		firstLoad = true;
		nowPage = 1;
		refreshView.setAllowToLoadMore(true);
		subscription.clear();
		getIntegralDetials();
	}
}
