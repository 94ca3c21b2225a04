/*
 * Shows one page of a column's child entries in a grid and routes taps. onCreate reads the
 * "column" and "index" arguments. onViewCreated calls initUI, which cuts that page out of the
 * children, picks 3 or 4 grid columns and wires clicks to goColumn. goColumn then either opens an
 * external link, sends list-type columns through columnIsText, or starts a fixed screen chosen by
 * the column code.
 */
package com.draverix.wlha.ui.dynamic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ChildColumnsAdapter;
import com.draverix.wlha.bean.ChildColumn;
import com.draverix.wlha.ui.ClubListActivity;
import com.draverix.wlha.ui.PatrolReportActivity;
import com.draverix.wlha.ui.base.ProjBaseFragment;
import com.draverix.wlha.ui.commonService.AddDeclareActivity;
import com.draverix.wlha.ui.commonService.CommunityOfferActivity;
import com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity;
import com.draverix.wlha.ui.custom.HomeGridView;
import com.draverix.wlha.util.ConstantValue;

import java.util.List;

/**
 * Description:   栏目中 children 三层栏目管理的 Fragment
 */
public class ChildColumnsFragment extends ProjBaseFragment {

    ChildColumnsAdapter childColumnsAdapter;
    @InjectView(R.id.common_security_columns)
    HomeGridView childColumnsHgv;
    Intent intent;

    ChildColumn column;
    int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column argument must be present, because initUI reads it without a check; index
        // defaults to 0, the first page.
        column = (ChildColumn) getArguments().getSerializable("column");
        index = getArguments().getInt("index", 0);
        if (column == null) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_child_columns, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    void initUI(){

        childColumnsAdapter = new ChildColumnsAdapter(activity);

           int fragColumnCnt;
        if ("3to2".equals(column.getLayout())){
            fragColumnCnt = ConstantValue.SUBCOLUMN_LAYOUT_3TO2_CNT;
        }else{
            fragColumnCnt = ConstantValue.SUBCOLUMN_LAYOUT_4TO2_CNT;
        }
        // Page index selects children [index*n, (index+1)*n), cut off at the list size: with 8 per
        // page and 19 children, index 2 gives subList(16, 19). An index whose start lies past the
        // list size makes subList throw.
        int start = index*fragColumnCnt;
        int end;
        if (column.getChilds().size()<(index+1)*fragColumnCnt){
            end = column.getChilds().size();
        }else{
            end = (index+1)*fragColumnCnt;
        }
        // subList shares the column's child objects, so the flag set in the loop below stays on
        // the children that are passed on when tapped.
        List<ChildColumn> subChilds = column.getChilds().subList(start,end);

        if (!TextUtils.isEmpty(column.getIsSafetyQuestion())){//保卫动态 表明为安全问题
            for (ChildColumn child:subChilds) {
                child.setIsSafetyQuestion(column.getIsSafetyQuestion());
            }
        }

        childColumnsAdapter.addData(subChilds);
        childColumnsHgv.setAdapter(childColumnsAdapter);

        // The grid width follows the page size: "3to2" pages get 3 columns, every other layout
        // gets 4.
        if (fragColumnCnt == ConstantValue.SUBCOLUMN_LAYOUT_3TO2_CNT){
            childColumnsHgv.setNumColumns(3);
        }else{
            childColumnsHgv.setNumColumns(4);
        }

        childColumnsHgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goColumn((ChildColumn)childColumnsAdapter.getItem(position));
            }
        });

    }

    /**
     * Dispatches on type: "t03" opens the column's addr, "t01" and "t02" both go through
     * columnIsText, and any other type is matched by code. A null column or code, or an unknown
     * code, does nothing.
     */
    public void goColumn(ChildColumn column){
        if (column == null) return;
        if ("t03".equals(column.getType())) {
            goExWeb(column);
        }else if ("t01".equals(column.getType())){//图文列表
            columnIsText(column);
        }else if ("t02".equals(column.getType())){//俱乐部
            columnIsText(column);
        } else{//普通的栏目
            if (column.getCode() == null)
                return;
            // A switch on a String calls equals on it, which is why a null code returns before
            // this point.
            switch (column.getCode()){
                case "XCBB":
                    intent = new Intent(activity,PatrolReportActivity.class);
                    startActivity(intent);
                    break;
                case "JYFF":
                    startActivity(new Intent(activity,CommunityOfferActivity.class));
                    break;
                case "WYSB":
                    startActivity(new Intent(activity,AddDeclareActivity.class));
                    break;
                case "TSJY":
                    startActivity(new Intent(activity,ComplainSuggestionListActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing for an empty layout. The static Safety_Question_Id outlives this screen:
     * opening the column with cdvalue "safeEducation" records its id, and a child opened later is
     * flagged as a safety question when its parentid matches it.
     */
    private void columnIsText(ChildColumn column){
        if (TextUtils.isEmpty(column.getLayout()))
            return;

        if ("safeEducation".equals(column.getCdvalue())){//safeEducation 对应 安全问答的cdvalue
            ConstantValue.Safety_Question_Id = column.getId();
        }

        if ((ConstantValue.Safety_Question_Id!= null)&&ConstantValue.Safety_Question_Id.equals(column.getParentid())){//判断父栏目是不是安全小问答

            column.setIsSafetyQuestion(column.getId());

        }

        // "allText" and "SLNone" open the text-title list and "3to2" and "4to2" open the common
        // column screen, each receiving the column under "column"; any other layout opens nothing.
        switch (column.getLayout()){
            case "allText":
            case "SLNone":
                intent = new Intent(activity,DynamicTextTitleActivity.class);
                intent.putExtra("column",column);
                startActivity(intent);
                break;
            case "3to2":
            case "4to2":
                intent = new Intent(activity,DynamicCommonActivity.class);
                intent.putExtra("column",column);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the club list screen for the column, passing it under "column".
     */
    private void goClub(ChildColumn column){
        intent = new Intent(activity,ClubListActivity.class);
        intent.putExtra("column",column);
        startActivity(intent);

    }

    private void goExWeb(ChildColumn column){

        // A null addr, or a link no installed app can open, ends in the error toast instead of a
        // crash.
        try{
            Uri uri = Uri.parse(column.getAddr());
            intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(activity,column.getAddr()+" error!",Toast.LENGTH_SHORT).show();
        }

    }


}
