/*
 * Unwraps a Parceler-wrapped list of ProductImage from the Intent and shows each image full screen
 * in a horizontal RecyclerView. A PagerSnapHelper makes each scroll settle on one page. The inline
 * adapter builds a plain ImageView for each page and loads that image's path with Glide on bind.
 * The first page shown comes from the EXTRA_ID int extra, or 0 when the extra is absent.
 */
package co.brivedex.shoppingapp.features.activities.imageViewer;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.product.ProductImage;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;

/** Shows a product's images one per page, opening at the one tapped; back closes it. */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        List<ProductImage> images = Parcels.unwrap(getIntent().getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        // If unwrapping gives null, an empty list takes its place, so the pager shows no pages
        // instead of failing in getItemCount.
        final List<ProductImage> pages = images != null ? images : new ArrayList<>();
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        RecyclerView rvImages = findViewById(R.id.rvImages);
        rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Without the snap helper, a fling could stop halfway between two images.
        new PagerSnapHelper().attachToRecyclerView(rvImages);
        rvImages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // MATCH_PARENT in both directions makes each page fill the RecyclerView, so one
                // image takes one screen.
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Glide is tied to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(ImageViewerActivity.this).load(pages.get(position).getPath()).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        // scrollToPosition jumps straight to the tapped image without animating through the
        // earlier pages.
        rvImages.scrollToPosition(getIntent().getIntExtra(NavigationUtils.EXTRA_ID, 0));
    }
}
