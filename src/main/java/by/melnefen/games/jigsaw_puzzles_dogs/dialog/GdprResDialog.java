/*
 * Shows a title-less dialog that confirms the consent result. setGdprStatus picks between the yes
 * and no texts before the dialog is shown. The flag is kept in the instance state so that a
 * recreated dialog shows the same text, and Close only dismisses.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

public class GdprResDialog extends DialogFragment implements
        View.OnClickListener {

    private boolean mGdprStatus;

    private TextView tvText;
    private TextView btnClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gdpr_res, container,
                false);
        btnClose = rootView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        tvText = rootView.findViewById(R.id.tvText);

        // A recreated fragment starts with the field at false, so the saved value must be restored
        // here before the text is chosen.
        if (savedInstanceState != null)
            mGdprStatus = savedInstanceState.getBoolean("mGdprStatus");
        if (mGdprStatus)
            tvText.setText(getString(R.string.gdpr_text_yes));
        else
            tvText.setText(getString(R.string.gdpr_text_no));

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    /**
     * Returns this, so creating the dialog and calling this setter can be chained.
     */
    public GdprResDialog setGdprStatus(boolean mGdprStatus) {
        this.mGdprStatus = mGdprStatus;

        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mGdprStatus", mGdprStatus);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
