/*
 * Shows a paged grid of picture-and-text items for the dictionary node named by the starting
 * intent, loading pages from functionApi and opening a detail screen on tap. init reads the intent
 * extras and attaches the adapter, then checkDictions resolves currentNode, and only when a node
 * is found are the pull listeners set and the first page requested. reload resets paging,
 * getPicManLists sends the request, and updatePicManLists merges each successful response into
 * itemList, which the adapter shares, and advances nowPage.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.GridAdapter;
import com.draverix.wlha.adapter.TypeItemAdapter;
import com.draverix.wlha.bean.TypeItemList;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.TypePopWindows;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.TreeTools;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ImgTextGridActivity extends ProjBaseActivity implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    public final String TAG = ImgTextGridActivity.class.getCanonicalName();
    /**
     * True between reload and the next successful response; that response replaces itemList
     * instead of appending, and the request is sent as not a second load.
     */
    private boolean firstLoad = true;
    private boolean showType = false;

    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.grid_view)
    HomeGridView itemGV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;
    @InjectView(R.id.tab_name)
    TextView activityName;

    GridAdapter itemListAdapter;
    private String dictions = "";
    private String activityNameStr = "";
    private boolean isAnswer = false;
    private int rootItemCount;

    TypeItemAdapter typeAdapter;
    TypePopWindows popWindow;

    /**
     * Backs itemListAdapter directly, so changes need notifyDataSetChanged, and grid positions
     * index it in onItemClicK.
     */
    ArrayList<PicManListsRes.Item> itemList = new ArrayList<>();
    private ArrayList<TypeItemList.Item> typeList = new ArrayList<>();
    private TypeItemList typeItemList;

    @Inject
    FunctionApi functionApi;

    @OnClick({R.id.return_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.grid_view)
    public void onItemClicK(int position) {
        // The tapped item's id, icon url and content go to the detail screen as extras, with the
        // type fixed to ConstantValue.GRAPH_BASE.
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_BASE);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("img_url", itemList.get(position).iconurl);
        intent.putExtra("web_url", itemList.get(position).content);
        if(isAnswer){
            // This grid has no types: its items are those of currentNode.
            intent.putExtra("node_id", "" + currentNode.getId());
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_gird);
        init();
    }

    public void init() {
        // A missing extra leaves dictions and activityNameStr null and isAnswer false.
        dictions = this.getIntent().getStringExtra("dictions");
        activityNameStr = this.getIntent().getStringExtra("activityName");
        isAnswer = this.getIntent().getBooleanExtra("isAnswer", false);
        activityName.setText(activityNameStr);
        itemListAdapter = new GridAdapter(activity, itemList);
        itemGV.setAdapter(itemListAdapter);
        checkDictions();
    }

    @Override
    public void checkDictions() {
            // The node whose value matches dictions in ConstantValue.directionsTree is kept in
            // currentNode, which reload and onItemClicK read later.
            currentNode = TreeTools.findNodeByValue(dictions,
                    ConstantValue.directionsTree);
            if (currentNode != null) {
                // Pulls reload the node's list, so they start only once there is a node.
                refreshView.setOnHeaderRefreshListener(this);
                refreshView.setOnFooterRefreshListener(this);
                reload();
            } else {
                // With no matching node, neither pull listener is set and no list request is made
                // here.
                getDictionsOne("securityCommunity");
            }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down discards the pages loaded so far and starts again from page one.
        reload();
    }

    public void reload() {
        firstLoad = true;
        nowPage = 1;
        // Load-more is turned back on because an earlier response may have switched it off on
        // reaching the last page.
        refreshView.setAllowToLoadMore(true);
        getPicManLists(currentNode.getId(), "" + nowPage, "1");
    }

    /**
     * 根据分类id获取图文展示列表
     *
     * @param nodeId
     * @param nowpage
     */
    public void getPicManLists(String nodeId, String nowpage, String setNode) {
        // Asks for page nowpage of countPage items under nodeId; setIsSecondLoad is taken from
        // firstLoad at call time, so reload must set firstLoad before calling this.
        functionApi.getPicManLists(
                new PicManListsReq.Builder()
                        .setCommonDictionarieId(nodeId)
                        .setUserId(userId)
                        .setIndex(nowpage)
                        .setNum("" + countPage)
                        .setSetNode(setNode)
                        .build(), new ViewProxyImp(new ViewProxyImp.Builder()
                        .setIsSecondLoad(!firstLoad)
                        .setEmptyView(noData)
                        .setProgressView(progressBar)
                        .build()) {
                    @Override
                    public void onNoMore() {
                        // There are no further pages, so footer pulls are disabled and the footer
                        // spinner is stopped.
                        refreshView.setAllowToLoadMore(false);
                        refreshView.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFailed() {
                        // Both header and footer are stopped, since either kind of pull may be
                        // pending.
                        super.onFailed();
                        refreshView.onFooterRefreshComplete();
                        refreshView.onHeaderRefreshComplete();
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        refreshView.completeNow();
                    }
                })
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(new Action1<PicManListsRes>() {
                    @Override
                    public void call(PicManListsRes listsRes) {
                        updatePicManLists(listsRes);
                    }
                });
    }

    public void updatePicManLists(PicManListsRes listsRes) {
        // Only result 200 changes state; any other result leaves the list and page counters as
        // they were.
        if ("200".equals(listsRes.result)) {
            //刷新成功
            totalPage = Integer.valueOf(listsRes.s_total);
            nowPage = Integer.valueOf(listsRes.s_num);
            // nowPage becomes the next page to ask for. Example: s_total 3 and s_num 3 give
            // nowPage 4, which is above 3, so load-more is turned off; s_num 2 gives 3 and leaves
            // it on.
            nowPage++;
            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }
            // The first response after reload clears the old items before appending, so a refresh
            // does not duplicate them.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(listsRes.getData());
            itemListAdapter.notifyDataSetChanged();
        }
    }
}
