/*
 * Wraps an inflated item_puzzle_color card and exposes the card and its selection mark as fields.
 * bind treats the given view as the card itself and looks up only the mark by id. If the mark is
 * absent it throws a NullPointerException carrying that id's resource name; if the root is not a
 * card, the cast fails first.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.view.TextView;

/**
 * Holds a colour card of item_puzzle_color and its selection mark.
 */
public final class ItemPuzzleColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView tvSel;

  private ItemPuzzleColorBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvSel = tvSel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cv is the root itself, so no lookup is made.
      CardView cv = (CardView) rootView;

      id = R.id.tvSel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      return new ItemPuzzleColorBinding((CardView) rootView, cv, tvSel);
    }
    // Reached only through the break, when id still holds tvSel's id, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
