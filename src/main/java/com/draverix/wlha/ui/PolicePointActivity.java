/*
 * Shows a paged list of points for one of two categories, chosen with the radio buttons and
 * narrowed by a subtype picked from a horizontal grid or a popup. init picks the category and
 * calls checkDictions, which finds the category node in ConstantValue.directionsTree, builds the
 * type list (the node itself first, then its children), sizes the grid and calls reload. reload
 * resets paging and calls getPicManLists. updatePicManLists then replaces or appends to itemList,
 * depending on firstLoad. The paging counters nowPage, totalPage and countPage come from the base
 * class and are shared by all of these methods.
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
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class PolicePointActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private final String TAG = PolicePointActivity.class.getCanonicalName();
    /**
     * Used only by getPicManLists to fetch list pages.
     */
    @Inject
    FunctionApi functionApi;

    /**
     * Receives the launching intent's title in init but is hidden there, with policePointRG shown
     * instead.
     */
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;
    @InjectView(R.id.type_grid)
    GridView typeGV;
    @InjectView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollView;
    @InjectView(R.id.change_type)
    TextView changeType;
    @InjectView(R.id.list_view)
    HomeListView itemLV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.type_select_layout)
    LinearLayout typeLayout;
    @InjectView(R.id.police_point_RG)
    RadioGroup policePointRG;
    @InjectView(R.id.police_grand_RB)
    RadioButton policeGrandRB;
    @InjectView(R.id.asylum_facilities_RB)
    RadioButton asylumFacilitiesRB;

    /**
     * True while the next successful reply should replace itemList rather than append to it.
     * reload and the radio handlers set it, and updatePicManLists clears it after the first
     * replace. Its inverse is passed to the view proxy as isSecondLoad.
     */
    private boolean firstLoad = true;
    /** The list request in flight; a newer one drops it, so only the latest reply shows. */
    private Subscription listRequest;

    IconTextListsAdapter itemListAdapter;
    /**
     * Backs itemListAdapter. onItemClicK indexes it by the clicked row, so it has to match what
     * the list shows.
     */
    ArrayList<PicManListsRes.Item> itemList = new ArrayList<>();
    TypeItemAdapter typeAdapter;
    /**
     * Rebuilt by checkDictions for each category. Index 0 is the whole category and later entries
     * are child nodes.
     */
    private TypeItemList typeItemList;
    /**
     * checkDictions only appends to this list, so every caller clears it first.
     */
    private ArrayList<TypeItemList.Item> typeList = new ArrayList<>();
    TypePopWindows popWindow;

    /**
     * Key looked up in the directions tree: "communityPolicePoint" or "asylumFacilities".
     */
    private String dictions = "";
    private String activityNameStr = "";

    /**
     * Read from the intent in init. When true, the detail screen also receives the selected type's
     * id as node_id.
     */
    private boolean isAnswer = false;

    @OnClick(value = {R.id.return_back, R.id.arrow_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
            case R.id.arrow_down:
                // While the popup is open the grid is swapped for the changeType label, and
                // dismissing the popup swaps them back.
                changeType.setVisibility(View.VISIBLE);
                horizontalScrollView.setVisibility(View.GONE);
                // The popup is built once per category and reused. Its dismiss listener copies the
                // popup's selection back, re-centres the grid and reloads.
                if (popWindow == null) {
                    popWindow = TypePopWindows.newInstance(activity, typeItemList);
                    popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        @Override
                        public void onDismiss() {
                            changeType.setVisibility(View.GONE);
                            horizontalScrollView.setVisibility(View.VISIBLE);
                            // The popup keeps its own selection, so it is copied into typeItemList
                            // before the grid is redrawn, scrolled and reloaded.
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
        // Opens the detail screen for the clicked item, passing its id, its icon url, and its
        // content as web_url.
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_BASE);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("img_url", itemList.get(position).iconurl);
        intent.putExtra("web_url", itemList.get(position).content);
        // With index 0 selected, node_id is the category node's own id.
        if (isAnswer) {
            intent.putExtra("node_id", "" + typeItemList.getSelectedItem().getId());
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_item_list);
        // init reads the views, so it runs only after the content view is set.
        init();
    }

    public void init() {
        dictions = "communityPolicePoint";
        activityNameStr = getIntent().getStringExtra("activityName");
        isAnswer = getIntent().getBooleanExtra("isAnswer", false);
        activityName.setText(activityNameStr);
        activityName.setVisibility(View.GONE);
        policePointRG.setVisibility(View.VISIBLE);
        // A handler acts only for the newly checked button. It switches the category, resets
        // paging and rebuilds the type list for the new node.
        policeGrandRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dictions = "communityPolicePoint";
                    firstLoad = true;
                    nowPage = 1;
                    refreshView.setAllowToLoadMore(true);
                    typeList.clear();
                    checkDictions();
                }
            }
        });
        asylumFacilitiesRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dictions = "asylumFacilities";
                    firstLoad = true;
                    nowPage = 1;
                    refreshView.setAllowToLoadMore(true);
                    typeList.clear();
                    checkDictions();
                }
            }
        });
        // itemList is filled in place by updatePicManLists, and the adapter is notified after each
        // change.
        itemList.clear();
        itemListAdapter = new IconTextListsAdapter(activity, itemList);
        itemLV.setAdapter(itemListAdapter);
        typeList.clear();
        checkDictions();
    }

    @Override
    public void checkDictions() {
        // When the tree has no node for dictions, only getDictionsOne is called here, and no type
        // list, pull listeners or reload are set up.
        currentNode = TreeTools.findNodeByValue(dictions, ConstantValue.directionsTree);
        if (currentNode == null) {
            getDictionsOne("municipalServiceType");
        } else {
            // Pulls reload the node's list, so they start only once there is a node.
            refreshView.setOnHeaderRefreshListener(this);
            refreshView.setOnFooterRefreshListener(this);
            typeLayout.setVisibility(View.VISIBLE);
            // The first entry carries the category node's own id, so selecting it queries the
            // whole category. reload sends setNode "3" for it and "1" for any child.
            typeList.add(new TypeItemList.Item(currentNode.getId(), "全部"));
            if (currentNode.getChilds() != null) {
                for (DirectionsTree.DirectionsTreeNode dictionsItem : currentNode.getChilds()) {
                    typeList.add(new TypeItemList.Item(dictionsItem.getId(), dictionsItem.getName()));
                }
                typeLayout.setVisibility(View.VISIBLE);
            } else {
                // With no children, only the single category entry exists, so the type row is
                // hidden; reload still runs for that entry.
                typeLayout.setVisibility(View.GONE);
            }
            // Index 0 starts selected.
            typeItemList = new TypeItemList(typeList, 0);
            // A popup built on the previous category's list is built again on this one.
            popWindow = null;
            typeAdapter = new TypeItemAdapter(activity, typeItemList);
            //根据类型数量和density动态计算gridview的宽度,每个类型占一列
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // Each type gets a 110 dp column, so the grid is 110 × count × density wide. For
            // example, 4 types at density 2.0 give an 880 px grid of four 220 px columns in one
            // row inside the horizontal scroll view.
            int allWidth = (int) (110 * typeItemList.getItemList().size() * density);
            int itemWidth = (int) (110 * density);
            LinearLayout.LayoutParams ltp = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            typeGV.setLayoutParams(ltp);
            typeGV.setColumnWidth(itemWidth);
            // NO_STRETCH keeps every column at itemWidth, so the column widths add up to the grid
            // width.
            typeGV.setStretchMode(GridView.NO_STRETCH);
            typeGV.setNumColumns(typeItemList.getItemList().size());
            typeGV.setAdapter(typeAdapter);
            typeGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick in the grid changes the selection and reloads but does not scroll;
                    // only the popup path calls horizontalScroll.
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
        // Pulling down starts over from page 1.
        reload();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pulling up asks for nowPage, which updatePicManLists has already moved past the last
        // page received. firstLoad is still false, so the reply is appended.
        if (typeItemList.getSelectedIndex() == 0) {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "3");
        } else {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "1");
        }
    }

    /**
     * firstLoad and page 1 are set before the request, so the reply replaces the list and the
     * proxy treats it as a first load.
     */
    public void reload() {
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        if (typeItemList.getSelectedIndex() == 0) {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "3");
        } else {
            getPicManLists(typeItemList.getSelectedItem().id, "" + nowPage, "1");
        }
    }

    public void getPicManLists(String id, String nowpage, String setNode) {
        if (listRequest != null) {
            listRequest.unsubscribe();
        }
        // Errors in the stream are replaced by an empty Observable, so a failed request completes
        // without calling updatePicManLists. userId and the page size countPage come from the base
        // class.
        listRequest = functionApi.getPicManLists(
                new PicManListsReq.Builder()
                        .setCommonDictionarieId(id)
                        .setUserId(userId)
                        .setIndex(nowpage)
                        .setNum("" + countPage)
                        .setSetNode(setNode)
                        .build(),
                new ViewProxyImp(
                        new ViewProxyImp.Builder()
                                .setIsSecondLoad(!firstLoad)
                                .setEmptyView(noData)
                                .setProgressView(progressBar).build()) {
                    // No more data stops further footer loads and closes the footer spinner.
                    @Override
                    public void onNoMore() {
                        refreshView.setAllowToLoadMore(false);
                        refreshView.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFailed() {
                        // A failure closes both spinners, since either pull may have started the
                        // request.
                        super.onFailed();
                        refreshView.onFooterRefreshComplete();
                        refreshView.onHeaderRefreshComplete();
                    }

                    @Override
                    public void onSuccess() {
                        // The item data itself is handled by updatePicManLists in subscribe, not
                        // here.
                        super.onSuccess();
                        refreshView.completeNow();
                    }
                })
                .onErrorResumeNext(Observable.empty())
                .subscribe(res -> updatePicManLists(res));
    }

    public void updatePicManLists(PicManListsRes res) {
        // Only a result of "200" changes anything. Other replies leave the list and the paging as
        // they were.
        if ("200".equals(res.result)) {
            // s_total and s_num must be decimal strings, because Integer.valueOf throws otherwise.
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            // nowPage becomes the next page to ask for. With s_num 2 and s_total 3, nowPage
            // becomes 3 and loading stays on. With s_num 3, nowPage becomes 4, which is more than
            // 3, so footer loading is turned off.
            nowPage += 1;
            if (nowPage > totalPage) {
                refreshView.setAllowToLoadMore(false);
            }
            // The first reply after a reset clears the old items, so items from the previous type
            // or category are replaced rather than mixed in.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(res.getData());
            itemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the row so the selected column sits about 100 px in from the left. It sums the
     * widths of the columns before it: for example, index 3 with 220 px columns gives 660, and
     * subtracting 100 scrolls to 560.
     */
    public void horizontalScroll(View horizontalScrollView, int selectedIndex) {
        int xSocroll = 0;
        int[] position = new int[2];
        // Only the y of typeLayout's screen position is used, as the scroll's y.
        typeLayout.getLocationOnScreen(position);
        // An index past the grid's current child views is skipped, since getChildAt would have no
        // view to measure.
        if (selectedIndex <= typeGV.getChildCount() - 1) {
            if (selectedIndex != 0) {
                for (int i = 0; i <= selectedIndex - 1; i++) {
                    xSocroll += typeGV.getChildAt(i).getWidth();
                }
            }
            // Offsets of 100 px or less are not reduced, so the first columns scroll to their own
            // left edge.
            if (xSocroll > 100)
                xSocroll -= 100;
            horizontalScrollView.scrollTo(xSocroll, position[1]);
        }
    }
}
