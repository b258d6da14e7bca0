/*
 * Holds typed references to the views of the activity_finish layout, so callers need no
 * findViewById calls. inflate creates the layout and hands it to bind, which looks up each
 * required child by ID and builds the binding only if all of them are found. The root must be a
 * RelativeLayout and serves as both getRoot() and fullscreenContent. All fields are final and set
 * once in the private constructor.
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
import by.melnefen.games.jigsaw_puzzles_dogs.view.Button;

import com.appodeal.ads.BannerView;

public final class ActivityFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnNext;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching the children.
   */
  @NonNull
  public final RelativeLayout fullscreenContent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  private ActivityFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView appodealBannerView, @NonNull Button btnList, @NonNull Button btnNext,
      @NonNull RelativeLayout fullscreenContent, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.fullscreenContent = fullscreenContent;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is not found the break leaves id naming
    // exactly that view, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.appodealBannerView;
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        break missingId;
      }

      id = R.id.btnList;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup and no null check: a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout fullscreenContent = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      return new ActivityFinishBinding((RelativeLayout) rootView, appodealBannerView, btnList,
          btnNext, fullscreenContent, iv, iv1, iv2, iv3, iv4);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
