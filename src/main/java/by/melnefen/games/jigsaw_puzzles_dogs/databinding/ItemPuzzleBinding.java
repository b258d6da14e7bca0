/*
 * Wraps an inflated item_puzzle row so callers reach its second card, two picture views and two
 * pause overlays through fields instead of repeated lookups. The constructor is private, so the
 * static bind method is the only way to build one. bind casts the given view to the root type and
 * finds each required child by id in a fixed order. It either returns a complete binding or
 * throws, naming the first child it could not find. The root field and clRoot hold the same
 * object.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

/**
 * Holds the two pictures of an item_puzzle row, their pause markers and the second card.
 */
public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final ImageView ivPuzzle1;

  @NonNull
  public final ImageView ivPuzzle2;

  @NonNull
  public final RelativeLayout rlPause1;

  @NonNull
  public final RelativeLayout rlPause2;

  private ItemPuzzleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull CardView cv2, @NonNull ImageView ivPuzzle1, @NonNull ImageView ivPuzzle2,
      @NonNull RelativeLayout rlPause1, @NonNull RelativeLayout rlPause2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cv2 = cv2;
    this.ivPuzzle1 = ivPuzzle1;
    this.ivPuzzle2 = ivPuzzle2;
    this.rlPause1 = rlPause1;
    this.rlPause2 = rlPause2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id is set
    // before every lookup, so after a break it still holds the id that failed: a row lacking
    // ivPuzzle2 reports that name even though cv2 and ivPuzzle1 were found.
    missingId: {
      // clRoot is the root itself, so no lookup is made.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.cv2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.ivPuzzle1;
      ImageView ivPuzzle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle1 == null) {
        break missingId;
      }

      id = R.id.ivPuzzle2;
      ImageView ivPuzzle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle2 == null) {
        break missingId;
      }

      id = R.id.rlPause1;
      RelativeLayout rlPause1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPause1 == null) {
        break missingId;
      }

      id = R.id.rlPause2;
      RelativeLayout rlPause2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPause2 == null) {
        break missingId;
      }

      return new ItemPuzzleBinding((LinearLayout) rootView, clRoot, cv2, ivPuzzle1, ivPuzzle2,
          rlPause1, rlPause2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
