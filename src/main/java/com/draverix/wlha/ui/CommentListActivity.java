/*
 * Shows the paged comments for one item, whose id and counts arrive as intent extras, and lets the
 * user post a new comment. onCreate wires up the pull-to-refresh view and asks for the first page.
 * Each response goes to updatePicManCommentLists, which numbers the floors and then either
 * replaces or extends itemList in place. A header pull or an accepted comment calls reload, which
 * resets paging and fetches from page 1, while a footer pull fetches the next page. Leaving
 * through the back view or the back key returns NEED_REF.
 */
package com.draverix.wlha.ui;

import android.content.Context;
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
import com.draverix.wlha.adapter.CommentItemAdapter;
import com.draverix.wlha.net.ViewProxyImp;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.function.module.AddPicManCommentReq;
import com.draverix.wlha.net.function.module.AddPicManCommentRes;
import com.draverix.wlha.net.function.module.PicManCommentListsReq;
import com.draverix.wlha.net.function.module.PicManCommentListsRes;
import com.draverix.wlha.net.function.module.PicManInfoRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.custom.HomeListView;
import com.draverix.wlha.ui.custom.PullToRefreshView;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;
import com.draverix.wlha.util.Tools;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class CommentListActivity extends ProjBaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private final String TAG = CommentListActivity.class.getCanonicalName();

    @InjectView(R.id.tab_name)
    TextView activityName;
    @InjectView(R.id.refresh_view)
    PullToRefreshView refreshView;
    @InjectView(R.id.comment_list)
    HomeListView commentListLV;
    @InjectView(R.id.comment_content_et)
    EditText commentContentET;
    @InjectView(R.id.no_data)
    TextView noData;
    @InjectView(R.id.process_bar)
    ProgressBar progressBar;

    @OnClick({R.id.commit_tv, R.id.return_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.return_back:
                // NEED_REF is also set by the back key in onKeyDown; keep the two in step.
                setResult(ConstantValue.NEED_REF, new Intent());
                finish();
                break;
            case R.id.commit_tv:
                // Commit does nothing when no id came with the intent, and input that is only
                // whitespace is refused with a toast.
                if (Tools.stringIsValid(picManInfoRes.id)) {
                    if ("".equals(commentContentET.getText().toString().trim())) {
                        Toast.makeText(activity, "您未输入评论", Toast.LENGTH_SHORT).show();
                    } else {
                        addPicManComment(picManInfoRes.id);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(ConstantValue.NEED_REF, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Inject
    FunctionApi functionApi;

    CommentItemAdapter commentItemAdapter;
    /**
     * Holds only the id and the counts copied from the intent; commentCounts goes up by one for
     * each accepted comment and drives the floor numbers.
     */
    PicManInfoRes picManInfoRes = new PicManInfoRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires this window feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN shifts the window so the focused comment box stays visible above the
        // keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_comment_list);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        activityName.setText("评论");
        picManInfoRes.id = getIntent().getStringExtra("id");
        picManInfoRes.commentCounts = getIntent().getStringExtra("commentCounts");
        picManInfoRes.thumbCounts = getIntent().getStringExtra("thumbCounts");
        picManInfoRes.thumbFlag = getIntent().getStringExtra("thumbFlag");

        // itemList is only ever cleared and refilled in place, followed by notifyDataSetChanged,
        // and is never replaced, so this single adapter serves every page.
        commentItemAdapter = new CommentItemAdapter(activity, itemList);

        commentListLV.setAdapter(commentItemAdapter);
        if (Tools.stringIsValid(picManInfoRes.id)) {
            getPicManCommentLists(picManInfoRes.id);
        }
    }

    /**
     * Stays true until the first 200 response after start or reload; it chooses replace over
     * append and is passed to the proxy, negated, as isSecondLoad.
     */
    private boolean firstLoad = true;

    public void getPicManCommentLists(String picManId) {
        functionApi.getPicManCommentLists(new PicManCommentListsReq.Builder().
                setPicManId(picManId).
                setIndex("" + nowPage).
                setNum("" + countPage).
                build(), new ViewProxyImp(new ViewProxyImp.Builder().
                setIsSecondLoad(!firstLoad).
                setEmptyView(noData).
                setProgressView(progressBar).
                build()) {
            @Override
            public void onNoMore() {
                // The server has no further pages, so footer pulls stay off until reload turns
                // them back on.
                refreshView.setAllowToLoadMore(false);
                refreshView.onFooterRefreshComplete();
            }

            // Both refresh indicators are stopped on failure and on success, because either a
            // header pull or a footer pull may have started this request.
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
        }).onErrorResumeNext(Observable.empty()).subscribe(res -> {
            updatePicManCommentLists(res);
        });
    }

    public void updatePicManCommentLists(PicManCommentListsRes res) {
        // Any other result leaves the list and paging unchanged.
        if ("200".equals(res.result)) {
            // The next request asks for the page after the one the server reports: an s_num of "2"
            // sets nowPage to 3.
            nowPage = Integer.valueOf(res.s_num);
            nowPage++;
            if (firstLoad) {
                firstLoad = false;
                itemList.clear();

                // floor = commentCounts - i - (s_num - 1) * countPage, counting down from the
                // newest comment. With 25 comments, countPage 10 and s_num 2, item 0 gets 25 - 0 -
                // 10 = 15, shown as "15楼", and item 9 gets 6. commentCounts must hold a decimal
                // integer, or Integer.valueOf throws.
                for (int i = 0; i < res.getData().size(); i++) {
                    res.getData().get(i).floor = Integer.valueOf(picManInfoRes.commentCounts) - i -
                            ((Integer.valueOf(res.s_num) - 1) * countPage) + "楼";
                }

                itemList.addAll(res.getData());
            } else {
                // The numbering is the same as on the first load; the only difference is that
                // itemList is not cleared first.
                for (int i = 0; i < res.getData().size(); i++) {
                    res.getData().get(i).floor = Integer.valueOf(picManInfoRes.commentCounts) - i -
                            ((Integer.valueOf(res.s_num) - 1) * countPage) + "楼";
                }
                itemList.addAll(res.getData());
            }


            commentItemAdapter.notifyDataSetChanged();
        }
    }

    public void addPicManComment(String picManId) {
        // No proxy is passed, so this request has no empty or progress views; an error is told in
        // a toast.
        functionApi.addPicManComment(new AddPicManCommentReq.Builder().
                setPicManId(picManId).
                setUserId(PropertiesUtil.getProperties("userID")).
                setCommentContent(commentContentET.getText().toString().trim()).
                build(), null).doOnError(throwable -> toast("评论失败"))
                .onErrorResumeNext(Observable.empty()).subscribe(res -> {
            resAddPicManComment(res);
        });
    }

    public void resAddPicManComment(AddPicManCommentRes res) {

        // Result 201 does everything 200 does and also shows the points the server awarded; any
        // other code leaves the list and the input as they are.
        if ("200".equals(res.result)) {
            // The count is raised before reload so that the refreshed floor numbers include the
            // new comment.
            picManInfoRes.commentCounts = "" + (Integer.valueOf(picManInfoRes.commentCounts) + 1);
            reload();
            commentContentET.setText("");
        } else if ("201".equals(res.result)) {
            picManInfoRes.commentCounts = "" + (Integer.valueOf(picManInfoRes.commentCounts) + 1);
            reload();
            commentContentET.setText("");
            Toast.makeText(activity, "获得" + res.getScore + "积分", Toast.LENGTH_SHORT).show();
        }

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs whatever the result code, and hides the keyboard whether or not it is showing.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(commentContentET.getWindowToken(), 0);
        }
    }

    /**
     * Setting firstLoad makes the next response replace itemList rather than append to it, and
     * load-more is turned back on in case onNoMore switched it off.
     */
    public void reload() {
        firstLoad = true;
        nowPage = 1;
        refreshView.setAllowToLoadMore(true);
        getPicManCommentLists(picManInfoRes.id);
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // nowPage was already moved forward by the last response, so this fetches the following
        // page.
        getPicManCommentLists(picManInfoRes.id);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        reload();
    }

    /**
     * Created together with the instance, so it already exists when onCreate hands it to the
     * adapter.
     */
    ArrayList<PicManCommentListsRes.Item> itemList = new ArrayList<>();
}
