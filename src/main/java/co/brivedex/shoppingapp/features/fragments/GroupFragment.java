/*
 * Base for screens that show one ProductGroup. withGroup parcels the group into the fragment's
 * arguments, and getGroup unparcels it for the title and for subclasses.
 */
package co.brivedex.shoppingapp.features.fragments;

import android.os.Bundle;

import org.parceler.Parcels;

import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;

/** A screen of one product group, handed in its arguments: a back button and the group's title. */
public abstract class GroupFragment extends BaseFragment {

    private static final String ARG_GROUP = "group";

    protected static <F extends GroupFragment> F withGroup(F fragment, ProductGroup group) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GROUP, Parcels.wrap(group));
        fragment.setArguments(args);
        return fragment;
    }

    protected ProductGroup getGroup() {
        // requireArguments throws IllegalStateException when the fragment has no arguments, that
        // is, when it was not built through withGroup.
        return Parcels.unwrap(requireArguments().getParcelable(ARG_GROUP));
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public String getTitle() {
        ProductGroup group = getGroup();
        return group != null && group.getTitle() != null ? group.getTitle() : "";
    }
}
