/*
 * A support DialogFragment subclass that adds no behaviour of its own.
 */
package com.talrovik.fragment;

import android.support.v4.app.DialogFragment;

public class MyDialogFragment extends DialogFragment {
}
