/*
 * Lets an image view be dragged by finger inside its parent and, after a real drag, slides it to
 * the nearer side edge on release. ACTION_DOWN records the start point and caches the parent's
 * size and window top. Each ACTION_MOVE shifts the view by the raw delta and clamps it inside the
 * parent. ACTION_UP decides whether to snap. Two styled attributes turn dragging and snapping on
 * or off, and touches that never become a drag fall through to normal image-view handling.
 */
package com.cytetor.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.cytetor.lib.R;

public class DragView extends AppCompatImageView {

    /**
     * Raw screen point of the last accepted move or of the press; each move's delta is measured
     * from here.
     */
    private float mLastRawX;
    private float mLastRawY;
    /**
     * Becomes true once one move exceeds 2 px and stays true until the next press.
     */
    private boolean isDrag = false;
    /**
     * Parent bounds cached on each press; at 0, every move fails the range check and is ignored.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    private boolean customIsAttach;
    private boolean customIsDrag;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets the base handler turn a tap that never becomes a drag into a click.
        setClickable(true);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragView);
        customIsAttach = typedArray.getBoolean(R.styleable.DragView_customIsAttach, true);
        customIsDrag = typedArray.getBoolean(R.styleable.DragView_customIsDrag, true);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true whatever the base returns keeps the rest of the gesture coming to this
        // view.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customIsDrag) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Out-of-box moves leave the last point unchanged, so the next accepted move
                    // carries the whole offset since then.
                    if (rawX < 0 || rawX > mRootMeasuredWidth || rawY < mRootTopY || rawY > mRootMeasuredHeight + mRootTopY) {
                        break;
                    }
                    float dx = rawX - mLastRawX;
                    float dy = rawY - mLastRawY;
                    if (!isDrag) {
                        // dx=1, dy=1 gives about 1.41, not a drag, yet the view still moves; dx=3,
                        // dy=4 gives 5 and marks a drag.
                        double length = Math.sqrt(dx * dx + dy * dy);
                        if (length < 2) {
                            isDrag = false;
                        } else {
                            isDrag = true;
                        }
                    }
                    float orix = this.getX();
                    float oriy = this.getY();
                    float x = orix + dx;
                    float y = oriy + dy;
                    float rightX = mRootMeasuredWidth - getWidth();
                    float bottomY = mRootMeasuredHeight - getHeight();
                    // Keeps x within 0 to parent width minus view width: with a 1080 px parent and
                    // 120 px view, 1000 becomes 960.
                    x = x < 0 ? 0 : x > rightX ? rightX : x;
                    y = y < 0 ? 0 : y > bottomY ? bottomY : y;
                    this.setX(x);
                    this.setY(y);
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDrag) {
                        // The base handler doesn't see this release: clear its press and pending checks.
                        setPressed(false);
                        cancelLongPress();
                    }
                    if (customIsAttach) {
                        if (isDrag) {
                            // With a 1080 px parent the midpoint is 540: a release at 500 goes
                            // left, at 600 right. Only x animates.
                            if (mLastRawX <= mRootMeasuredWidth / 2) {
                                animate().setInterpolator(new AccelerateDecelerateInterpolator())
                                        .setDuration(400)
                                        .x(0f)
                                        .start();
                            } else {
                                animate().setInterpolator(new AccelerateDecelerateInterpolator())
                                        .setDuration(400)
                                        .x(mRootMeasuredWidth - getWidth())
                                        .start();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The cast needs a ViewGroup parent; with none, the previous bounds stay.
                    isDrag = false;
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent == null) {
                        break;
                    }
                    int[] position = new int[2];
                    parent.getLocationInWindow(position);
                    mRootMeasuredHeight = parent.getMeasuredHeight();
                    mRootMeasuredWidth = parent.getMeasuredWidth();
                    mRootTopY = position[1];
                    break;
                default:
            }
        }
        // A drag consumes the event here, so the base handler never sees it and gives no click.
        return isDrag ? isDrag : super.onTouchEvent(event);
    }
}
