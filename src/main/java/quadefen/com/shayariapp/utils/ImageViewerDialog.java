/*
 * Shows one image loaded from a URL in a full-screen dialog with a transparent background, and
 * lets the user drag, pinch-zoom and rotate it. Touch events on the image go to handleTouch.
 * handleTouch keeps a mode across events (0 idle, 1 one-finger drag, 2 two-finger pinch), along
 * with the last finger spacing and angle, and applies each change directly to the view. Three
 * other views act as buttons: each click is reported to the caller, then closes the dialog or
 * shares the image URL.
 */
package quadefen.com.shayariapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import app.ui.binding.IconGridBinding;
import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.MainActivity;

public class ImageViewerDialog implements View.OnTouchListener, View.OnClickListener {

    String tag = ImageViewerDialog.class.getSimpleName();
    Dialog dialog;
    String imageUrl;
    Context context;
    /**
     * Set when a second finger goes down and cleared when any finger lifts; rotation is applied
     * only while it is non-null.
     */
    float[] pointerStartCoords = null;

    //Image Rotate variable
    float startAngle = 0, currentAngle = 0;

    /**
     * Offset between the view's position and the finger's raw screen point at touch-down, so the
     * view keeps the same offset under the finger while dragged.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    private int touchMode = 0;
    private boolean gestureEnded;
    private final PointF downPoint = new PointF();
    private final PointF midPoint = new PointF();
    private final ViewClickListener listener;

    /**
     * Finger spacing at the previous scale step; each scale factor is the new spacing divided by
     * this.
     */
    float baseDistance = 1.0f;

    private void computeMidpoint(PointF result, MotionEvent event) {
        float x = (event.getX(0) + event.getX(1)) / 2;
        float y = (event.getY(0) + event.getY(1)) / 2;
        result.set(x, y);
    }

    /**
     * Angle of the line from the second finger to the first, in degrees from -180 to 180 as atan2
     * returns.
     */
    private float computeAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The int cast truncates the distance to a whole pixel; for example, fingers 3 px and 4 px
     * apart on the two axes give 5.
     */
    private float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    private void handleTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                dragOffsetX = view.getX() - event.getRawX();
                dragOffsetY = view.getY() - event.getRawY();
                downPoint.set(event.getX(), event.getY());
                gestureEnded = false;
                pointerStartCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pinch mode needs the fingers more than 10 px apart, which keeps the later
                // division by baseDistance away from tiny or zero values.
                baseDistance = computeSpacing(event);
                // If the distance is large enough, record this point as the
                // "mid point" and treat it as pinch/zoom
                if (baseDistance > 10f) {
                    computeMidpoint(midPoint, event);
                    touchMode = 2;
                }
                float[] coordinate = new float[4];
                coordinate[0] = event.getX(0);
                coordinate[1] = event.getX(1);
                coordinate[2] = event.getY(0);
                coordinate[3] = event.getY(1);
                pointerStartCoords = coordinate;
                startAngle = computeAngle(event);
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                gestureEnded = true;
                // fall through
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                pointerStartCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves after an UP or OUTSIDE event are ignored until the next ACTION_DOWN.
                if (!gestureEnded) {
                    if (touchMode == 1) {
                        view.animate().x(event.getRawX() + dragOffsetX).y(event.getRawY() + dragOffsetY).setDuration(0).start();
                    }
                    if (touchMode == 2 && event.getPointerCount() == 2) {
                        float newDist = computeSpacing(event);
                        if (newDist > 10f) {
                            // Example: fingers moving from 100 to 120 px apart at scale 1.5 give
                            // 120 / 100 * 1.5 = 1.8.
                            float scale = newDist / baseDistance * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            // Each move scales by the change since the previous one.
                            baseDistance = newDist;
                        }
                        if (pointerStartCoords != null) {
                            currentAngle = computeAngle(event);
                            float deltaAngle = currentAngle - startAngle;
                            // Rotation is added in steps of the angle change since the last move,
                            // so the view keeps any rotation left from earlier gestures.
                            view.setRotation(view.getRotation() + deltaAngle);
                            startAngle = currentAngle;
                        }
                    }
                }
                break;
        }

    }

    IconGridBinding binding;

    public ImageViewerDialog(Context context, String imageUrl, ViewClickListener listener) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The context must be a MainActivity, whose layout inflater builds the binding.
        binding = IconGridBinding.inflate(((MainActivity) context).getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        // The view that shows the picture is also the only one given the touch listener, so it is
        // the view that moves, scales and rotates.
        Picasso.get().load(imageUrl).into(binding.bottomLeftImage);
        DebugLog.log(tag, imageUrl, Thread.currentThread().getStackTrace()[2].getLineNumber());
        binding.topLeftImage.setOnClickListener(this);
        binding.bottomRightImage.setOnClickListener(this);
        binding.topRightImage.setOnClickListener(this);
        binding.bottomLeftImage.setOnTouchListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The caller is told about every click before this dialog acts on it.
        listener.onViewClicked(v.getId());
        int id = v.getId();
        if (id == R.id.close_main_icon_top_left || id == R.id.close_main_icon_bottom_right) {
            dismiss();
        } else if (id == R.id.close_main_icon_top_right) {
            AppHelper.shareTextAndImage(context, imageUrl);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raising the touched view draws it above its siblings while it moves. Returning true
        // consumes the event, so the rest of the gesture keeps arriving here.
        v.bringToFront();
        handleTouch(v, event);
        return true;
    }

    public interface ViewClickListener {
        void onViewClicked(int clickedViewId);
    }
}
