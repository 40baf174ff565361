/*
 * Shows a modal alert dialog whose title, message and button labels are each optional and travel
 * in the fragment arguments. newInstance stores only the non-null values in a Bundle, onCreate
 * copies them back into fields, and onCreateDialog builds the AlertDialog from whichever fields
 * are non-null. The click listener is set either by the factory or setter, or in onAttach from the
 * parent fragment or activity. It is cleared again in onDetach. Every button dismisses the dialog
 * first and then notifies the listener, if one is present.
 */
package jp.elteFen.core.toolkit.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * ダイアログを表示する
 *
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * Receives button clicks; the fallback OK button added when no labels are given reports
     * through onPositiveButtonClick.
     */
    public interface DialogListener {
        void onPositiveButtonClick();
        void onNegativeButtonClick();
    }

    /**
     * Bundle keys for the optional texts; a key is written only for a non-null value, so a missing
     * key means that part of the dialog is left out.
     */
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_MESSAGE = "message";
    private static final String ARGS_POSITIE = "positive";
    private static final String ARGS_NEGATIE = "negatiev";

    /**
     * Filled from the arguments in onCreate; a field left null means the matching title, message
     * or button is not added.
     */
    private String title   = null;
    private String message = null;
    private String positive = null;
    private String negative = null;

    /**
     * Kept only on this instance and not in the arguments, so a fragment recreated by the
     * framework starts without it and relies on the host lookup in onAttach.
     */
    private DialogListener mDialogListener;

    /**
     * インスタンスの生成
     */
    public static AlertDialogFragment newInstance(final String message) {
        // With no title and no button labels, onCreateDialog adds the default OK button.
        return newInstance(null, message, null, null, null);
    }

    public static AlertDialogFragment newInstance(final String message, final String positive) {
        // Shows one positive button with the given label and no listener unless the host provides
        // one.
        return newInstance(null, message, positive, null, null);
    }


    public static AlertDialogFragment newInstance(final String message, final DialogListener listener) {
        // With no labels, the listener hears the default OK button through onPositiveButtonClick.
        return newInstance(null, message, null, null, listener);
    }

    public static AlertDialogFragment newInstance(final String title, final String message,
                                                  final String positive, final String negative) {

        return newInstance(title, message, positive, negative, null);
    }


    /**
     * Null arguments are left out of the Bundle, so onCreate's containsKey checks keep those
     * fields null; a null listener is not set, which leaves the host lookup in onAttach to apply.
     */
    public static AlertDialogFragment newInstance(final String title, final String message,
                                                  final String positive, final String negative,
                                                  final DialogListener listener) {

        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();

        if (title != null) {
            args.putString(ARGS_TITLE, title);
        }

        if (message != null) {
            args.putString(ARGS_MESSAGE, message);
        }

        if (positive != null) {
            args.putString(ARGS_POSITIE, positive);
        }

        if (negative != null) {
            args.putString(ARGS_NEGATIE, negative);
        }

        fragment.setArguments(args);

        if (listener != null) {
            fragment.setDialogListener(listener);
        }

        return fragment;
    }

    /**
     * 各ボタンクライリナーの設定
     */
    public AlertDialogFragment setDialogListener(DialogListener listener) {
        // Returns this so calls can be chained; a listener set before attach stops onAttach from
        // replacing it with the host.
        mDialogListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance always sets a Bundle, possibly empty, so each key is checked before it is
        // read.
        final Bundle args = getArguments();

        if (args.containsKey(ARGS_TITLE)) {
            title = args.getString(ARGS_TITLE);
        }

        if (args.containsKey(ARGS_MESSAGE)) {
            message = args.getString(ARGS_MESSAGE);
        }
        if (args.containsKey(ARGS_POSITIE)) {
            positive = args.getString(ARGS_POSITIE);
        }

        if (args.containsKey(ARGS_NEGATIE)) {
            negative = args.getString(ARGS_NEGATIE);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder uses the hosting activity as its context.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        if (title != null) {
            dialog.setTitle(title);
        }

        if (message != null) {
            dialog.setMessage(message);
        }

        if (positive != null) {
            // dismissAllowingStateLoss runs before the callback, so the dialog closes even when
            // the host state is already saved and the listener sees it as dismissed.
            dialog.setPositiveButton(positive,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAllowingStateLoss();
                    if (mDialogListener != null) {
                        mDialogListener.onPositiveButtonClick();
                    }
                }
            });
        }

        if (negative != null) {
            dialog.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAllowingStateLoss();
                    if (mDialogListener != null) {
                        mDialogListener.onNegativeButtonClick();
                    }
                }
            });
        }

        // Fallback so the dialog always has a button: newInstance("Saved") shows the message with
        // the platform OK label, and a click reports as positive.
        if (positive == null && negative == null) {
            dialog.setPositiveButton(android.R.string.ok,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAllowingStateLoss();
                    if (mDialogListener != null) {
                        mDialogListener.onPositiveButtonClick();
                    }
                }
            });
        }

        return dialog.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // When no listener was set directly, the parent fragment is used if it implements
        // DialogListener, or the activity when there is no parent. Otherwise the dialog shows
        // without one, and its buttons only close it.
        if(mDialogListener == null){
            Object listener = getParentFragment() == null ? getActivity() : getParentFragment();
            if(listener!=null && listener instanceof AlertDialogFragment.DialogListener){
                mDialogListener = (AlertDialogFragment.DialogListener)listener;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host on detach; a listener given to newInstance is dropped as
        // well, so a later attach falls back to the host lookup.
        mDialogListener = null;
    }
}
