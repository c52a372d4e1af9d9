/*
 * Moves only its first child, through translationY, which setOffset clamps between 0 and the
 * layout's height and reports on every change. onInterceptTouchEvent watches each gesture until it
 * passes the touch slop. A mostly horizontal move is forwarded to the callback. A downward move
 * starts a drag when nothing under the finger can scroll up, and an upward move starts one when
 * the child is already offset. While dragging, onTouchEvent adds each finger step, scaled by the
 * damping for its direction, to the offset, and on release it reports the offset and the speed.
 * expand, peek and recover animate the offset over 250 ms.
 */
package com.melrevik.mjtt_an_pro.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Bottom-sheet-like container: its first child can be slid down (peek) to show what lies behind
 * it, and dragged up and down with the finger once the scrolling view under the finger is at its
 * top. The offset of the child from the top is reported to the registered INestChildScrollChange
 * as it changes, and on release with the vertical speed (positive when moving down).
 */
public class NestedTouchScrollingLayout extends FrameLayout {

    private static final int ANIM_DURATION = 250;

    /**
     * Distance in px a finger must move before a gesture is judged horizontal or vertical.
     */
    private final int mTouchSlop;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous move event; onTouchEvent drags by the step since that point, not since the
     * down point.
     */
    private float mLastY;
    /**
     * Returning true from onInterceptTouchEvent takes the gesture from the child; the flag is
     * cleared on the next down and on release.
     */
    private boolean mDragging;
    /**
     * Once a gesture is judged horizontal, this stays set for the rest of it, so it can no longer
     * become a drag.
     */
    private boolean mHorizontal;
    // how much of a finger movement moves the child, for each direction (0 = no dragging)
    private float mDampingUp = 1f;
    private float mDampingDown = 1f;
    private INestChildScrollChange mChildScrollChange;
    private ValueAnimator mAnimator;

    public NestedTouchScrollingLayout(Context context) {
        this(context, null);
    }

    public NestedTouchScrollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void registerNestScrollChildCallback(INestChildScrollChange childScrollChange) {
        mChildScrollChange = childScrollChange;
    }

    public void setDampingUp(float dampingUp) {
        mDampingUp = dampingUp;
    }

    public void setDampingDown(float dampingDown) {
        mDampingDown = dampingDown;
    }

    // Slides the child fully up
    public void expand() {
        animateTo(0, null);
    }

    // Slides the child down so that it starts height px below the top
    public void peek(int height) {
        animateTo(height, null);
    }

    // Slides the child back to target and runs endAction when it is there
    public void recover(int target, Runnable endAction) {
        animateTo(target, endAction);
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float getOffset() {
        View child = getChild();
        return child == null ? 0 : child.getTranslationY();
    }

    private void setOffset(float offset, float velocityY) {
        View child = getChild();
        if (child == null) {
            return;
        }
        // Example with height 1600: 2000 becomes 1600 and -50 becomes 0. Before the first layout,
        // when the height is 0, only the lower bound applies.
        offset = Math.max(0, Math.min(getHeight() > 0 ? getHeight() : offset, offset));
        child.setTranslationY(offset);
        if (mChildScrollChange != null) {
            mChildScrollChange.onNestChildScrollChange(offset, velocityY);
        }
    }

    private void animateTo(final float target, final Runnable endAction) {
        if (mAnimator != null) {
            // Cancelling marks the previous animation as cancelled, so its endAction is skipped
            // and only the newest target counts.
            mAnimator.cancel();
        }
        // Starts from the current offset, so recovering after a partial drag animates only the
        // remaining distance.
        mAnimator = ValueAnimator.ofFloat(getOffset(), target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Animated steps report a speed of 0.
                setOffset((Float) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator.start();
    }

    // True when a view under the point can still scroll towards its top
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked from the last added, which is drawn on top, and only those that
            // contain the point.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Translates the point into the child's coordinates, taking the group's scroll and
                // the child's translation into account.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight() && canScrollUpAt(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChild();
        if (child == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                mDragging = false;
                mHorizontal = false;
                // A finger down stops any running slide, so the child stays where it is under the
                // finger.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                obtainVelocityTracker().clear();
                mVelocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mDragging && !mHorizontal) {
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mHorizontal = true;
                    } else if (Math.abs(dy) > mTouchSlop) {
                        // dy is measured from the down point and is positive when the finger moves
                        // down.
                        boolean down = dy > 0;
                        float childX = ev.getX() - child.getLeft();
                        // The child's translation is subtracted so that the hit test uses where
                        // the child is drawn.
                        float childY = ev.getY() - child.getTop() - child.getTranslationY();
                        if (down && mDampingDown > 0 && !canScrollUpAt(child, childX, childY)) {
                            mDragging = true;
                        } else if (!down && mDampingUp > 0 && getOffset() > 0) {
                            mDragging = true;
                        }
                        // Runs even when no drag starts; when one does, the first drag step is
                        // measured from the point where dragging was decided.
                        mLastY = ev.getY();
                    }
                }
                // Horizontal moves are forwarded on every move event of the gesture, with dx and
                // dy measured from the down point; the layout never takes them.
                if (mHorizontal && mChildScrollChange != null) {
                    mChildScrollChange.onNestChildHorizationScroll(ev, dx, dy);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        obtainVelocityTracker().addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // Reached when no child consumed the down; claims the gesture only if there is a
                // child to move.
                return getChild() != null;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Example: a finger moving 40 px down with mDampingDown 0.5 moves the child 20 px
                // down; the speed is in px per second, capped at the maximum fling speed.
                setOffset(getOffset() + dy * (dy > 0 ? mDampingDown : mDampingUp), mVelocityTracker.getYVelocity());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocityY = mVelocityTracker.getYVelocity();
                mDragging = false;
                if (mChildScrollChange != null) {
                    // The velocity is truncated to int for the release call but passed as a float
                    // to onFingerUp.
                    mChildScrollChange.onNestChildScrollRelease(getOffset(), (int) velocityY);
                    mChildScrollChange.onFingerUp(velocityY);
                }
                // The tracker goes back to the pool; obtainVelocityTracker makes a new one on the
                // next gesture.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private VelocityTracker obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        return mVelocityTracker;
    }

    public interface INestChildScrollChange {
        // offset: the child's current distance from the top
        void onNestChildScrollChange(float offset, float velocityY);

        void onNestChildScrollRelease(float offset, int velocityY);

        void onFingerUp(float velocityY);

        void onNestChildHorizationScroll(MotionEvent ev, float deltaX, float deltaY);
    }
}
