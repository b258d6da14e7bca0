/*
 * Shows the dialog_pause layout in a title-less dialog and sets up no listeners or state of its
 * own.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

public class PauseDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_pause, container);


        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

}
