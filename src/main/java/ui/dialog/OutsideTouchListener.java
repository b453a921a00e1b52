package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog's content area to the dialog
 */
public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int contentTop;
    private final int contentLeft;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect contentRect) {
        this.dialog = dialog;
        contentLeft = contentRect.left;
        contentTop = contentRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Content bounds are recomputed on each touch; the constructor keeps only the rectangle's
        // top-left offset.
        View contentView = v.findViewById(android.R.id.content);
        // consider the windows left upper corner as zero
        int left = contentLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = contentTop + contentView.getTop();
        int bottom = top + contentView.getHeight();

        // check if we are within this area
        boolean isWithinContent = new RectF(left, top, right, bottom).contains(event.getX(), event.getY());

        // we are done if touch was on the content area
        if (isWithinContent) {
            // Touches inside the content return false and go on to normal dispatch.
            return false;
        }

        // copy the event, turning an up event into an outside event
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // on API < 28 send a down event just outside the window
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 this replaces any outside action set above, so every outside touch
            // arrives as a down.
            copy.setAction(MotionEvent.ACTION_DOWN);
            // One pixel beyond the window touch slop, so the dialog's bounds check sees the point
            // as outside.
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // report the touch as a click
        v.performClick();
        // forward event to the dialog
        return dialog.onTouchEvent(copy);
    }
}
