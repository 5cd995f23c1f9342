/*
 * Template for the app's screens: subclasses give a layout id and may override hooks for
 * injection, view setup, title, back button and cleanup. On attach it keeps the host as its
 * FragmentNavigation when the host implements that interface; otherwise navigator stays null.
 * Creating the view inflates getLayoutId, then onViewCreated binds the ButterKnife views, injects
 * and initialises, in that order. onDestroyView releases resources before unbinding, so
 * releaseResources can still reach bound views.
 */
package co.brivedex.shoppingapp.features.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments the main screen hosts: shows getLayoutId, binds its views, takes its
 * dependencies, sets itself up, and pushes further fragments through the host's navigator.
 */
public abstract class BaseFragment extends Fragment {

    /** Pushes a fragment over the current one. The host activity implements it. */
    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }

    protected FragmentNavigation navigator;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public boolean hasBackButton() {
        return false;
    }

    public FragmentActivity attachActivity(Activity activity) {
        return (FragmentActivity) activity;
    }

    public void injectDependencies() {
    }

    public void initViews() {
    }

    public String getTitle() {
        return "";
    }

    public void releaseResources() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigation) {
            navigator = (FragmentNavigation) context;
        }
        // Casts the context to Activity, so attaching to a context that is not an Activity throws
        // ClassCastException. The FragmentActivity returned here is not kept.
        attachActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        injectDependencies();
        initViews();
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        // unbinder is null if onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
