/*
 * Wraps item_title, whose whole layout is a single text view, so root and title are the same
 * object. bind does no id lookup, so it never throws for a missing child; it throws only a
 * ClassCastException when the view is not this app's TextView.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import by.melnefen.games.jigsaw_puzzles_dogs.view.TextView;

/**
 * Holds item_title, whose root is the title itself.
 */
public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    TextView title = (TextView) rootView;

    return new ItemTitleBinding((TextView) rootView, title);
  }
}
