package co.brivedex.shoppingapp.features.activities.BaseActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: shows getLayoutId, binds its views, lets the screen take its dependencies
 * and set itself up, and releases its resources when it goes.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public void setupDependencies() {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void releaseResources() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setupDependencies();
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        unbinder.unbind();
        super.onDestroy();
    }
}
