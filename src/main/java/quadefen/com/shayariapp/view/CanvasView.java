/*
 * Renders a card made of an adjustable background image, text the user can drag, and an optional
 * corner badge, and hands the rendered result to other code through the drawing cache. Outside
 * code sets the public fields, and onDraw rebuilds every layer from them on each pass.
 * onSizeChanged records the view size and recentres the text, while touch events move the text and
 * request a redraw. captureCache stores whatever the drawing cache holds in Constants.bitmap.
 */
package quadefen.com.shayariapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.utils.AppHelper;
import quadefen.com.shayariapp.utils.Constants;
import quadefen.com.shayariapp.utils.DebugLog;

public class CanvasView extends View {
    Context context;
    public Bitmap baseBitmap;
    public String text;
    public int textSize = 17;
    public int textColor = Color.WHITE;
    public int fontIndex = 0;
    /**
     * onDraw passes alpha minus 255 to adjustContrast, so the default of 255 passes 0.
     */
    public float alpha = 255f;
    public float textY = 0f;
    /**
     * Goes through AppHelper.toScaleFactor before it reaches adjustContrast.
     */
    public int brightness = 10;
    public int textStyle = Typeface.ITALIC;

    Paint paint;
    Drawable drawable;
    Rect textBounds;

    int width;
    int height;
    int oldWidth;
    int oldHeight;
    /**
     * The centre of the text follows this point. It stays 10,10 until a size is known.
     */
    int touchX = 10;
    int touchY = 10;
    public boolean showBadge = true;


    /**
     * Used for inflation from layout XML. Width and height stay 0 until onSizeChanged runs.
     */
    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.text = "hi";
        baseBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.nature);
        textBounds = new Rect();
        paint = new Paint();
        setDrawingCacheEnabled(true);
    }

    /**
     * For views built in code at a known size. It centres the text from the given size, since
     * layout will still call onSizeChanged later.
     */
    public CanvasView(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.text = "hi";
        this.width = width;
        this.height = height;
        baseBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.nature);
        textBounds = new Rect();
        paint = new Paint();
        setDrawingCacheEnabled(true);
        touchX = this.width / 2;
        touchY = this.height / 2;
    }

    /**
     * Assigns the cache right after invalidate, so it holds the last drawn frame.
     */
    public void captureCache() {
        invalidate();
        Constants.bitmap = getDrawingCache();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Derives a new bitmap from baseBitmap on every draw, so baseBitmap itself is left
        // unchanged.
        Bitmap outputBitmap = AppHelper.adjustContrast(baseBitmap, AppHelper.toScaleFactor(brightness), alpha-255f);
        drawable = new BitmapDrawable(getResources(), outputBitmap);

        DebugLog.log("on draw width", "" + outputBitmap.getWidth(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        DebugLog.log("on draw height", "" + outputBitmap.getHeight(), Thread.currentThread().getStackTrace()[2].getLineNumber());

        // Stretches the image to the whole view, whatever its aspect ratio.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);


        // fontIndex must be a valid index into the fontNames array. Each name there is resolved to
        // a font resource in this package.
        Typeface typeface = ResourcesCompat.getFont(context, context.getResources().getIdentifier(getResources().getStringArray(R.array.fontNames)[fontIndex], "font", context.getPackageName()));

        TextView tv = new TextView(context);
        tv.setTextColor(textColor);
        tv.setTextSize(textSize);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(typeface);
        // Applies textStyle, such as italic, on top of the loaded font.
        tv.setTypeface(tv.getTypeface(), textStyle);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 2, 0, 0);
        tv.setLayoutParams(params);

        tv.setDrawingCacheEnabled(true);
        // The text view is as large as the canvas, so centre gravity places the text at the canvas
        // centre.
        tv.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec
                .makeMeasureSpec(canvas.getHeight(),
                        View.MeasureSpec.EXACTLY));

        tv.layout(0, 0, tv.getMeasuredWidth(),
                tv.getMeasuredHeight());

        // Shifting by the touch point minus half the view moves the text centre onto the touch.
        // For example, with a 1080 by 1920 view and a touch at (700, 500), the bitmap is drawn at
        // (160, -460 + textY).
        canvas.drawBitmap(tv.getDrawingCache(), touchX - width / 2, touchY - height / 2 + textY, paint);
        tv.setDrawingCacheEnabled(false);

        if (showBadge) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.appname);
            Rect src = new Rect(0, 0, bmp.getWidth() - 1, bmp.getHeight() - 1);
            // Fixed pixel box at the bottom right, 120 wide and 125 tall, sitting 10 from the
            // right edge and 5 from the bottom.
            Rect dst = new Rect(width - 130, height - 130, width - 10, height - 5);
            canvas.drawBitmap(bmp, src, dst, null);
        }

        setDrawingCacheEnabled(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        oldWidth = oldw;
        oldHeight = oldh;
        // Any resize puts the text back at the centre.
        touchX = width / 2;
        touchY = height / 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                DebugLog.log("down getx", "" + event.getX(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                DebugLog.log("down gety", "" + event.getY(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                DebugLog.log("move getx", "" + event.getX(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                DebugLog.log("move gety", "" + event.getY(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        // Returning true keeps the later move events of the gesture coming to this view.
        return true;
    }

}
