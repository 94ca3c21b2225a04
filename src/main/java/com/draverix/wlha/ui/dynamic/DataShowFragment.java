/*
 * Shows a column's items either as a list or as a grid. The column type ("t02" for club items,
 * anything else for image-text items) picks the adapter family, and the style picks the list or
 * the grid. onCreate reads the arguments and onViewCreated calls initUI. The owner then fills the
 * fragment through clear, addData and notifyDataSetChanged, which reach only the adapter initUI
 * chose, as recorded in type. A tap opens a details screen whose extras come from the tapped item.
 * resetColumn switches the fragment to another column.
 */
package com.draverix.wlha.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ClubGridAdapter;
import com.draverix.wlha.adapter.ClubListsAdapter;
import com.draverix.wlha.adapter.GridAdapter;
import com.draverix.wlha.adapter.ImageTextListsAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.net.common.module.ActivityListRes;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.PicManListsRes;
import com.draverix.wlha.ui.ClubDetailsActivity;
import com.draverix.wlha.ui.GraphicsDetailsActivity;
import com.draverix.wlha.ui.InteractDetailsActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.util.ConstantValue;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Description:   数据显示的 Fragment  ListView 或者 GridVIew
 */
public class DataShowFragment extends ProjBaseFragment {

    @Inject
    FunctionApi functionApi;


    /**
     * Adapters are created on first use and kept for the fragment's life, so their contents
     * survive resetColumn until clear is called.
     */
    ImageTextListsAdapter imageTextListsAdapter;
    ClubListsAdapter clubListAdapter;
    ClubGridAdapter clubGridAdapter;
    GridAdapter gridAdapter;
    @InjectView(R.id.data_show_hlv)
    HomeListView dataShowHLV;
    @InjectView(R.id.data_show_hgv)
    HomeGridView dataShowHGV;

    ChildColumn column;

    boolean firstLoad;
    /**
     * -1 means no view has been chosen yet, 0 means the list and 1 the grid; while it is -1,
     * addData and notifyDataSetChanged do nothing.
     */
    private  int type = -1;


    /**
     * Read from the arguments; it decides which details screen goDetail opens.
     */
    private int detailsType= 0 ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column argument must be present, because initUI and the data methods read it without
        // a check.
        column = (ChildColumn) getArguments().getSerializable("column");
        detailsType = getArguments().getInt("detailsType", 0);
        if (column == null) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_show, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(column);
    }

    private void initUI(ChildColumn column) {

        // Styles "list-text" and "list-imagetext" use the list and "grid" uses the grid. Any other
        // style configures neither view and leaves type as it was.
        if ("t02".equals(column.getType())) {//俱乐部列表

            if ("list-text".equals(column.getStyle())||"list-imagetext".equals(column.getStyle())) {
                type = 0;
                if (clubListAdapter ==  null)
                clubListAdapter = new ClubListsAdapter(activity);
                // "list-text" shows titles only; "list-imagetext" ORs in the image flag as well.
                if ("list-text".equals(column.getStyle())){
                    clubListAdapter.setType(ClubListsAdapter.SHOW_TITLE);
                }else if ("list-imagetext".equals(column.getStyle())){
                    clubListAdapter.setType(ClubListsAdapter.SHOW_TITLE | ClubListsAdapter.SHOW_IMAGE);
                }
                dataShowHLV.setFocusable(false);
                dataShowHLV.setVisibility(View.VISIBLE);
                // Exactly one of the two views is visible after each branch.
                dataShowHGV.setVisibility(View.GONE);
                dataShowHLV.setAdapter(clubListAdapter);

                dataShowHLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        goClubDetail(clubListAdapter.getItem(position));
                    }
                });
            }else if("grid".equals(column.getStyle())){
                type = 1;
                if (clubGridAdapter ==null)
                clubGridAdapter = new ClubGridAdapter(activity);
                dataShowHGV.setFocusable(false);
                dataShowHGV.setVisibility(View.VISIBLE);
                dataShowHLV.setVisibility(View.GONE);
                dataShowHGV.setAdapter(clubGridAdapter);

                dataShowHGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        goClubDetail(clubGridAdapter.getItem(position));
                    }
                });
            }
        }else{//图文列表
            if ("list-text".equals(column.getStyle())||"list-imagetext".equals(column.getStyle())) {
                type = 0;
                if (imageTextListsAdapter ==null)
                imageTextListsAdapter = new ImageTextListsAdapter(activity);
                if ("list-text".equals(column.getStyle())){
                    imageTextListsAdapter.setType(ImageTextListsAdapter.SHOW_TITLE);
                }else if ("list-imagetext".equals(column.getStyle())){
                    imageTextListsAdapter.setType(ImageTextListsAdapter.SHOW_TITLE | ImageTextListsAdapter.SHOW_IMAGE);
                }
                dataShowHLV.setFocusable(false);
                dataShowHLV.setVisibility(View.VISIBLE);
                dataShowHGV.setVisibility(View.GONE);
                dataShowHLV.setAdapter(imageTextListsAdapter);

                dataShowHLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        goDetail(imageTextListsAdapter.getItem(position));
                    }
                });
            }else if("grid".equals(column.getStyle())){
                type = 1;
                if (gridAdapter ==null)
                gridAdapter = new GridAdapter(activity);
                dataShowHGV.setFocusable(false);
                dataShowHGV.setVisibility(View.VISIBLE);
                dataShowHLV.setVisibility(View.GONE);
                dataShowHGV.setAdapter(gridAdapter);

                dataShowHGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        goDetail(gridAdapter.getItem(position));
                    }
                });
            }
        }
    }

    /**
     * Sends the club item's fields as extras; publish_time is built as "start ~ end".
     */
    private void goClubDetail(ActivityListRes.ActivityItem item){
        Intent intent = new Intent(activity, ClubDetailsActivity.class);
        intent.putExtra("app_title",  "详情");
        intent.putExtra("type",ConstantValue.GRAPH_BASE);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);

        intent.putExtra("img_url", item.imgsDesc);
        intent.putExtra("web_url", item.details);
        intent.putExtra("commentsNum",item.commentsNum);
        intent.putExtra("publish_time", item.startTime + " ~ " + item.endTime);
        boolean isOverdue = false;
        // The current time is formatted and parsed again, so both sides have whole-second
        // precision. Overdue is set only when now is strictly later: an end of 12:00:00 against
        // now 12:00:01 gives 1000 ms > 0. An endTime that fails to parse leaves it false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
           Date endDate= df.parse(item.endTime);
           Date now =  df.parse(df.format(new Date()));
            if((now.getTime()-endDate.getTime())>0){
                isOverdue = true;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        intent.putExtra("overdue",isOverdue);
        // Request code 0; any result is handled outside this method.
        startActivityForResult(intent, 0);
    }
    private void goDetail(PicManListsRes.Item item){

        Intent intent;
        // detailsType equal to GRAPH_GOODS, compared after narrowing that constant to a byte,
        // opens the graphics details screen; any other value opens the interact details screen.
        if(ConstantValue.GRAPH_GOODS.byteValue() ==detailsType){
             intent = new Intent(activity, GraphicsDetailsActivity.class);
        }else {
            intent = new Intent(activity, InteractDetailsActivity.class);
        }

        intent.putExtra("app_title", "详情");
        // Columns whose sayok equals SAYOK are sent as interactive, all others as base.
        if (ConstantValue.SAYOK.equals(column.getSayok())){
            intent.putExtra("type", ConstantValue.GRAPH_INTERACT);
        }else {
            intent.putExtra("type", ConstantValue.GRAPH_BASE);
        }

        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("img_url", item.iconurl);
        intent.putExtra("web_url", item.content);
        intent.putExtra("commentsNum", item.commentCounts);
        intent.putExtra("publish_time", item.releaseTime);

        // The safety-question extra is added only when the column carries a non-empty flag.
        if (!TextUtils.isEmpty(column.getIsSafetyQuestion()))//如果是安全问答的界面子界面
            intent.putExtra("isSafetyQuestion", column.getIsSafetyQuestion());

        startActivityForResult(intent, 0);



    }



    /**
     * Reconfigures the views for the new column but keeps the existing adapters, so call clear
     * first if items from the old column should not remain.
     */
    public  void resetColumn(ChildColumn column){
        this.column =column;
        initUI(column);
    }



    /**
     * Empties every adapter created so far, whichever view is showing.
     */
    public void clear(){
        if (clubListAdapter != null)
        clubListAdapter.clear();
        if (clubGridAdapter != null)
        clubGridAdapter.clear();
        if (imageTextListsAdapter != null)
        imageTextListsAdapter.clear();
        if (gridAdapter != null)
        gridAdapter.clear();

    }

    /**
     * Data goes only to the adapter matching the column type and the view chosen by initUI; the
     * list is handed on without checking the item type.
     */
    public void addData(List dataList){
        if ("t02".equals(column.getType())) {
            if(type ==0)
            clubListAdapter.addData(dataList);
            else if(type ==1)
                clubGridAdapter.addData(dataList);
        }else{
            if (type ==0)
            imageTextListsAdapter.addData(dataList);
            else if(type ==1)
                gridAdapter.addData(dataList);
        }
    }

    /**
     * Uses the same routing as addData; call it after adding data to redraw the visible view.
     */
    public void notifyDataSetChanged(){
        if ("t02".equals(column.getType())) {
            if(type ==0)
                clubListAdapter.notifyDataSetChanged();
            else if(type ==1)
                clubGridAdapter.notifyDataSetChanged();
        }else{
            if (type ==0)
                imageTextListsAdapter.notifyDataSetChanged();
            else if(type ==1)
                gridAdapter.notifyDataSetChanged();
        }
    }

}
