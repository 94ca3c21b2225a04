/*
 * Shows a paged list of image-and-text items for one node of the shared directions tree, filtered
 * by a strip of type tabs. init reads the intent extras and calls checkDictions, which looks up
 * the node named by dictions. If the node is absent, checkDictions calls getDictionsOne instead;
 * otherwise it builds tabs from the node and its children, wires pull-to-refresh and calls reload.
 * Tab taps, popup choices and header pulls all restart at page 1 through reload. getPicManLists
 * sends each request, and updatePicManLists merges the reply and tracks the next page.
 */
package com.draverix.wlha.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.IconTextListsAdapter;
import com.draverix.wlha.adapter.TypeItemAdapter;
import com.draverix.wlha.bean.DirectionsTree;
import com.draverix.wlha.bean.TypeItemList;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.TypePopWindows;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.TreeTools;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class IconTextListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private final String TAG = IconTextListActivity.class.getCanonicalName();
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;
    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;
    @InjectView(R.id.change_type)
    TextView changeType;
    @InjectView(R.id.type_grid)
    GridView typeGV;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.list_view)
    HomeListView itemLV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;

    TypeItemAdapter typeAdapter;
    IconTextListsAdapter itemListAdapter;
    @Inject
    FunctionApi functionApi;

    /**
     * True from reload until the first successful reply, which clears itemList before appending.
     * Footer pulls leave it false, so their pages are appended.
     */
    private boolean firstLoad = true;
    /** The list request in flight; a newer one drops it, so only the latest reply shows. */
    private Subscription listRequest;
    private String dictions = "";
    private String activityNameStr = "";
    /**
     * When set, item clicks also pass the selected tab's id as node_id.
     */
    private boolean isAnswer = false;

    ArrayList<PicManListsRes.Item> itemList = new ArrayList<>();
    private ArrayList<TypeItemList.Item> typeList = new ArrayList<>();
    /**
     * Holds the tabs and the current selection. It is null until checkDictions finds the node, and
     * reload, footer pulls and the popup all read it.
     */
    private TypeItemList typeItemList;
    /**
     * Built on the first arrow tap and reused afterwards, so it keeps the typeItemList it was
     * given then.
     */
    TypePopWindows popWindow;

    @OnClick({R.id.return_back, R.id.participate_in_question, R.id.arrow_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                finish();
                break;
            // The arrow swaps the tab strip for the changeType label and shows the popup below
            // typeLayout; dismissing the popup swaps them back.
            case R.id.arrow_down:
                changeType.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                if (popWindow == null) {
                    popWindow = TypePopWindows.newInstance(activity, typeItemList);
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        public void onDismiss() {
                            changeType.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            // Copies the popup's choice into the shared selection, redraws the
                            // tabs, scrolls the chosen tab into view and reloads page 1, even when
                            // the choice did not change.
                            typeItemList.setSelected(popWindow.getSelected());
                            typeAdapter.notifyDataSetChanged();
                            horizontalScroll(horizontalScrollView, typeItemList.getSelectedIndex());
                            reload();
                        }
                    });
                }
                popWindow.showPopWindows(typeLayout);
                break;
        }
    }

    @OnItemClick(R.id.list_view)
    public void onItemClicK(int position) {
        // Sends the clicked row's id, iconurl and content as the id, img_url and web_url extras of
        // the details screen.
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_BASE);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("img_url",itemList.get(position).iconurl);
        intent.putExtra("web_url",itemList.get(position).content);

        if (isAnswer) {
            intent.putExtra("node_id", typeItemList.getSelectedItem().getId() + "");
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_list);
        init();
    }

    public void init() {
        dictions = getIntent().getStringExtra("dictions");
        activityNameStr = getIntent().getStringExtra("activityName");
        isAnswer = getIntent().getBooleanExtra("isAnswer", false);
        activityName.setText(activityNameStr);
        itemListAdapter = new IconTextListsAdapter(activity, itemList);
        itemLV.setAdapter(itemListAdapter);
        typeList.clear();
        checkDictions();
    }

    @Override
    public void checkDictions() {
        // Assigns the inherited currentNode inside the test. A null result means the tree lacks
        // this value.
        if ((currentNode = TreeTools.findNodeByValue(dictions, ConstantValue.directionsTree)) == null) {
            getDictionsOne("municipalServiceType");
        } else {
            // Pulls reload the node's list, so they start only once there is a node.
            refreshView.setOnHeaderRefreshListener(this);
            refreshView.setOnFooterRefreshListener(this);
            typeLayout.setVisibility(View.VISIBLE);
            // Tab 0 carries the node's own id and stands for the whole node; the children follow
            // in tree order.
            typeList.add(new TypeItemList.Item(currentNode.getId(), "全部"));
            if (currentNode.getChilds() != null) {
                for (DirectionsTree.DirectionsTreeNode dictionsItem : currentNode.getChilds()) {
                    typeList.add(new TypeItemList.Item(dictionsItem.getId(), dictionsItem.getName()));
                }
                typeLayout.setVisibility(View.VISIBLE);
            } else {
                typeLayout.setVisibility(View.GONE);
            }
            typeItemList = new TypeItemList(typeList, 0);
            typeAdapter = new TypeItemAdapter(activity, typeItemList);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // Gives each tab 110 dp. With 4 tabs at density 2.0 the grid is 880 px wide with 220
            // px columns, all in one fixed row, so the HorizontalScrollView scrolls it.
            int allWidth = (int) (110 * typeItemList.getItemList().size() * density);

            int itemWidth = (int) (110 * density);

            ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
            typeGV.setLayoutParams(params);
            typeGV.setColumnWidth(itemWidth);
            typeGV.setStretchMode(GridView.NO_STRETCH);
            typeGV.setNumColumns(typeItemList.getItemList().size());

            typeGV.setAdapter(typeAdapter);
            typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a tab selects it and reloads from page 1, even when that tab was
                    // already selected.
                    typeItemList.setSelected(position);
                    typeAdapter.notifyDataSetChanged();
                    reload();
                }
            });
            reload();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull asks for nowPage, which updatePicManLists left at the page after the last
        // one received. Tab 0 sends setNode 3 and other tabs send 1, the same split reload uses.
        if (typeItemList.getSelectedIndex() == 0) {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "3");
        } else {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "1");
        }
    }

    public void reload() {
        // firstLoad is set before the request so the reply replaces the list rather than extending
        // it. Load-more is re-enabled because an earlier tab may have run out of pages.
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        if (typeItemList.getSelectedIndex() == 0) {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "3");
        } else {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "1");
        }
    }

    public void getPicManLists(String nodeId, String nowpage, String setNode) {
        if (listRequest != null) {
            listRequest.unsubscribe();
        }
        listRequest = functionApi.getPicManLists(
                new PicManListsReq.Builder()
                        .setCommonDictionarieId(nodeId)
                        .setUserId(userId)
                        .setIndex(nowpage)
                        .setNum("" + countPage)
                        .setSetNode(setNode)
                        .build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
                        .setIsSecondLoad(!firstLoad)
                        .setEmptyView(noData)
                        .setProgressView(progressBar)
                        .build()) {
                    @Override
                    public void onNoMore() {
                        // With no more data, load-more is switched off and the footer spinner is
                        // closed.
                        refreshView.setAllowToLoadMore(false);
                        refreshView.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFailed() {
                        // Both spinners are closed on failure, since the request may have come
                        // from either a header or a footer pull.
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
                .onErrorResumeNext(Observable.empty())
                .subscribe(new Action1<PicManListsRes>() {
                    @Override
                    public void call(PicManListsRes res) {
                        updatePicManLists(res);
                    }
                });
    }

    public void updatePicManLists(PicManListsRes res) {

        // Only a result of 200 touches the list; any other reply leaves itemList and the page
        // counters as they were.
        if ("200".equals(res.result)) {
            totalPage = Integer.valueOf(res.s_total);
            // s_num is the page just returned. For example, s_num 2 with s_total 3 gives nowPage 3
            // and load-more stays on; a later reply with s_num 3 makes nowPage 4 and turns
            // load-more off. Non-numeric values throw NumberFormatException.
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }
            // Old rows are cleared when the first reply arrives, not when reload is called, so the
            // old list stays on screen until the new one replaces it.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(res.getData());
            itemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the strip so the chosen tab sits near the left edge. The scroll is the sum of the
     * widths of the tabs before index, less 100 px so part of the previous tab still shows. With
     * 220 px tabs and index 3, the sum is 660 and the scroll is 560.
     */
    public void horizontalScroll(View view, int index) {
        int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);
        int xScroll = 0;
        // Only indexes within the grid's current child views are scrolled to; for any other index
        // nothing moves.
        if (index <= (typeGV.getChildCount() - 1)) {
            if (index == 0) {
                xScroll = 0;
            } else {
                for (int i = 0; i <= (index - 1); i++) {
                    xScroll += typeGV.getChildAt(i).getWidth();
                }
            }
            // A sum of 100 px or less is used as it is, so the scroll never goes negative.
            if (xScroll > 100) {
                xScroll = xScroll - 100;
            }
            view.scrollTo(xScroll, position[1]);
        }
    }
}
