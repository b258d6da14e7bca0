/*
 * Binds the activity_list layout, whose RelativeLayout root also serves as fullscreenContent and
 * holds one required RecyclerView, rv. bind searches for rv and throws a NullPointerException
 * naming the ID if it is absent. inflate hands the root to bind after adding it to a parent when
 * asked.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fullscreenContent;

  @NonNull
  public final RecyclerView rv;

  private ActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullscreenContent, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched, so fullscreenContent and rootView are the same view.
      RelativeLayout fullscreenContent = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityListBinding((RelativeLayout) rootView, fullscreenContent, rv);
    }
    // Reachable only when rv was not found; id still holds R.id.rv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
