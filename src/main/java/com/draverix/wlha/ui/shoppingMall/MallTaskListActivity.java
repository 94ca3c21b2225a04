/*
 * Lists the current user's points-mall tasks and opens a different screen depending on each task's
 * type. getIntegralTasks fetches the whole list in one call, and updateIntegralTasks replaces
 * itemList with the reply when its result is "200". The fetch runs on create, on pull-down, and
 * whenever a started screen returns with NEED_REF. Leaving through return_back or the back key
 * sets the result code NEED_REF before finishing.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.MallTasksAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.home.module.IntegralTasksReq;
import com.draverix.wlha.net.home.module.IntegralTasksRes;
import com.draverix.wlha.ui.ReadilyShootListActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.signIn.SignInInfoActivity;
import com.draverix.wlha.ui.user.AboutInformationActivity;
import com.draverix.wlha.util.ConstantValue;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class MallTaskListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener {
	@Inject
	HomeApi homeApi;

	@InjectView(R.id.tab_name)
	TextView activityName;
	@InjectView(R.id.refreshable_view)
	PullToRefreshView refreshView;
	@InjectView(R.id.list_view)
	HomeListView itemLV;
	@InjectView(R.id.no_data)
	TextView noData;
	@InjectView(R.id.process_bar)
	ProgressBar progressBar;

	public final String TAG = MallTaskListActivity.class.getCanonicalName();
	MallTasksAdapter itemListAdapter;
	/**
	 * The adapter shares this instance, so updates clear and refill it in place.
	 */
	ArrayList<IntegralTasksRes.Item> itemList = new ArrayList<>();

	@OnClick(R.id.return_back)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.return_back:
				Intent intent = new Intent();
				// The empty intent carries no data; only the result code matters.
				setResult(ConstantValue.NEED_REF, intent);
				finish();
				break;
		}
	}

	@OnItemClick(R.id.list_view)
	public void onItemClicK(int position) {

		Intent intent;
		// Tasks with an empty task_type are ignored entirely.
		if (!"".equals(itemList.get(position).task_type)) {
			// A task_isFinished of "1" only shows a toast, whatever its type.
			if ("1".equals(itemList.get(position).task_isFinished)) {
				Toast.makeText(activity, "该任务已完成", Toast.LENGTH_SHORT).show();
			} else {
				// Types "1", "2" and "3" open screens with request code 0; "4" and any other value
				// open nothing. For example, an unfinished task of type "3" opens
				// ReadilyShootListActivity with the extra TypeTag "2".
				switch (itemList.get(position).task_type) {
					case "1":
						intent = new Intent(activity, AboutInformationActivity.class);
						startActivityForResult(intent, 0);
						break;
					case "2":
						intent = new Intent(activity, SignInInfoActivity.class);
						startActivityForResult(intent, 0);
						break;
					case "3":
						intent = new Intent(activity, ReadilyShootListActivity.class);
						intent.putExtra("TypeTag", "2");
						startActivityForResult(intent, 0);
						break;
					case "4":

						break;
				}
			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(ConstantValue.NEED_REF, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child returning NEED_REF reloads the tasks, whatever the requestCode.
		if (resultCode == ConstantValue.NEED_REF) {
			getIntegralTasks();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_item_list);

		init();
	}

	public void init() {
		activityName.setText(getString(R.string.points_mall_task));

		refreshView.setOnHeaderRefreshListener(this);

		itemListAdapter = new MallTasksAdapter(activity, itemList);
		itemLV.setAdapter(itemListAdapter);

		getIntegralTasks();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getIntegralTasks();
	}

	public void getIntegralTasks() {
		// No page index or size is sent, so each reply is the full list and is replaced rather
		// than appended. ViewProxyImp gets only the empty and progress views here.
		homeApi.getIntegralTasks(new IntegralTasksReq.Builder()
				.setUser_id(userId)
				.build(), new ViewProxyImp(new ViewProxyImp.Builder()
				.setEmptyView(noData)
				.setProgressView(progressBar)
				.build()) {
			@Override
			public void onNoMore() {
				refreshView.setAllowToLoadMore(false);
				refreshView.onFooterRefreshComplete();
			}

			@Override
			public void onFailed() {
				super.onFailed();
				refreshView.onFooterRefreshComplete();
				refreshView.onHeaderRefreshComplete();
			}

			@Override
			public void onSuccess() {
				super.onSuccess();
				// A success closes the pull-down indicator at once; onFailed closes both header
				// and footer.
				refreshView.completeNow();
			}
		}).onErrorResumeNext(Observable.empty()).subscribe(res -> {
			updateIntegralTasks(res);
		});
	}

	public void updateIntegralTasks(IntegralTasksRes res) {
		// A reply without result "200" leaves the previous list on screen.
		if ("200".equals(res.result)) {
			itemList.clear();
			itemList.addAll(res.getData());
			itemListAdapter.notifyDataSetChanged();
		}
	}
}
