/*
 * Screen listing the puzzles in a vertical RecyclerView backed by ListAdapter, with the consent
 * and fullscreen behavior of its base class. A new adapter is built on every resume, so the list
 * is rebuilt after returning from another screen.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import by.melnefen.games.jigsaw_puzzles_dogs.adapter.ListAdapter;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ActivityListBinding;

public class ListActivity extends BaseFullscreenActivity {
    private ActivityListBinding binding;
    private ListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any exception from hiding the action bar is ignored.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        initRv();
    }

    @Override
    protected View getFullscreenView() {
        return binding.fullscreenContent;
    }

    private void initRv() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mListAdapter = new ListAdapter(this);
        binding.rv.setAdapter(mListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first start the adapter is created twice.
        initRv();
    }
}
