/*
 * Activity that lists the current user's complaint and suggestion records in a grid, filtered by
 * three radio tabs, with pull-to-refresh paging. Creating the activity, switching tabs, pulling
 * the header, and returning with RESULT_OK from the add screen each call initPage to return to
 * page 1 and then call getQualityInfo. getQualityInfo sends a SuggestListReq and passes each
 * response to getDateQuality, which either replaces or appends the grid's rows depending on
 * firstLoad. A footer pull goes through reloadData, which clears firstLoad so that the next page
 * is appended. The state these paths share is selectTab, nowPage, firstLoad and suggestAdapter.
 */
package com.draverix.wlha.ui.commonService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.draverix.wlha.R;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.suggestion.SuggestionApi;
import com.draverix.wlha.net.suggestion.model.SuggestListReq;
import com.draverix.wlha.net.suggestion.model.SuggestListRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.SelectableRoundedImageView;
import com.draverix.wlha.util.MLog;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.StringUtil;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;
import rx.functions.Action1;

/**
 * 描述：投诉建议主页
 */
public class ComplainSuggestionListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Overwritten by every row that convert binds, so it only ever holds the image list of the row
     * bound last.
     */
    private String[] picArray;
    /**
     * getQualityInfo calls this API for every list request.
     */
    @Inject SuggestionApi suggestionApi;
    @InjectView(R.id.tab_name) TextView tabName;
    @InjectView(R.id.sign_in) TextView addSuggestion;
    @InjectView(R.id.select_button) RadioGroup selectButton;
    @InjectView(R.id.wait_handle) RadioButton waitHandleButton;
    @InjectView(R.id.in_handle) RadioButton inHandle;
    @InjectView(R.id.handled_button) RadioButton handledButton;
    @InjectView(R.id.refreshable_view) PullToRefreshView refreshableView;
    @InjectView(R.id.handle_grid) HomeGridView handleGrid;
    @InjectView(R.id.process_bar) ProgressBar processBar;
    @InjectView(R.id.no_data) TextView noData;
    private SuggestAdapter suggestAdapter;
    private String TAG = ComplainSuggestionListActivity.class.getCanonicalName();

    /**
     * One constant per radio button; getQualityInfo maps each constant to the progress value sent
     * to the server.
     */
    private enum QueryType {
        waitHandleButton, inHandle, handleButton
    }

    /**
     * The default matches the tab that onCreate loads first.
     */
    private QueryType selectTab = QueryType.waitHandleButton;

    @OnClick(R.id.return_back)
    public void onClick() {
        finish();
    }

    /**
     * When true, the next response replaces the grid contents; when false, it is appended as a
     * further page.
     */
    private boolean firstLoad = true;
    /**
     * onActivityResult does not check requestCode, so any RESULT_OK result triggers a refresh.
     */
    private final int ADD_COMPLAIN_SUGGESTION = 1;

    //返回数据刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MLog.i(TAG, "返回数据 1=============");
        // Cancelled results leave the list untouched; an OK result reloads page 1 of the tab that
        // is currently selected.
        if (resultCode == Activity.RESULT_OK) { //执行刷新
            initPage();
            getQualityInfo(selectTab);
            MLog.i(TAG, "返回数据 2=============");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_suggestion_list);
        initView();
        initPage();
        // initView must run before the first request because getDateQuality uses the adapter and
        // the pull view listeners set up there.
        getQualityInfo(selectTab);
    }

    private void initView() {
        tabName.setText(R.string.complaints_proposals);

        refreshableView.setOnHeaderRefreshListener(this);
        refreshableView.setOnFooterRefreshListener(this);
        selectButton.setOnCheckedChangeListener(listener);
        // The adapter is only attached to the grid in getDateQuality on a first load.
        suggestAdapter = new SuggestAdapter();

        //增加投诉建议
        addSuggestion.setText(R.string.complan_news);
        addSuggestion.setVisibility(View.VISIBLE);
        addSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that onActivityResult can reload the list after a record
                // is added.
                startActivityForResult(new Intent(activity, ComplainSuggestionAddActivity.class), ADD_COMPLAIN_SUGGESTION);
            }
        });

    }

    @OnItemClick(R.id.handle_grid)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position comes from the grid and indexes the adapter; the item's id travels to the
        // detail screen as the "id" extra.
        SuggestListRes.SuggestList item = suggestAdapter.getItem(position);
        Intent intent = new Intent(activity, ComplainSuggestionInfoActivity.class);
        intent.putExtra("id", item.id);
        startActivity(intent);
    }

    /**
     * Each branch records the tab, resets paging and fetches page 1 of that tab; a checkedId that
     * matches none of the three buttons is ignored.
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == waitHandleButton.getId()) {
                selectTab = QueryType.waitHandleButton;
                initPage();
                getQualityInfo(selectTab);
            } else if (checkedId == inHandle.getId()) {
                selectTab = QueryType.inHandle;
                initPage();
                getQualityInfo(selectTab);
            } else if (checkedId == handledButton.getId()) {
                selectTab = QueryType.handleButton;
                initPage();
                getQualityInfo(selectTab);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    //get the info by the param
    private void getQualityInfo(QueryType selectTab) {
        // Every enum constant assigns a value in the switch, so the empty string only remains if
        // the default branch is reached.
        String procStatus = "";
        switch (selectTab) {
            case inHandle:
                procStatus = "2";
                break;
            case waitHandleButton:
                procStatus = "1";
                break;
            case handleButton:
                procStatus = "0";
                break;
            default:
                break;
        }
        // The request sends the userID property, an empty title, the tab's progress value, nowPage
        // as the index and countPage as the page size. isSecondLoad is the inverse of firstLoad,
        // so ViewProxyImp learns whether this is a follow-up page.
        suggestionApi.getSuggestList(new SuggestListReq.Builder()
                        .setUserid(PropertiesUtil.getProperties("userID")).setTitle("")
                        .setProgress(procStatus).setIndex(String.valueOf(nowPage))
                        .setNum(String.valueOf(countPage)).build(),
                new ViewProxyImp(new ViewProxyImp.Builder().setIsSecondLoad(!firstLoad)
                        .setSuccessView(handleGrid).setEmptyView(noData)
                        .setProgressView(processBar).build()) {
            @Override
            public void onNoMore() {
                // Footer loading stays disabled until initPage enables it again on the next reset.
                refreshableView.setAllowToLoadMore(false);
                refreshableView.onFooterRefreshComplete();
            }

            @Override
            public void onFailed() {
                // Both the header and the footer spinners are stopped, because a failure can come
                // from either kind of pull.
                super.onFailed();
                refreshableView.onFooterRefreshComplete();
                refreshableView.onHeaderRefreshComplete();
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only NETWORK-kind RetrofitErrors show a toast; every other error is dropped
                // silently.
                if (throwable instanceof RetrofitError) {
                    switch (((RetrofitError) throwable).getKind()) {
                        case NETWORK:
                            Toast.makeText(getContext(), "网络问题", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        }).onErrorResumeNext(Observable.<SuggestListRes>empty())
                .subscribe(new Action1<SuggestListRes>() {
            @Override
            public void call(SuggestListRes suggestListRes) {
                getDateQuality(suggestListRes);
            }
        });
    }

    final void getDateQuality(SuggestListRes res) {
        // The page count and the current page number arrive as strings; the next page index is
        // s_num plus one, so an s_num of "1" makes the next footer pull request index 2.
        totalPage = StringUtil.str2int(res.s_total);
        nowPage = StringUtil.str2int(res.s_num);
        nowPage++;
        res.getData();
        // A first load completes the pull view, clears the old rows and attaches the adapter
        // again. A later page appends its rows and only closes the footer spinner.
        if (firstLoad) {
            refreshableView.completeNow();
            suggestAdapter.clear();
            suggestAdapter.addAll(res.getData());
            handleGrid.setAdapter(suggestAdapter);

        } else {
            suggestAdapter.addAll(res.getData());
            suggestAdapter.notifyDataSetChanged();
            refreshableView.onFooterRefreshComplete();
        }
    }

    /**
     * Resets paging to page 1, allows load-more again and shows the progress bar while hiding the
     * grid until data arrives.
     */
    private void initPage() {
        nowPage = 1;
        refreshableView.setAllowToLoadMore(true);
        firstLoad = true;
        processBar.setVisibility(View.VISIBLE);
        handleGrid.setVisibility(View.GONE);
    }

    /**
     * nowPage keeps the value that getDateQuality set, so this fetches the page after the last one
     * received and appends it.
     */
    private void reloadData() {
        isGetData = false;
        firstLoad = false;
        getQualityInfo(selectTab);
    }

    /**
     * Binds each SuggestList item to a repairs_list_item row using the activity as context.
     */
    public class SuggestAdapter extends QuickAdapter<SuggestListRes.SuggestList> {

        public SuggestAdapter() {
            super(ComplainSuggestionListActivity.this, R.layout.repairs_list_item);
        }

        @Override
        protected void convert(BaseAdapterHelper helper,
                               SuggestListRes.SuggestList item) {

            // imgInfo holds tab-separated image paths, and only the first one is loaded at
            // 400x400. Splitting any non-null string yields at least one element, so only a null
            // imgInfo reaches the else branch.
            if (item.imgInfo != null && item.imgInfo.split("\t").length > 0) {
                picArray = item.imgInfo.split("\t");
                String imgUrl = picArray[0];
                Picasso.with(this.context).load(Tools.getPicUrl(imgUrl, "400", "400"))
                        .placeholder(R.mipmap.default_picture)// 设置正在加载的图片
                        .error(R.mipmap.default_picture)
                        .into((SelectableRoundedImageView) helper.getView(R.id.repairs_img));
            } else {
                // Rows without image info show the default picture directly.
                Picasso.with(this.context).load(R.mipmap.default_picture)
                        .into((SelectableRoundedImageView) helper.getView(R.id.repairs_img));
            }

            // Shows the record's id, its creation time and its title in the row.
            helper.setText(R.id.repairs_id, item.id);
            helper.setText(R.id.repairs_time, item.createTime);
            helper.setText(R.id.repairs_content, item.title);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull restarts the current tab from page 1 and replaces the rows.
        initPage();
        getQualityInfo(selectTab);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull loads the next page of the current tab.
        reloadData();
    }
}
