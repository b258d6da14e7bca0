/*
 * Asks for confirmation before a reshuffle in a title-less dialog. Yes calls stir on the host,
 * which must be MainActivity, and then closes the dialog. No only closes it.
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

public class StirDialog extends DialogFragment implements
        View.OnClickListener {

    private TextView btnYes;
    private TextView btnNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_stir, container,
                false);
        btnYes = rootView.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        btnNo = rootView.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    void btnYesClick() {
        ((MainActivity)getActivity()).stir();
        // Reuses the No path, so both answers end in dismiss.
        btnNoClick();
    }
    void btnNoClick() {
        dismiss();
    }

    /**
     * Any view other than btnNo counts as yes.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNo)
            btnNoClick();
        else
            btnYesClick();
    }
}
