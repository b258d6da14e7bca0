/*
 * Lets the player choose a color and a size before starting. Two horizontal lists are backed by
 * ColorAdapter and SizeAdapter, and each adapter is given the activity and its own RecyclerView.
 * The Start button opens MainActivity and dismisses the dialog. The dialog itself reads no
 * selection back from the adapters.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.activity.MainActivity;
import by.melnefen.games.jigsaw_puzzles_dogs.adapter.ColorAdapter;
import by.melnefen.games.jigsaw_puzzles_dogs.adapter.SizeAdapter;

public class SettingsDialog extends DialogFragment implements
        View.OnClickListener {

    private RecyclerView rvColor;
    private RecyclerView rvSize;

    private TextView btnStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_settings, container,
                false);

        rvColor = rootView.findViewById(R.id.rvColor);
        // Horizontal and not reversed, so the items run left to right in a single row.
        rvColor.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        ColorAdapter colorAdapter = new ColorAdapter(getActivity(), rvColor);
        rvColor.setAdapter(colorAdapter);

        rvSize = rootView.findViewById(R.id.rvSize);
        rvSize.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        SizeAdapter sizeAdapter = new SizeAdapter(getActivity(), rvSize);
        rvSize.setAdapter(sizeAdapter);

        btnStart = rootView.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(this);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The activity is started before dismiss, while getActivity still returns the host. After
        // dismissal the fragment may be detached and getActivity could return null.
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
        dismiss();
    }
}
