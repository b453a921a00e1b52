/*
 * Takes text the user types and, when the button is pressed, starts EditImageActivity with that
 * text through AdManager.startActivityWithAd, or flags the field as empty.
 */
package fragment;

import app.ui.binding.ShayariBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import quadefen.com.shayariapp.R;
import quadefen.com.shayariapp.activity.image.EditImageActivity;
import quadefen.com.shayariapp.utils.AdManager;

public class CustomShayariFragment extends Fragment implements View.OnClickListener {

    ShayariBinding binding;
    Context context;

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.button){
            // Only the exact empty string is rejected; text made only of spaces passes and is sent
            // as typed.
            if(!binding.input.getText().toString().equals("")){
                Intent intent = new Intent(context, EditImageActivity.class);
                intent.putExtra("shayari_text_custom", binding.input.getText().toString());
                AdManager.startActivityWithAd(context, intent);
            } else {
                binding.input.setError(getResources().getString(R.string.txt_input_empty));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShayariBinding.inflate(getLayoutInflater(), container, false);
        // The context is taken from the parent container, so a null container would fail here, and
        // the click handler later uses this context to start the activity.
        context = container.getContext();

        binding.button.setOnClickListener(this);

        return binding.getRoot();
    }
}
