package co.brivedex.shoppingapp.Sheets.citySheet;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import javax.inject.Inject;

/** The list of cities. Only the component names it: it holds what its injector sets. */
public class CityListSheet extends BottomSheetDialogFragment {

    @Inject
    ApiInterface apiInterface;
}
