/*
 * Screen that lists the comments of one activity, identified by the activityId intent extra, and
 * lets the user post a new comment. getClubCommentsList requests a page through commonApi, and
 * updateClubCommentsList numbers the returned items by floor and adds them to itemList, which the
 * adapter shares and displays. Pulling down reloads from the first page, and pulling up asks for
 * the next page. A successful post increases commentCounts and reloads the list. On leaving, the
 * count travels back to the caller in the result intent.
 */
package com.draverix.wlha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.adapter.ClubCommentItemAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.net.common.module.AddClubCommentsReq;
import com.draverix.wlha.net.common.module.AddClubCommentsRes;
import com.draverix.wlha.net.common.module.ClubCommentsListReq;
import com.draverix.wlha.net.common.module.ClubCommentsListRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.Tools;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

/**
 * 俱乐部的评论列表
 */

public class ClubCommentListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{
private final String TAG = ClubCommentListActivity.class.getCanonicalName();
    /**
     * True until the first page after a reload has been applied. It decides whether itemList is
     * cleared, and its negation is passed to the view proxy as the second-load flag.
     */
    private boolean firstLoad = true;
    ClubCommentItemAdapter commentItemAdapter;
    @Inject
    CommonApi commonApi;
    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.comment_list)
    HomeListView commentListLV;
    @InjectView(R.id.comment_content_et)
    EditText commentContentET;
    @InjectView(R.id.no_data) TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;
    ArrayList<ClubCommentsListRes.ActivityCommentsItem> itemList = new ArrayList<>();
    String activityId;
    /**
     * Total comment count as a string taken from the commentsNum extra. It must parse as an
     * integer, because the floor numbers and the count after posting are computed from it.
     */
    String commentCounts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_comment_list);
        // The activity listens for both pull directions. The header reloads from page one, and the
        // footer fetches the page that nowPage points at.
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        activityName.setText("评论");
        activityId = getIntent().getStringExtra("activityId");
        commentCounts = getIntent().getStringExtra("commentsNum");
        commentItemAdapter = new ClubCommentItemAdapter(activity,itemList);
        commentListLV.setAdapter(commentItemAdapter);
        // Without a valid activityId no request is made and the list stays empty.
        if(Tools.stringIsValid(activityId)){
            getClubCommentsList(activityId);
        }
    }

    /**
     * 获取俱乐部评论列表
     */
    public void getClubCommentsList(String activityId){
        // nowPage is the page to request next, and only a successful response advances it. Errors
        // end the stream silently through onErrorResumeNext, so updateClubCommentsList runs only
        // for delivered responses.
        commonApi.getClubCommentsList(new ClubCommentsListReq.Builder()
                .setActivityId(activityId)
                .setIndex(""+nowPage)
                .setNum(""+ countPage)
                .build(), new ViewProxyImp(new ViewProxyImp.Builder()
                .setIsSecondLoad(!firstLoad)
                .setEmptyView(noData)
                .setProgressView(progressBar)
                .build()) {
            // Disables further pull-up loading until reload turns it back on.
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
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
            }
        }).onErrorResumeNext(Observable.<ClubCommentsListRes>empty()).subscribe(res -> updateClubCommentsList(res));
    }

    public  void  updateClubCommentsList(ClubCommentsListRes res){
        if("200".equals(res.result)) {
            // s_num is the page the server returned, so the next request asks for the page after
            // it.
            nowPage = Integer.valueOf(res.s_num);
            nowPage += 1;
            if(firstLoad){
                firstLoad = false;
                itemList.clear();
                for(int i=0;i<res.getData().size();i++){//通过判断楼层递减
                    // Floors count down from the total. Example: commentCounts "25", s_num "2" and
                    // a countPage of 10 give 25 - 0 - 10 = 15 for the first item, then 14, 13 and
                    // so on, each with the 楼 suffix.
                    res.getData().get(i).floor=Integer.valueOf(commentCounts)-i-(Integer.valueOf(res.s_num)-1)*countPage+"楼";
                }
                itemList.addAll(res.getData());
            }
            else {
                // Later pages are appended without clearing, so a footer load extends the list.
                for(int i=0;i<res.getData().size();i++) {//通过判断楼层递减
                    res.getData().get(i).floor=Integer.valueOf(commentCounts)-i-(Integer.valueOf(res.s_num)-1)*countPage+"楼";
                }
                itemList.addAll(res.getData());
            }

            commentItemAdapter.notifyDataSetChanged();
        }

    }
    @OnClick({R.id.commit_tv,R.id.return_back})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.commit_tv:
                if(Tools.stringIsValid(activityId)) {
                    // Input made only of whitespace counts as empty; it only shows a toast and
                    // nothing is sent.
                    if ("".equals(commentContentET.getText().toString().trim())) {
                        Toast.makeText(activity, "您未输入评论", Toast.LENGTH_SHORT).show();
                    } else {
                        addClubComments(activityId);
                    }
                }
                break;
            case R.id.return_back:
                Intent intent = new Intent();
                intent.putExtra("commentsNum",commentCounts);
                // NEED_REF carries the possibly increased commentsNum back to the caller.
                setResult(ConstantValue.NEED_REF,intent);
                finish();
                break;
        }
    }
    public void addClubComments(String activityId){
        // No view proxy is passed, so posting shows no progress or empty view. An error is told
        // in a toast and then swallowed by the empty fallback.
        commonApi.addClubComments(new AddClubCommentsReq.Builder()
                .setActivityId(activityId)
                .setUserId(userId)
                .setContent(commentContentET.getText().toString().trim())
                .build(), null).doOnError(throwable -> toast("评论失败"))
                .onErrorResumeNext(Observable.<AddClubCommentsRes>empty())
                .subscribe(res -> resAddClubComments(res));
    }
    public void resAddClubComments( AddClubCommentsRes res){
        if("200".equals(res.result)){
            // Both 200 and 201 count as an accepted comment. The local count grows by one, the
            // list reloads from page one so the new comment shows with correct floors, and the
            // input is cleared. Any other code leaves all of this unchanged.
            commentCounts=""+(Integer.valueOf(commentCounts)+1);
            reload();//刷新评论
            commentContentET.setText("");//清空
        }else if("201".equals(res.result)){
            commentCounts=""+(Integer.valueOf(commentCounts)+1);
            reload();
            commentContentET.setText("");
        }
        // The keyboard is hidden whatever the result code was.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(commentContentET.getWindowToken(), 0);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish() so the caller receives the
        // updated count.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("commentsNum",commentCounts);
            setResult(ConstantValue.NEED_REF,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Setting firstLoad makes the next response replace itemList rather than add to it, and
     * setting nowPage to 1 restarts paging at the top.
     */
    public void reload(){
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        getClubCommentsList(activityId);
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // No state is reset here, so this reuses nowPage as advanced by the last successful
        // response.
        getClubCommentsList(activityId);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }
}
