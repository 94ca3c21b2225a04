package com.draverix.wlha.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draverix.wlha.R;

/**
 * Pull-down refresh and pull-up load-more container around one content view (a ListView,
 * GridView or ScrollView, given as the child in the layout).
 * <p>
 * A header sits just above the content and a footer just below it, both out of sight. Dragging
 * down while the content is at its top scrolls the header into view; released once it is fully
 * shown, it stays there and OnHeaderRefreshListener.onHeaderRefresh fires. Dragging up while the
 * content is at its bottom does the same with the footer and OnFooterRefreshListener. The
 * refresh then lasts until the caller ends it with onHeaderRefreshComplete /
 * onFooterRefreshComplete or completeNow; no new pull starts meanwhile.
 * <p>
 * A pull starts only when it is allowed (setAllowToRefresh / setAllowToLoadMore, both on at
 * first) and a listener is set for it, so a screen without a listener never shows a refresh
 * that nobody ends.
 */
public class PullToRefreshView extends LinearLayout {

    /** Direction of the drag in progress. */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    /** State of the header and of the footer. */
    private static final int IDLE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;

    private final View mHeaderView;
    private final TextView mHeaderText;
    private final ProgressBar mHeaderProgress;
    private final int mHeaderHeight;
    private final View mFooterView;
    private final TextView mFooterText;
    private final ProgressBar mFooterProgress;
    private final int mFooterHeight;
    private final int mTouchSlop;

    private int mHeaderState = IDLE;
    private int mFooterState = IDLE;
    private int mPullState = PULL_NONE;
    /** Where the gesture went down, then where the pull started. */
    private float mStartX;
    private float mStartY;

    private boolean mAllowToRefresh = true;
    private boolean mAllowToLoadMore = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);

        // The header's negative top margin cancels its height, so the content starts at the top
        // and keeps the full height; the header lies just above the visible area.
        mHeaderView = inflater.inflate(R.layout.view_refresh_bar, this, false);
        LayoutParams headerParams = (LayoutParams) mHeaderView.getLayoutParams();
        mHeaderHeight = headerParams.height;
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, headerParams);
        mHeaderText = (TextView) mHeaderView.findViewById(R.id.view_refresh_text);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.view_refresh_progress);

        // The footer stays the last child (see addView), just below a content that fills this
        // view.
        View footer = inflater.inflate(R.layout.view_refresh_bar, this, false);
        mFooterHeight = footer.getLayoutParams().height;
        addView(footer);
        mFooterView = footer;
        mFooterText = (TextView) mFooterView.findViewById(R.id.view_refresh_text);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.view_refresh_progress);

        setHeaderState(IDLE);
        setFooterState(IDLE);
    }

    /**
     * Children added from the layout (or later in code) go between the header and the footer.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mFooterView != null && (index < 0 || index >= getChildCount())) {
            index = getChildCount() - 1;
        }
        super.addView(child, index, params);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /** Turns pull-down refresh on or off. */
    public void setAllowToRefresh(boolean allow) {
        mAllowToRefresh = allow;
    }

    /** Turns pull-up load-more on or off (off when there is no further page). */
    public void setAllowToLoadMore(boolean allow) {
        mAllowToLoadMore = allow;
    }

    /** Ends a header refresh: the header goes out of sight again. Nothing else is touched. */
    public void onHeaderRefreshComplete() {
        if (mHeaderState == REFRESHING) {
            scrollTo(0, 0);
            setHeaderState(IDLE);
        }
    }

    /** Ends a footer refresh: the footer goes out of sight again. Nothing else is touched. */
    public void onFooterRefreshComplete() {
        if (mFooterState == REFRESHING) {
            scrollTo(0, 0);
            setFooterState(IDLE);
        }
    }

    /** Ends whichever refresh is in progress, header or footer. */
    public void completeNow() {
        onHeaderRefreshComplete();
        onFooterRefreshComplete();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes the gesture from the content once it turns into a pull.
                return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content does not take the touch itself.
                mStartX = event.getX();
                mStartY = event.getY();
                mPullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_NONE) {
                    startPull(event);
                } else {
                    followPull(event.getY() - mStartY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endPull();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Decides whether the drag so far is a pull: mostly vertical, past the touch slop, towards a
     * side that is allowed and has a listener, with the content already at that end, and no
     * refresh in progress. The pull then measures from this point.
     */
    private boolean startPull(MotionEvent event) {
        float dx = event.getX() - mStartX;
        float dy = event.getY() - mStartY;
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING
                || Math.abs(dy) < mTouchSlop || Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        View content = getContentView();
        if (dy > 0 && mAllowToRefresh && mOnHeaderRefreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            mPullState = PULL_DOWN;
        } else if (dy < 0 && mAllowToLoadMore && mOnFooterRefreshListener != null
                && (content == null || !content.canScrollVertically(1))) {
            mPullState = PULL_UP;
        } else {
            return false;
        }
        mStartY = event.getY();
        return true;
    }

    /** Moves the header or footer into view by half the drag distance. */
    private void followPull(float dy) {
        int offset = (int) (dy / 2);
        if (mPullState == PULL_DOWN) {
            offset = Math.max(offset, 0);
            scrollTo(0, -offset);
            setHeaderState(offset >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
        } else if (mPullState == PULL_UP) {
            offset = Math.max(-offset, 0);
            scrollTo(0, offset);
            setFooterState(offset >= mFooterHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
        }
    }

    /** On release: refreshes if the header or footer was fully shown, else hides it again. */
    private void endPull() {
        if (mPullState == PULL_DOWN) {
            if (mHeaderState == RELEASE_TO_REFRESH) {
                scrollTo(0, -mHeaderHeight);
                setHeaderState(REFRESHING);
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            } else {
                scrollTo(0, 0);
                setHeaderState(IDLE);
            }
        } else if (mPullState == PULL_UP) {
            if (mFooterState == RELEASE_TO_REFRESH) {
                scrollTo(0, mFooterHeight);
                setFooterState(REFRESHING);
                mOnFooterRefreshListener.onFooterRefresh(this);
            } else {
                scrollTo(0, 0);
                setFooterState(IDLE);
            }
        }
        mPullState = PULL_NONE;
    }

    /** The content: the first child after the header, if it is not the footer. */
    private View getContentView() {
        View child = getChildAt(1);
        return child == mFooterView ? null : child;
    }

    private void setHeaderState(int state) {
        mHeaderState = state;
        if (state == REFRESHING) {
            mHeaderText.setText("正在刷新...");
        } else if (state == RELEASE_TO_REFRESH) {
            mHeaderText.setText("松开刷新");
        } else {
            mHeaderText.setText("下拉刷新");
        }
        mHeaderProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
    }

    private void setFooterState(int state) {
        mFooterState = state;
        if (state == REFRESHING) {
            mFooterText.setText("正在加载...");
        } else if (state == RELEASE_TO_REFRESH) {
            mFooterText.setText("松开加载更多");
        } else {
            mFooterText.setText("上拉加载更多");
        }
        mFooterProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
