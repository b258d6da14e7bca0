/*
 * Binds the activity_main layout: four ImageView buttons, a background image, and the
 * RelativeLayout root, which is exposed both as getRoot() and as rlRoot. bind checks the children
 * in a fixed order (btnGdpr, btnHelp, btnHome, btnStir, ivBg) and stops at the first one not
 * found, throwing a NullPointerException that names it. inflate always inflates detached and then
 * adds the root to the parent itself when asked.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGdpr;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnStir;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGdpr,
      @NonNull ImageView btnHelp, @NonNull ImageView btnHome, @NonNull ImageView btnStir,
      @NonNull ImageView ivBg, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.btnGdpr = btnGdpr;
    this.btnHelp = btnHelp;
    this.btnHome = btnHome;
    this.btnStir = btnStir;
    this.ivBg = ivBg;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found; e.g. if btnHome is absent, the message names btnHome even though btnGdpr and btnHelp
    // were found.
    missingId: {
      id = R.id.btnGdpr;
      ImageView btnGdpr = ViewBindings.findChildViewById(rootView, id);
      if (btnGdpr == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnStir;
      ImageView btnStir = ViewBindings.findChildViewById(rootView, id);
      if (btnStir == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Set from the root by a cast with no null check, since the root itself is always present.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, btnGdpr, btnHelp, btnHome, btnStir,
          ivBg, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
