/*
 * Shows a fixed palette of 17 color swatches in a RecyclerView and keeps exactly one of them
 * marked as selected. The selected position lives in mThisIndexActive, and each bind shows the
 * tvSel marker only at that position. A click moves the selection, asks the adapter to rebind the
 * old and new positions, and passes the new index to App.setThisColorIndex. The constructor passes
 * the default index 4 to App, so the stored value matches the first highlight before any click.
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
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ItemPuzzleColorBinding;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Color resource IDs, turned into actual colors only at bind time; the array length is the
     * item count, so adding an entry adds a swatch.
     */
    private static final int[] mColor = new int[]{
            R.color.color_1_normal,
            R.color.color_2_normal,
            R.color.color_3_normal,
            R.color.color_4_normal,
            R.color.color_5_normal,
            R.color.color_6_normal,
            R.color.color_7_normal,
            R.color.color_8_normal,
            R.color.color_9_normal,
            R.color.color_10_normal,
            R.color.color_11_normal,
            R.color.color_12_normal,
            R.color.color_13_normal,
            R.color.color_14_normal,
            R.color.color_15_normal,
            R.color.color_16_normal,
            R.color.color_17_normal};

    /**
     * Starts at 4 to match the index the constructor passes to App; changing one default without
     * the other would highlight one swatch while storing another.
     */
    private int mThisIndexActive = 4;
    /**
     * Previous selection, kept only so onClick can rebind that position and hide its marker.
     */
    private int mLastIndexActive = 4;

    private Activity mContext;
    private RecyclerView mRecyclerView;

    public ColorAdapter(Activity context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Цвет по умолчанию
        App.setThisColorIndex(mContext, 4);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_color, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One adapter instance listens to every item view; onClick gets the position back from the
        // RecyclerView instead of storing it in each holder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item.cv.setCardBackgroundColor(mContext.getResources().getColor(mColor[position]));
        if (position == mThisIndexActive) {
            holder.item.tvSel.setVisibility(View.VISIBLE);
        } else {
            holder.item.tvSel.setVisibility(View.GONE);
        }
        ViewGroup.MarginLayoutParams layoutParamsItemView = (ViewGroup.MarginLayoutParams) holder.item.cv.getLayoutParams();
        // Both margins are reset to the small size first, so a recycled view that was once an edge
        // item does not keep the wide margin.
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
        return mColor.length;
    }

    @Override
    public void onClick(View v) {
        // Example: with 4 selected, tapping position 7 sets mLast to 4 and mThis to 7, rebinds
        // both so the marker moves, and stores 7 through App.
        mLastIndexActive = mThisIndexActive;
        mThisIndexActive = mRecyclerView.getChildLayoutPosition(v);
        notifyItemChanged(mLastIndexActive);
        notifyItemChanged(mThisIndexActive);
        App.setThisColorIndex(mContext, mThisIndexActive);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPuzzleColorBinding item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = ItemPuzzleColorBinding.bind(itemView);
        }
    }

}
