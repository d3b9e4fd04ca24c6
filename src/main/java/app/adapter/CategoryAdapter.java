/*
 * Shows a fixed array of category items as colored cards in a RecyclerView, one card per entry.
 * Binding sets the label, chooses one of six background colors from the position, and attaches a
 * click listener that holds both this adapter and the bound item.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageItem;

import com.valroria.mehndihennadesigns.R;

public class CategoryAdapter extends RecyclerView.Adapter {

    public final ImageItem[] categories;
    public Activity activity;
    /**
     * Written only by CategoryClickListener when a card is tapped, and shared by every card of
     * this adapter; it is null until a tap matches a known label.
     */
    public String url;

    public CategoryAdapter(ImageItem[] categories, Activity activity) {
        this.activity = activity;
        this.categories = categories;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;

        /**
         * Caches the label and card views, looked up by id in the inflated item layout, so binding
         * does no lookups.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_name);
            this.card = itemView.findViewById(R.id.cardview11);

        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params for the item root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        ImageItem currentItem = categories[position];
        categoryViewHolder.title.setText(categories[position].label);
        // Colors repeat every six cards: position 7 gives 7 % 6 = 1 and so color2, and position 12
        // gives 0 and so color1.
        if (position % 6 == 0)
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
        else if (position % 6 == 1)
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color2));
        else if (position % 6 == 2)
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color3));
        else if (position % 6 == 3)
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color4));
        else if (position % 6 == 4)
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color5));
        else
            categoryViewHolder.card.setBackgroundColor(ContextCompat.getColor(activity, R.color.color6));
        // A new listener is set on every bind, so a recycled card opens the item now at its
        // position rather than the one it showed before.
        categoryViewHolder.card.setOnClickListener(new CategoryClickListener(this, currentItem));
    }

    @Override
    public int getItemCount() {
        // The array reference is final and an array's length is fixed, so the count never changes
        // after construction.
        return categories.length;
    }
}
