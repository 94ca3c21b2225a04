/*
 * Shows a paged list of items for one node of the directions tree, picked by the "dictions" launch
 * extra, with an optional strip of child-node tabs above it. init reads the extras and calls
 * checkDictions, which finds the node, builds the tab grid when the node has children and starts
 * reload. reload resets paging and calls getPicManLists, whose reply flows through
 * updatePicManLists into itemList and its adapter. Pull-down reloads and pull-up fetches the page
 * in nowPage, so firstLoad, nowPage and the selected tab are state that every request reads.
 * Tapping a row opens a detail screen for that item.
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
import com.draverix.wlha.adapter.TextListsAdapter;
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

public class TextListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{

    public final String TAG = TextListActivity.class.getCanonicalName();

    @Inject
    FunctionApi functionApi;

    @InjectView(R.id.seek_help)
    TextView seekHelp;

    Intent intent;

    /**
     * When true, the next successful reply replaces the list instead of appending to it, and the
     * request is shown as a first load rather than a second one.
     */
    private boolean firstLoad = true;
    /** The list request in flight; a newer one drops it, so only the latest reply shows. */
    private Subscription listRequest;

    @InjectView(R.id.tab_name)
    TextView activityName;

    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;

    TextListsAdapter itemListAdapter;

    ArrayList<PicManListsRes.Item> itemList = new ArrayList<>();

    @InjectView(R.id.type_grid)
    GridView typeGV;

    @InjectView(R.id.change_type)
    TextView changeType;
    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;
    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;

    /**
     * True only when the current node has children; requests then use the selected tab's id
     * instead of the node's own id.
     */
    private boolean showType = false;
    TypePopWindows popWindow;
    TypeItemAdapter typeAdapter;
    private ArrayList<TypeItemList.Item> typeList = new ArrayList<>();
    private TypeItemList typeItemList;


    @InjectView(R.id.list_view)
    HomeListView itemLV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;

    private String dictions="";
    private String activityNameStr = "";
    private String flag="";
    private boolean isAnswer = false;
    private boolean showBtn = true;

    private int rootItemCount;

    @OnClick({R.id.return_back, R.id.seek_help, R.id.arrow_down, R.id.participate_in_question})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.return_back:
                finish();
                break;
            case R.id.seek_help:
                intent = new Intent(activity, SeekHelpActivity.class);
                intent.putExtra("dictions","seekhelp");
                startActivity(intent);
                break;
            // Opening the popup hides the tab strip behind the changeType label. The popup and its
            // dismiss listener are built once and reused. On dismiss, the popup's selection is
            // copied back into typeItemList, the strip scrolls to that tab and the list reloads
            // from page 1.
            case R.id.arrow_down:
                changeType.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                if (popWindow == null)
                {
                    popWindow = TypePopWindows.newInstance(activity,typeItemList);
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        @Override
                        public void onDismiss() {
                            changeType.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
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

    /**
     * position indexes itemList directly, and the row's fields are passed to the detail screen as
     * extras.
     */
    @OnItemClick(R.id.list_view)
    public void onItemClicK(int position){
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        // showBtn defaults to true, which selects GRAPH_INTERACT; a false extra selects
        // GRAPH_BASE.
        if(showBtn)
            intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
        else
            intent.putExtra("type", ConstantValue.GRAPH_BASE);

        intent.putExtra("id",itemList.get(position).id);
        intent.putExtra("title",itemList.get(position).title);
        intent.putExtra("img_url",itemList.get(position).iconurl);
        intent.putExtra("web_url",itemList.get(position).content);
        intent.putExtra("publish_time",itemList.get(position).releaseTime);

        // The selected tab's id is read from typeItemList, which checkDictions builds only when
        // the node has children.
        if (isAnswer)
            intent.putExtra("node_id", "" + typeItemList.getItemList().get(typeItemList.selected).getId());

        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_list);
        init();
    }

    public void init(){
        dictions = getIntent().getStringExtra("dictions");
        activityNameStr = getIntent().getStringExtra("activityName");
        flag = getIntent().getStringExtra("flag");
        isAnswer = getIntent().getBooleanExtra("isAnswer",false);

        showBtn = getIntent().getBooleanExtra("showBtn",true);

        activityName.setText(activityNameStr);
        // The seek-help button shows only for flag "humanisticCare". The null check covers a
        // launch that carries no flag extra.
        if(flag != null && flag.equals("humanisticCare")){
            seekHelp.setVisibility(View.VISIBLE);
        }

        // The adapter wraps the same itemList instance that updatePicManLists fills, so
        // notifyDataSetChanged is enough to refresh the rows.
        itemListAdapter = new TextListsAdapter(activity, itemList);
        itemLV.setAdapter(itemListAdapter);
        checkDictions();
    }

    @Override
    public void checkDictions(){
        currentNode =TreeTools.findNodeByValue(dictions,ConstantValue.directionsTree);

        // If no node matches, the dictions value goes to getDictionsOne instead. No pull listeners
        // are attached and no list is loaded here.
        if(currentNode!=null){
            // Pulls reload the node's list, so they start only once there is a node.
            refreshView.setOnHeaderRefreshListener(this);
            refreshView.setOnFooterRefreshListener(this);
            if(currentNode.getChilds()!=null&&currentNode.getChilds().size()!=0){
                showType = true;

            }else{
                showType = false;
            }
            if (showType)
            {
                typeLayout.setVisibility(View.VISIBLE);
                typeList.clear();
                for(DirectionsTree.DirectionsTreeNode dictionsItem : currentNode.getChilds())
                {
                    typeList.add(new TypeItemList.Item(dictionsItem.getId(), dictionsItem.getName()));
                }
                // Selected index 0 makes the first child tab the initial selection.
                typeItemList = new TypeItemList(typeList,0);
                typeAdapter = new TypeItemAdapter(activity, typeItemList);

                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                float density = dm.density;
                // Each tab is 110 dp wide. For example, with 4 tabs at density 2.0, allWidth =
                // 110*4*2 = 880 px and itemWidth = 220 px. The grid can be wider than the screen,
                // which is why it sits in a horizontal scroll view.
                int allWidth = (int) (110 * typeItemList.getItemList().size() * density);
                int itemWidth = (int) (110 * density);

                ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(allWidth, ViewGroup.LayoutParams.FILL_PARENT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ltp);
                typeGV.setLayoutParams(params);
                typeGV.setColumnWidth(itemWidth);
                // NO_STRETCH keeps every column at itemWidth. With numColumns equal to the tab
                // count, all tabs lie in a single row.
                typeGV.setStretchMode(GridView.NO_STRETCH);
                typeGV.setNumColumns(typeItemList.getItemList().size());
                typeGV.setAdapter(typeAdapter);

                // Tapping a tab selects it and reloads page 1 for that tab.
                typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        typeItemList.setSelected(position);
                        typeAdapter.notifyDataSetChanged();
                        reload();
                    }
                });

            }
            // Runs with or without tabs. With tabs, it loads the first child's list.
            reload();
        } else {
            getDictionsOne(dictions);
        }

    }

    /**
     * Loads the page held in nowPage without resetting anything, so the reply is appended. It uses
     * the same node id and setNode rule as reload: "3" when tab 0 is selected and "1" otherwise,
     * including when there are no tabs.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (showType)
        {
            if (typeItemList.getSelectedIndex() == 0)
                getPicManLists(typeItemList.getItemList().get(typeItemList.getSelectedIndex()).id, "" + nowPage, "3");
            else
                getPicManLists(typeItemList.getItemList().get(typeItemList.getSelectedIndex()).id, "" + nowPage, "1");
        }
        else
        {
            getPicManLists(currentNode.getId(), "" + nowPage, "1");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }

    /**
     * Restarts paging at page 1 and re-enables pull-up. Setting firstLoad makes the next
     * successful reply clear the old rows.
     */
    public void reload() {
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        if (showType)
        {
            if (typeItemList.getSelectedIndex() == 0)
                getPicManLists(typeItemList.getItemList().get(typeItemList.getSelectedIndex()).id,"" + nowPage, "3");
            else
                getPicManLists(typeItemList.getItemList().get(typeItemList.getSelectedIndex()).id,"" + nowPage, "1");
        }
        else
        {
            getPicManLists(currentNode.getId(),"" + nowPage, "1");
        }
    }

    /**
     * Unsubscribing the previous request first means a late reply for an older tab or page can no
     * longer be appended after a newer one. Each request asks for countPage items starting at page
     * nowpage.
     */
    public void getPicManLists(String nodeId,final String nowpage, String setNode) {
        if (listRequest != null) {
            listRequest.unsubscribe();
        }
        listRequest = functionApi.
                getPicManLists(
                        new PicManListsReq.Builder().
                                setCommonDictionarieId(nodeId).
                                setUserId(userId).
                                setIndex(nowpage).
                                setNum(countPage+"").
                                setSetNode(setNode).
                                build(),
                        new ViewProxyImp(new ViewProxyImp.Builder().
                                setIsSecondLoad(!firstLoad).
                                setEmptyView(noData).
                                        setProgressView(progressBar).
                                        build()
                        ){
                            // The server reports no more items, so pull-up is turned off and the
                            // footer animation ends.
                            @Override
                            public void onNoMore() {
                                refreshView.setAllowToLoadMore(false);
                                refreshView.onFooterRefreshComplete();
                            }

                            @Override
                            public void onFailed() {
                                // Either gesture may have started this request, so both the header
                                // and the footer animations are ended.
                                super.onFailed();
                                refreshView.onFooterRefreshComplete();
                                refreshView.onHeaderRefreshComplete();
                            }

                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                refreshView.completeNow();
                            }
                        }

                ).onErrorResumeNext(Observable.<PicManListsRes>empty()).subscribe(
                        res -> updatePicManLists(res));
    }

    /**
     * Only a "200" result changes anything. s_num is the page just returned, and nowPage becomes
     * the next page. Example: s_total "3" and s_num "3" give nowPage 4, which is greater than 3,
     * so pull-up is disabled. Integer.valueOf throws NumberFormatException on non-numeric text.
     */
    public void updatePicManLists(PicManListsRes res){
        // 更新UI操作
        if ("200".equals(res.result)) {
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }
            // The first reply after a reload clears the old rows before appending. Later pages
            // only append.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(res.getData());
            itemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the tab strip so the tab at index is near the left edge. It sums the widths of the
     * tabs before that index and backs off 100 px so part of the previous tab stays visible.
     * Example: with 220 px tabs and index 2, xScroll = 440 - 100 = 340. Index 0 scrolls to 0. An
     * index beyond the grid's child count does not scroll at all. The y value is typeLayout's
     * on-screen y.
     */
    public void horizontalScroll(View view, int index)
    {
        int[] position = new int[2];
        typeLayout.getLocationOnScreen(position);
        int xScroll =  0;
        if (index <= typeGV.getChildCount() -1)
        {
            if (index == 0) //当前选中为第0个
                xScroll = 0;
            else
            {
                for (int i = 0; i <= index - 1; i ++)
                {
                    xScroll += typeGV.getChildAt(i).getWidth(); //获取滑动距离
                }
                if (xScroll > 100)
                    xScroll -= 100; //控制滑动的距离
            }
            view.scrollTo(xScroll, position[1]);
        }
    }


}
