/*
 * Asks for consent to data processing in a title-less dialog, stores the answer in shared
 * preferences and reports it to an optional listener. Either button goes through set, which also
 * clears the show flag, then notifies the listener and dismisses. The static get and isShow read
 * the same preferences, so callers can check at startup whether the dialog is still due and what
 * was chosen.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

public class GdprDialog extends DialogFragment implements
        View.OnClickListener {
    private static final String GDPR_STATUS = "GDPR_STAUS";
    private static final String GDPR_SHOW = "GDPR_SHOW";

    public interface OnGdprDialogResultListener {
        void onGdprResult(boolean buttonYes);
    }

    private OnGdprDialogResultListener mGdprDialogResultListener;

    private TextView tvText;

    private TextView btnYes;
    private TextView btnNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_gdpr, container,
                false);
        btnYes = rootView.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        btnNo = rootView.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);
        // Adds the underline bit to the existing paint flags instead of replacing them, so the
        // other flags on the No label stay as they were.
        btnNo.setPaintFlags(btnNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvText = rootView.findViewById(R.id.tvText);

        String sText = getString(R.string.app_name)+" "+getString(R.string.gdpr_text);

        // The joined text must contain "Learn more."; 11 is the length of that phrase, so the link
        // covers exactly it, for example indices 40 to 51 when the phrase starts at 40.
        int intSubjectStart = sText.indexOf("Learn more.");
        SpannableString spannable = new SpannableString(sText);
        spannable.setSpan(new URLSpan("https://www.appodeal.com/privacy-policy"),
                intSubjectStart,
                intSubjectStart + 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the URLSpan would be drawn, but taps on it would not open the
        // link.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(spannable);


        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    /**
     * The preference is written before the listener runs, so a listener that calls get already
     * sees the new status.
     */
    void btnYesClick() {

        set(getActivity(), true);
        if (mGdprDialogResultListener != null)
            mGdprDialogResultListener.onGdprResult(true);
        dismiss();
    }
    void btnNoClick() {
        set(getActivity(), false);
        if (mGdprDialogResultListener != null)
            mGdprDialogResultListener.onGdprResult(false);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNo)
            btnNoClick();
        else
            btnYesClick();
    }

    public void setGdprDialogResultListener (OnGdprDialogResultListener onGdprDialogResultListener) {
        mGdprDialogResultListener = onGdprDialogResultListener;
    }



    /**
     * Stores the consent and sets GDPR_SHOW to false in one synchronous commit, so isShow returns
     * false from then on.
     */
    public static void set(Context context, boolean gdprStatus) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        editor.putBoolean(GDPR_STATUS, gdprStatus);
        editor.putBoolean(GDPR_SHOW, false);

        editor.commit(); // Сохранение




    }

    /**
     * Returns false when no choice has been stored yet, the same result as a refusal.
     */
    public static boolean get(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);

        return pref.getBoolean(GDPR_STATUS, false);
    }

    /**
     * Defaults to true, so the dialog counts as due until set has run once.
     */
    public static boolean isShow(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);

        return  pref.getBoolean(GDPR_SHOW, true);
    }


}
