/*
 * Binds the dialog_gdpr layout, a RelativeLayout root holding btnNo, btnYes and tvText. btnNo is
 * typed as a plain TextView while btnYes is the app's custom Button, so callers get different APIs
 * for the two choices. bind requires all three children, checks them in that order, and reports
 * the first absent one by resource name in a NullPointerException.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.view.Button;

public final class DialogGdprBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvText;

  private DialogGdprBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNo,
      @NonNull Button btnYes, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params without
    // adding the view; the optional add comes next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogGdprBinding((RelativeLayout) rootView, btnNo, btnYes, tvText);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.tvText when both buttons were
    // found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
