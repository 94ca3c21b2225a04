/*
 * A ScrollView that leaves mostly sideways drags to its children, reports every scroll step to an
 * optional listener and turns the on-screen top of a watched view into a 0–255 alpha for a
 * position listener. It also calls a load-more listener shortly after the scroll reaches the
 * bottom. onScrollChanged drives all of this. The handler, created with the view, delivers the
 * delayed message that makes the load-more call. The alpha reporting runs only after
 * setViewAndHight has given it a view.
 */
package com.draverix.wlha.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Description:   这是自己定义的 ScrollView ，需要加载更多的
 */
public class ScrollViewExtend extends ScrollView {

    private String TAG = ScrollViewExtend.class.getCanonicalName();

    /**
     * Distances are summed per axis in absolute pixels since the last ACTION_DOWN; xLast and yLast
     * hold the previous event's coordinates.
     */
    private float xDistance, yDistance, xLast, yLast;

    /**
     * yScroll is the latest vertical offset and yScrollLast the one before it, so their difference
     * is the size of the last scroll step.
     */
    private float yScroll;
    private float yScrollLast;

    private Boolean isToTop;
    private Boolean isToBottom;
    /**
     * While true, reaching the bottom again posts no new messages; only the PREPARE_ADD_MORE
     * handling sets it back to false.
     */
    private Boolean loadMore = false;
    OnAutoLoadMoreListener mAutoLoadMoreListener;
    OnScrollListerner mOnScrollListener;
    OnViewPositionListener mOnViewPositionListener;
    View mView;
    /**
     * Screen-y bounds of the alpha ramp: at or below mStartHight on screen (y >= mStartHight)
     * alpha is MIN, at or above mEndHight it is MAX, so mStartHight is expected to be the larger
     * value.
     */
    int mStartHight;
    int mEndHight;
    private final int PREPARE_ADD_MORE = 0;
    private final int ADD_MORE_TIME_OUT = 1;
    private final int VIEW_POSITION = 2;
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the sums, so the sideways-or-vertical test only covers the
                // current gesture.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute steps are summed, so back-and-forth motion still counts: x moves of +10
                // then -10 give xDistance 20.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // 横向滑动为主时不拦截，交给子 View 处理
                if (xDistance > yDistance) {
                    return false;
                }
        }

        // ACTION_DOWN, and a move that is mostly vertical, fall through to the ScrollView's own
        // intercept decision.
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mView != null) {
            // position[1] is the view's top in screen pixels; the same array is refilled on every
            // call.
            mView.getLocationOnScreen(position);//获取在整个屏幕内的绝对坐标
            if (mOnViewPositionListener != null) {
                // Between the bounds alpha ramps linearly: with mStartHight 400, mEndHight 100 and
                // a top at 250, alpha = 255 - 255 * (150 / 300) = 127.5, sent as 127 after the int
                // cast.
                double alpha;
                if (position[1] >= mStartHight) {
                    alpha = MIN;
                } else if (position[1] <= mEndHight) {
                    alpha = MAX;
                } else {
                    //根据位置改变标题栏透明度
                    alpha = (MAX - (MAX * ((position[1] - mEndHight) / ((float) mStartHight - mEndHight))));
                }
                // Nothing is reported while the top stays below mStartHight. A step that takes it
                // from above mStartHight to below (the top was t - oldt lower before) reports 0.
                if (position[1] <= mStartHight || position[1] + t - oldt < mStartHight) {
                    // The first argument is always 0; only alpha carries information.
                    mOnViewPositionListener.onViewPosition(0, (int) alpha);
                }
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll();
        }
        // The history shifts before t is stored, so the step size always compares two consecutive
        // callbacks.
        yScrollLast = yScroll;
        yScroll = t;

        // The bottom is the largest possible offset, child height minus own height: a child of
        // 2000 px in an 800 px view is at the bottom only when t is exactly 1200. A first child
        // must exist here.
        if (t == 0) {
            isToTop = true;
        } else if (t == getChildAt(0).getHeight() - getHeight()) { // offset纵坐标高度，最大上滑距离
            isToBottom = true;

            if (!loadMore) {
                // 滑动到底部后延时发送加载更多的消息
                handler.sendEmptyMessageDelayed(PREPARE_ADD_MORE, 100);
                handler.sendEmptyMessageDelayed(ADD_MORE_TIME_OUT, 20000);
                // loadMore is only set when the last step was under 20 px, so a large step that
                // lands on the bottom still allows a later bottom event to post again.
                if (yScroll - yScrollLast < 20) {
                    loadMore = true;
                }
            }

        }

    }

    /**
     * 自动加载更多的回调接口
     */
    public interface OnAutoLoadMoreListener {
        void autoLoadMore();
    }
    // 滚动的回调接口
    public interface OnScrollListerner {
        void onScroll();
    }
    public interface OnViewPositionListener {
        void onViewPosition(int position, int alpha);
    }
    /**
     * 设置自动加载更多接口
     *
     * @param l
     */
    public void setOnAutoLoadMoreListener(OnAutoLoadMoreListener l) {
        mAutoLoadMoreListener = l;
    }
    public void setOnViewPositionListener(OnViewPositionListener l) {
        mOnViewPositionListener = l;
    }

    public void setOnScrollListener(OnScrollListerner l) {
        mOnScrollListener = l;
    }

    /**
     * Registers the view to watch and the two screen-y bounds used for alpha; until it is called
     * mView is null and no position is reported.
     */
    public void setViewAndHight(View view, int startHight, int endHight) {
        mView = view;
        mStartHight = startHight;
        mEndHight = endHight;
    }

    /**
     * 为handler 配置消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PREPARE_ADD_MORE:
                    // Runs 100 ms after the bottom was reached. The callback fires only if the
                    // bottom flag is set and the last step was still under 20 px. Clearing
                    // loadMore first lets the next bottom arrival post again.
                    if (isToBottom && (yScroll - yScrollLast) < 20) {
                        loadMore = false;
                        if (mAutoLoadMoreListener != null) {
                            mAutoLoadMoreListener.autoLoadMore();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Bounds of the alpha value passed to the position listener.
     */
    final int MAX = 0xFF;
    final int MIN = 0x00;
    int[] position = new int[2];


}
