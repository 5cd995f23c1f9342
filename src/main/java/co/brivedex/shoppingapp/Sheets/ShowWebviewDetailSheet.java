package co.brivedex.shoppingapp.Sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A web page in a sheet. Only the component names it, as a type; nothing is injected into it. */
public class ShowWebviewDetailSheet extends BottomSheetDialogFragment {
}
