/*
 * Builds the puzzle picker list from App.PuzzleList, where each entry is one row: an entry with a
 * single element becomes a section title, and any other entry becomes a row of two puzzle
 * thumbnails loaded with Glide. Each thumbnail is tagged with a "row_slot" string. That string is
 * used to ask SavedHelper whether a saved game exists, to show or hide the pause overlay, and, on
 * tap, is stored through App.setThisIndex. A tap then opens MainActivity when a save exists, or
 * shows SettingsDialog otherwise.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.activity.MainActivity;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ItemPuzzleBinding;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ItemTitleBinding;
import by.melnefen.games.jigsaw_puzzles_dogs.dialog.SettingsDialog;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;

import com.bumptech.glide.Glide;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View type codes; getItemViewType and onCreateViewHolder must agree on them.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_PUZZLE = 0;

    private Activity mContext;

    public ListAdapter(Activity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PUZZLE) {
            View itemPuzzle = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);
            return new PuzzleViewHolder(itemPuzzle);
        } else {
            View itemTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(itemTitle);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are told apart by size alone: exactly one element means a title row, and any other
        // size is treated as a two-puzzle row whose bind reads indices 0 and 1.
        if (App.PuzzleList.get(position).size() == 1) {
            Log.d("max", "" + position);
            return TYPE_TITLE;
        }
        return TYPE_PUZZLE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_PUZZLE) {
            PuzzleViewHolder puzzleViewHolder = (PuzzleViewHolder) holder;
            // The tag is the row position, an underscore and the slot, e.g. "3_0" for the left
            // image of row 3; onClick and the saved-game lookup both depend on this exact string.
            puzzleViewHolder.item.ivPuzzle1.setTag(position + "_0");
            puzzleViewHolder.item.ivPuzzle1.setOnClickListener(this);
            Glide.with(mContext).load(App.PuzzleList.get(position).get(0)).into(puzzleViewHolder.item.ivPuzzle1);
            if (SavedHelper.isSavedGame(mContext, position + "_0")) {
                puzzleViewHolder.item.rlPause1.setVisibility(View.VISIBLE);
            } else {
                puzzleViewHolder.item.rlPause1.setVisibility(View.GONE);
            }
            puzzleViewHolder.item.ivPuzzle2.setTag(position + "_1");
            puzzleViewHolder.item.ivPuzzle2.setOnClickListener(this);
            Glide.with(mContext).load(App.PuzzleList.get(position).get(1)).into(puzzleViewHolder.item.ivPuzzle2);
            // cv2 is made visible on every bind, so a recycled holder always shows the second
            // card.
            puzzleViewHolder.item.cv2.setVisibility(View.VISIBLE);
            if (SavedHelper.isSavedGame(mContext, position + "_1")) {
                puzzleViewHolder.item.rlPause2.setVisibility(View.VISIBLE);
            } else {
                puzzleViewHolder.item.rlPause2.setVisibility(View.GONE);
            }

            ViewGroup.MarginLayoutParams layoutParamsItemView = (ViewGroup.MarginLayoutParams) puzzleViewHolder.item.clRoot.getLayoutParams();
            // The first row gets a top margin, the last row gets a bottom margin, and middle rows
            // have both set to zero.
            if (position == 0) {
                layoutParamsItemView.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_puzzle_margin);
            } else if (position == getItemCount() - 1) {
                layoutParamsItemView.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_puzzle_margin);
            } else {
                layoutParamsItemView.topMargin = 0;
                layoutParamsItemView.bottomMargin = 0;
            }
            puzzleViewHolder.item.clRoot.setLayoutParams(layoutParamsItemView);
        } else {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            String title;
            // Title text is chosen by fixed list position: 0, 27 and 55 map to three named
            // sections, and any other title position gets the dogs string, so these numbers must
            // match where single-element entries sit in App.PuzzleList.
            if (position == 0) {
                title = mContext.getString(R.string.activity_main_cars);
            } else if (position == 27) {
                title = mContext.getString(R.string.activity_main_animals);
            } else if (position == 55) {
                title = mContext.getString(R.string.activity_main_cats);
            } else {
                title = mContext.getString(R.string.activity_main_dogs);
            }
            titleHolder.item.title.setText(title);
        }
    }


    @Override
    public int getItemCount() {
        return App.PuzzleList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag set during bind gives the row and slot of the tapped image; it is stored through
        // App.setThisIndex before either screen is opened.
        String tag = (String) v.getTag();
        App.setThisIndex(mContext, tag);
        if (SavedHelper.isSavedGame(mContext, tag)) {
            mContext.startActivity(new Intent(mContext, MainActivity.class));
        } else {
            new SettingsDialog().show(mContext.getFragmentManager(), "SettingsDialog");
        }
    }

    public class PuzzleViewHolder extends RecyclerView.ViewHolder {
        ItemPuzzleBinding item;

        public PuzzleViewHolder(@NonNull View itemView) {
            super(itemView);

            item = ItemPuzzleBinding.bind(itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        ItemTitleBinding item;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            item = ItemTitleBinding.bind(itemView);
        }
    }
}
