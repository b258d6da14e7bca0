/*
 * Shows a title-less yes/no dialog from the dialog_exit layout and passes the answer to the host
 * activity. Yes calls save and No calls back, both through a cast to MainActivity, so the host
 * must be that activity.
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
import by.melnefen.games.jigsaw_puzzles_dogs.activity.MainActivity;

public class ExitDialog extends DialogFragment implements
        View.OnClickListener {

    private TextView btnYes;
    private TextView btnNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_exit, container,
                false);
        btnYes = rootView.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        btnNo = rootView.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);

        // Requested before the view is returned, since a window accepts feature requests only
        // before its content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    void btnYesClick() {
        ((MainActivity)getActivity()).save();
    }
    void btnNoClick() {
        ((MainActivity)getActivity()).back();
    }

    /**
     * Any clicked view other than btnNo counts as yes, and neither branch dismisses the dialog
     * here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNo)
            btnNoClick();
        else
            btnYesClick();
    }
}
