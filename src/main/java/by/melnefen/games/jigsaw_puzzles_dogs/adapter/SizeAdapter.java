/*
 * Shows six grid-size choices, 2x2 through 12x12, as a selectable list and passes the chosen size
 * to App.setThisSize. Selection works as in the color picker: mThisIndexActive marks the
 * highlighted position, and a click records the previous one, rebinds both positions and stores
 * the new size value, not its index. The constructor stores the first size, 2, so the stored value
 * matches the first highlight at position 0.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ItemPuzzleSizeBinding;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Side lengths of a square grid; the value 4 is shown as the label "4x4".
     */
    private static final int[] mSize = new int[]{2, 4, 6, 8, 10, 12};

    private int mThisIndexActive = 0;
    private int mLastIndexActive = 0;

    private Activity mContext;
    private RecyclerView mRecyclerView;

    public SizeAdapter(Activity context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Размер сетки
        App.setThisSize(mContext, mSize[0]);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_size, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item.tv.setText(mSize[position] + "x" + mSize[position]);
        if (position == mThisIndexActive) {
            holder.item.tvSel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
            // items stay the same size.
            holder.item.tvSel.setVisibility(View.INVISIBLE);
        }
        ViewGroup.MarginLayoutParams layoutParamsItemView = (ViewGroup.MarginLayoutParams) holder.item.cv.getLayoutParams();
        // Uses the color list's margin dimensions; small margins on both sides are set first so
        // recycled views lose any edge margin.
        layoutParamsItemView.leftMargin = layoutParamsItemView.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_color_margin_mini);
        if (position == 0) {
            layoutParamsItemView.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_color_margin);
        } else if (position == getItemCount() - 1) {
            layoutParamsItemView.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_color_margin);
        }
        holder.item.cv.setLayoutParams(layoutParamsItemView);
    }

    @Override
    public int getItemCount() {
        return mSize.length;
    }

    @Override
    public void onClick(View v) {
        mLastIndexActive = mThisIndexActive;
        mThisIndexActive = mRecyclerView.getChildLayoutPosition(v);
        notifyItemChanged(mLastIndexActive);
        notifyItemChanged(mThisIndexActive);
        // Example: tapping position 3 stores mSize[3], which is 8, not the index 3.
        App.setThisSize(mContext, mSize[mThisIndexActive]);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPuzzleSizeBinding item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = ItemPuzzleSizeBinding.bind(itemView);
        }
    }

}
