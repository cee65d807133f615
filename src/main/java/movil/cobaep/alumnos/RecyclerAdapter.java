/*
 * Shows a list of SchoolHours entries in a RecyclerView, one row each with start hour, end hour
 * and subject text. onCreateViewHolder inflates item_grid_layout and wraps it in a ViewHolder that
 * binds its views once. onBindViewHolder then colors and fills that row from itemList at the given
 * position, and getItemCount limits positions to the list's size.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import movil.cobaep.alumnos.databinding.ItemGridLayoutBinding;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is stored as given, so rows reflect its contents at the time each row is
     * bound.
     */
    private final ArrayList<SchoolHours> itemList;
    private final LayoutInflater inflater;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemGridLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding once here lets every later bind of this recycled row reuse the same view
            // references.
            binding = ItemGridLayoutBinding.bind(itemView);
        }
    }

    // data is passed into the constructor
    public RecyclerAdapter(Context context, ArrayList<SchoolHours> itemList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so its layout params apply.
        View view = inflater.inflate(R.layout.item_grid_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextViews in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if(UtilMethods.detectedNightTheme(context)) {
            holder.binding.tvHourStart.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvHourEnd.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvMatter.setTextColor(context.getResources().getColor(R.color.gray_4));

            // Odd positions such as 1 and 3 get one color and even ones such as 0 and 2 the other,
            // giving striped rows; both cases set a background because a recycled row keeps its
            // old one.
            if (position % 2 != 0) {
                holder.binding.rowContentMatters.setBackgroundResource(R.color.background_login_5);
            } else {
                holder.binding.rowContentMatters.setBackgroundResource(R.color.background_login_2);
            }
        } else {
            if (position % 2 != 0) {
                holder.binding.rowContentMatters.setBackgroundResource(R.color.gray_5);
            } else {
                holder.binding.rowContentMatters.setBackgroundResource(R.color.gray_2);
            }
        }

        // position is always below itemList.size(), the count reported by getItemCount.
        holder.binding.tvHourStart.setText(itemList.get(position).get_tv_hour_start());
        holder.binding.tvHourEnd.setText(itemList.get(position).get_tv_hour_end());
        holder.binding.tvMatter.setText(itemList.get(position).get_tv_matter());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
