/*
 * Handles a tap on a category card by turning the category label into an asset folder name,
 * storing it on the shared adapter, and starting ImageListActivity with that name in the "url"
 * extra. Because the name lives on the adapter rather than in this listener, all listeners of one
 * adapter read and write the same value.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.ImageItem;

import com.valroria.mehndihennadesigns.ImageListActivity;

public class CategoryClickListener implements View.OnClickListener {
    public final ImageItem category;
    public final CategoryAdapter categoryAdapter;
    @Override
    public void onClick(View view) {
        // Map the category label to its asset folder; unmatched labels keep the previous folder
        if (category.label.contains("Arabic")){
            categoryAdapter.url = "arabic";
        }
        else if(category.label.contains("Attractive")){
            categoryAdapter.url = "attractive";
        }
        else if (category.label.contains("Beautiful")){
            categoryAdapter.url = "beautiful";
        }
        else if (category.label.contains("Bridal")){
            categoryAdapter.url = "bridal";
        }
        else if (category.label.contains("Eid")){
            categoryAdapter.url = "eid";
        }
        else if (category.label.contains("Diwali")){
            categoryAdapter.url = "diwali";
        }
        else if (category.label.contains("Finger")){
            categoryAdapter.url = "finger";
        }
        else if (category.label.contains("Foot")){
            categoryAdapter.url = "foot";
        }
        else if (category.label.contains("Full Hand")){
            categoryAdapter.url = "fullhand";
        }
        else if (category.label.contains("Trending")){
            categoryAdapter.url = "trending";
        }
        else if (category.label.contains("Simple")){
            categoryAdapter.url = "simple";
        }
        else if (category.label.contains("Tikki")){
            categoryAdapter.url = "tikki";
        }
        // If no tap on this adapter has matched a label yet, the extra is null; otherwise it is
        // the folder stored by the most recent match.
        Intent intent = new Intent(view.getContext(), ImageListActivity.class);
        intent.putExtra("url", categoryAdapter.url);
        view.getContext().startActivity(intent);
    }

    /**
     * The adapter reference is what lets onClick store the folder name where the other listeners
     * will see it.
     */
    public CategoryClickListener(CategoryAdapter categoryAdapter, ImageItem category)
    {
        this.category = category;
        this.categoryAdapter = categoryAdapter;
    }
}
