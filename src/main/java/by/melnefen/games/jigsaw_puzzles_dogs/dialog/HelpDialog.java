/*
 * Shows, in a title-less dialog, the picture of the puzzle currently selected in App, looked up in
 * App.PuzzleList by folder and item.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.R;

public class HelpDialog extends DialogFragment {

    private ImageView iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_help, container);

        iv = rootView.findViewById(R.id.iv);

        // index is stored as "<folder>_<item>"
        String sThisIndex = App.getThisIndex(getActivity());
        // For example "1_0" gives folder 1 and item 0. A value without an underscore, or with
        // parts that are not numbers, throws here.
        String[] sThisIndexs = sThisIndex.split("_");

        int nFolder = Integer.parseInt(sThisIndexs[0]);
        int nItem = Integer.parseInt(sThisIndexs[1]);
        // The looked-up value is passed to setImageResource, so PuzzleList entries are drawable
        // resource ids.
        int nRes = App.PuzzleList.get(nFolder).get(nItem);

        iv.setImageResource(nRes);


        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

}
