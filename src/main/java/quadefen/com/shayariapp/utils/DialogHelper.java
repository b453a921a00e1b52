/*
 * Shows a yes/no confirmation dialog built from the dialog_confirm layout and reports the choice
 * to a callback together with a position from the caller.
 */
package quadefen.com.shayariapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import quadefen.com.shayariapp.R;

public abstract class DialogHelper {

    /**
     * The dialog ignores back presses and outside touches, so it closes through the two buttons.
     * Each button dismisses the dialog, then reports true or false. The position is passed back
     * unchanged, which lets a caller showing a list know which item the answer belongs to.
     */
    public static void showDialog(Context context, String title, String content, int icon, final int position, final ConfirmListener confirmListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The views are looked up after show, which works because setContentView above has already
        // inflated the layout.
        dialog.show();

        TextView textTitle, textContent;
        textTitle = dialog.findViewById(R.id.tvTitle);
        textContent = dialog.findViewById(R.id.tvText);
        ImageView imageView = dialog.findViewById(R.id.iv_confirm);
        TextView positive, negative;
        positive = dialog.findViewById(R.id.tvYes);
        negative = dialog.findViewById(R.id.tvNo);

        textTitle.setText(title);
        textContent.setText(content);
        imageView.setImageResource(icon);

        positive.setOnClickListener((v) -> {
            dialog.dismiss();
            confirmListener.onResult(true, position);
        });
        negative.setOnClickListener((v) -> {
            dialog.dismiss();
            confirmListener.onResult(false, position);
        });
    }

    public interface ConfirmListener {
        void onResult(boolean status, int position);
    }
}
