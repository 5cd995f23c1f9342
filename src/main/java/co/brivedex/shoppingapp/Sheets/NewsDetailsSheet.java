package co.brivedex.shoppingapp.Sheets;

import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import javax.inject.Inject;

/** The details of a news item. Only the component names it: it holds what its injector sets. */
public class NewsDetailsSheet extends BottomSheetDialogFragment {

    @Inject
    RequestManager requestManager;
}
