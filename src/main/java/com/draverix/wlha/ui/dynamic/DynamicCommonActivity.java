/*
 * Shows one content column, read from the "column" intent extra, as a banner slider, pages of
 * child columns and a paged list of items. Two requests to the same getPicManLists endpoint fill
 * the screen: setNode "1" fills the slider and setNode "2" fills the list. Pull-down calls reload
 * and pull-up requests the next page. Both paths share firstLoad, itemList and the inherited
 * fields nowPage, totalPage, countPage and userId. Tapping a row or using the comment or share
 * actions opens InteractDetailsActivity for a result, and a NEED_REF result or a successful
 * thumbs-up restarts the list from page one.
 */
package com.draverix.wlha.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.draverix.wlha.R;
import com.draverix.wlha.adapter.PicManListsAdapter;
import com.draverix.wlha.adapter.ViewPagerAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.logic.InteractCallBack;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.AddPicManThumbReq;
import com.draverix.wlha.net.function.module.AddPicManThumbRes;
import com.draverix.wlha.net.function.module.PicManListsReq;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.InteractDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.ui.custom.WrapContentHeightViewPager;
import com.draverix.wlha.ui.widget.MySliderView;
import com.draverix.wlha.util.Config;
import com.draverix.wlha.util.ConstantValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The InteractCallBack methods receive a row position that indexes itemList, the same as
 * onItemClicK.
 */
public class DynamicCommonActivity extends ProjBaseActivity
        implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
        InteractCallBack {
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.refreshable_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.slider_layout)
    RelativeLayout sliderLayout;
    @InjectView(R.id.home_slider_layout)
    SliderLayout advSlider;
    @InjectView(R.id.home_indicator)
    PagerIndicator pagerIndicator;
    @InjectView(R.id.list_view)
    HomeListView itemLV;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;
    @InjectView(R.id.child_columns_frag_vp)
    WrapContentHeightViewPager childColumnsFragVp;
    @InjectView(R.id.indicator_ly)
    LinearLayout indicatorLY;

    public final String TAG = DynamicCommonActivity.class.getCanonicalName();
    /**
     * While true, the next successful list response replaces itemList instead of appending to it.
     * The negated value is also passed to ViewProxyImp as setIsSecondLoad. reload sets it back to
     * true.
     */
    private boolean firstLoad = true;
    /**
     * Holds the item count of the last slider response.
     */
    private int rootItemCount;
    /**
     * Set only in initUI; when the extra is absent, initUI builds no adapter, pager or requests.
     */
    private ChildColumn column;

    @Inject
    FunctionApi functionApi;

    /**
     * The list adapter is built over this same list, so it is cleared and appended in place rather
     * than replaced.
     */
    ArrayList<PicManListsRes.Item> itemList = new ArrayList<>();

    PicManListsAdapter itemListAdapter;

    /**
     * Holds one ChildColumnsFragment per pager page, in page order.
     */
    List<Fragment> childColumnsList = new ArrayList<>();

    @OnClick(R.id.return_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.return_back:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.list_view)
    public void onItemClicK(int position) {
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        // A sayok value of "1" opens the detail as GRAPH_INTERACT; any other value, null included,
        // opens it as GRAPH_BASE. The same value is given to the list adapter in initUI.
        if ("1".equals(column.getSayok())) {
            intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
        } else {
            intent.putExtra("type", ConstantValue.GRAPH_BASE);
        }
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("title", itemList.get(position).title);
        intent.putExtra("img_url", itemList.get(position).iconurl);
        intent.putExtra("web_url", itemList.get(position).content);
        intent.putExtra("publish_time", itemList.get(position).releaseTime);
        // The extra carries the column id, not the flag itself, and is added only when the flag is
        // non-empty.
        if (!TextUtils.isEmpty(column.getIsSafetyQuestion())) {
            intent.putExtra("isSafetyQuestion", column.getId());
        }
        // The detail screen returns result NEED_REF (0x10) to trigger a reload in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is set, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_common);
        initUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only NEED_REF reloads. RESULT_OK (-1) and RESULT_CANCELED (0) leave the list as it is.
        if (resultCode == ConstantValue.NEED_REF) {
            reload();
        }
    }

    Intent intent;
    public void initUI() {
        // Both refresh directions call back into this activity: a header pull runs reload, and a
        // footer pull loads nowPage.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        column = (ChildColumn) getIntent().getSerializableExtra("column");
        if (column != null) {
            itemListAdapter = new PicManListsAdapter(activity, itemList, column.getSayok());
            itemLV.setAdapter(itemListAdapter);
            activityName.setText(column.getName());

            int fragColumnCnt;
            if ("3to2".equals(column.getLayout()))//列表为3*2，每页放6个
                fragColumnCnt = ConstantValue.SUBCOLUMN_LAYOUT_3TO2_CNT;
            else
                fragColumnCnt = ConstantValue.SUBCOLUMN_LAYOUT_4TO2_CNT;

            // This is a ceiling division. If fragColumnCnt is 6, then 13 children give 13 / 6 = 2
            // plus 1 for the remainder, so 3 pages. 12 children give exactly 2 pages. 0 children
            // give 0 pages, no fragments and no dots.
            int fragCount = column.getChilds().size() / fragColumnCnt;
            if(column.getChilds().size() % fragColumnCnt != 0)
                fragCount++;
            // INVISIBLE hides the dots but keeps their row's space in the layout. It applies when
            // there are zero or one pages.
            if(fragCount <= 1)
                indicatorLY.setVisibility(View.INVISIBLE);//若只有一页，不显示指示符
            for(int i  = 0;i<fragCount;i++){
                ChildColumnsFragment fragment = new ChildColumnsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("column", column);
                // Every fragment receives the whole column plus its zero-based page number.
                bundle.putInt("index", i);
                fragment.setArguments(bundle);
                childColumnsList.add(fragment);
                //设置第一页为选中状态，其它页面的指示符为未选中状态
                ImageView dot = new ImageView(this);
                // The dot's order in indicatorLY matches the page order, and the page listener
                // picks dots by that child index.
                dot.setId(i);
                if(i == 0)
                    dot.setImageResource(R.mipmap.on_cirele_child);
                else {
                    dot.setImageResource(R.mipmap.off_cirele_child);
                    // The 5 px left padding spaces out the dots after the first.
                    dot.setPadding(5, 0, 0, 0);
                }
                indicatorLY.addView(dot);
            }
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), childColumnsList);

            childColumnsFragVp.setAdapter(pagerAdapter);//添加显示子栏目的适配器
            //每次翻页修改指示符中选中的页面
            childColumnsFragVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //将对应page下的实心小圆改变为选中状态
                    for (int i = 0; i < indicatorLY.getChildCount(); i++) {
                        if (i == position)
                            ((ImageView) indicatorLY.getChildAt(i)).setImageResource(R.mipmap.on_cirele_child);
                        else
                            ((ImageView) indicatorLY.getChildAt(i)).setImageResource(R.mipmap.off_cirele_child);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            itemLV.setFocusable(false);
            // The slider request and the first list request run independently, so their responses
            // may arrive in either order.
            getRootLists(column.getId(), "1", "1");
            getPicManLists(column.getId(), "1", "2");
        }
    }


    /**
     * Sets the list height to all rows plus dividers so the list shows every row without
     * scrolling. Example: 3 rows of 100 px with 2 px dividers gives 300 + 2*2 = 304, and no rows
     * give 0. Every row is inflated with no recycled view each time this runs.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, PullToRefreshView refreshView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter create a fresh row view for each position.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED, so each row reports the height it wants rather than
            // one limited by the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight+ (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // nowPage already holds the next page number, because updatePicManLists advances it after
        // each successful response.
        getPicManLists(column.getId(), nowPage + "", "2");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }
    @Override
    public void doComment(int position) {//点击评论图标
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("title", itemList.get(position).title);
        intent.putExtra("img_url", itemList.get(position).iconurl);
        intent.putExtra("web_url", itemList.get(position).content);
        intent.putExtra("publish_time", itemList.get(position).releaseTime);
        if (!TextUtils.isEmpty(column.getIsSafetyQuestion())) {
            intent.putExtra("isSafetyQuestion", column.getId());
        }
        startActivityForResult(intent, 0);
    }

    @Override
    public void doShare(int position) {
        Intent intent = new Intent(activity, InteractDetailsActivity.class);
        intent.putExtra("app_title", "详情");
        intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
        intent.putExtra("id", itemList.get(position).id);
        intent.putExtra("title", itemList.get(position).title);
        intent.putExtra("img_url", itemList.get(position).iconurl);
        intent.putExtra("web_url", itemList.get(position).content);
        intent.putExtra("publish_time", itemList.get(position).releaseTime);
        if (!TextUtils.isEmpty(column.getIsSafetyQuestion())) {
            intent.putExtra("isSafetyQuestion", column.getId());
        }
        startActivityForResult(intent, 0);
    }

    @Override
    public void doAgree(int position) {
        // The server reply is handled in resAddPicManThumb, which reloads the list on success.
        addPicManThumb(itemList.get(position).id, userId);
    }



    /**
     * Resets paging to page one and sets firstLoad, so the response replaces itemList instead of
     * appending to it. Load-more is enabled again because a previous last page may have turned it
     * off. The slider is not requested again.
     */
    public void reload() {
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        getPicManLists(column.getId(), nowPage + "", "2");
    }

    /**
     * Requests page nowpage of countPage items for the node. The anonymous ViewProxyImp ends the
     * refresh animations: onNoMore turns off further footer loads, onFailed ends both header and
     * footer, and onSuccess ends them at once. onErrorResumeNext turns a failed call into an empty
     * stream, so the subscriber's missing error handler is never reached and updatePicManLists
     * runs only for responses that arrive.
     */
    public void getPicManLists(String nodeId, String nowpage, String setNode) {
        functionApi.getPicManLists(
                new PicManListsReq.Builder()
                        .setCommonDictionarieId(nodeId)
                        .setUserId(userId)
                        .setIndex(nowpage)
                        .setNum(countPage+"")
                        .setSetNode(setNode)
                        .build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
                        .setIsSecondLoad(!firstLoad)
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
                        refreshView.completeNow();
                    }
                })
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(res -> updatePicManLists(res));
    }

    /**
     * Only a "200" result changes any state; other results leave the list and the paging as they
     * were.
     */
    public void updatePicManLists(PicManListsRes res) {
        if ("200".equals(res.result)) {
            // s_total is the total page count and s_num is the page just returned. With s_total
            // "3" and s_num "3", nowPage becomes 4, which is greater than 3, so load-more turns
            // off. With s_num "1", nowPage becomes 2. Integer.valueOf throws NumberFormatException
            // on non-numeric text.
            totalPage = Integer.valueOf(res.s_total);
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (nowPage > totalPage)
                refreshView.setAllowToLoadMore(false);
            // Clearing only on the first response after a reload makes page one replace the old
            // rows while later pages append.
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();
            }
            itemList.addAll(res.getData());
            // The list's height is recomputed from the adapter before notifyDataSetChanged redraws
            // the rows, so the list shows all rows inside the pull-to-refresh view.
            setListViewHeightBasedOnChildren(itemLV, refreshView);
            itemListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same endpoint as the list, but its ViewProxyImp has no empty or progress view and
     * does not override onSuccess. Because refreshView is shared, an onNoMore from this slider
     * request also turns off footer loading for the list.
     */
    public void getRootLists(String nodeId, String nowpage, String setNode) {
        functionApi.getPicManLists(
                new PicManListsReq.Builder()
                        .setCommonDictionarieId(nodeId)
                        .setUserId(userId)
                        .setIndex(nowpage)
                        .setNum(countPage+"")
                        .setSetNode(setNode)
                        .build(),
                new ViewProxyImp(new ViewProxyImp.Builder()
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
                })
                .onErrorResumeNext(Observable.<PicManListsRes>empty())
                .subscribe(res -> updateRootLists(res));
    }

    public void updateRootLists(PicManListsRes res) {
        // Unlike updatePicManLists, this runs whatever the result code is and uses only the data
        // list.
        rootItemCount = res.getData().size();
        if (rootItemCount == 0) {
            // With no items, the whole slider area is hidden through the inherited hideAnimation.
            hideAnimation(sliderLayout);
        } else {
            // Old slides are removed first so that a repeated response does not duplicate the
            // banner.
            advSlider.removeAllSliders();
            for (PicManListsRes.Item item : res.getData()) {
                MySliderView sliderView = new MySliderView(activity);
                // The image address is Config.IMG_URL followed by the item's iconurl.
                sliderView.image(Config.IMG_URL + item.iconurl);
                // The lambda captures the loop's item, so each slide opens its own item. It uses
                // startActivity, so returning from this detail never triggers a reload.
                sliderView.setOnSliderClickListener(slider -> {
                    Intent intent = new Intent(activity, InteractDetailsActivity.class);
                    intent.putExtra("app_title", "详情");
                    intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
                    intent.putExtra("id", item.id);
                    intent.putExtra("title", item.title);
                    intent.putExtra("img_url", item.iconurl);
                    intent.putExtra("web_url", item.content);
                    intent.putExtra("publish_time", item.releaseTime);
                    startActivity(intent);
                });
                advSlider.addSlider(sliderView);
            }
            if (rootItemCount == 0)
                advSlider.stopAutoCycle();
            else
                advSlider.startAutoCycle();
        }
    }

    public void addPicManThumb(String id, String userId) {
        // No view proxy is passed, so this request drives no progress, empty or refresh views.
        functionApi.addPicManThumb(new AddPicManThumbReq.Builder()
                        .setPicManId(id)
                        .setUserId(userId)
                        .build(),
                null)
                .onErrorResumeNext(Observable.<AddPicManThumbRes>empty())
                .subscribe(res -> resAddPicManThumb(res));
    }

    public void resAddPicManThumb(AddPicManThumbRes res) {
        // "200" reloads the list so the new thumb count shows, "302" shows a toast saying the user
        // has already liked the item, and any other result is ignored.
        if ("200".equals(res.result))
            reload();
        else if ("302".equals(res.result))
            Toast.makeText(activity, "您已点过赞", Toast.LENGTH_SHORT).show();
    }

}
