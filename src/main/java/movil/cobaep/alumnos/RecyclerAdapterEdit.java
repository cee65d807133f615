/*
 * Binds one day's schedule rows to a grid, and tapping a row opens UpdateOfMatters to edit it. On
 * bind, each row's schedule id and matter id go into hidden text views, along with the hours and
 * matter name. The click listener reads these values back from the views, not from the list, and
 * sends them as intent extras together with the day given to the constructor. Backgrounds
 * alternate by position parity, with night-theme variants.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import movil.cobaep.alumnos.databinding.ItemEditGridLayoutBinding;

public class RecyclerAdapterEdit extends RecyclerView.Adapter<RecyclerAdapterEdit.ViewHolder> {

    private final ArrayList<SchoolHoursEdit> itemList;
    private final LayoutInflater inflater;
    /**
     * Given once for the whole list, so every row's intent carries the same day value.
     */
    private final String day;
    private final Context context;

    public RecyclerAdapterEdit(Context context, ArrayList<SchoolHoursEdit> itemList, String day) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = itemList;
        this.day = day;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_edit_grid_layout, parent, false);
        return new ViewHolder(view, context, day);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The listener is set again on every bind, replacing the old one. It reads the views only
        // when a click happens, so it sees the text set further down in this method.
        holder.setListeners();

        // Night theme sets gray_4 text and background_login backgrounds; odd positions use 5 and
        // even ones use 2. The light branch changes only the background.
        if (UtilMethods.detectedNightTheme(context)) {
            holder.binding.tvHourStart.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvHourEnd.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvMatter.setTextColor(context.getResources().getColor(R.color.gray_4));

            if (position % 2 != 0) {
                holder.binding.rowContentEditMatters.setBackgroundResource(R.color.background_login_5);
            } else {
                holder.binding.rowContentEditMatters.setBackgroundResource(R.color.background_login_2);
            }

        } else {
            if (position % 2 != 0) {
                holder.binding.rowContentEditMatters.setBackgroundResource(R.color.gray_5);
            } else {
                holder.binding.rowContentEditMatters.setBackgroundResource(R.color.gray_2);
            }
        }

        holder.binding.idMatterHidden.setText(String.valueOf(itemList.get(position).getIdSchedule()));
        holder.binding.tvHourStart.setText(itemList.get(position).getHourStart());
        holder.binding.tvHourEnd.setText(itemList.get(position).getHourEnd());
        holder.binding.tvMatter.setText(itemList.get(position).getNameOfMatter());
        // This view holds the matter id, not the schedule id, and the click handler sends it as
        // "k_id_matter".
        holder.binding.idMatterScheduleHidden.setText(String.valueOf(itemList.get(position).getIdMatter()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemEditGridLayoutBinding binding;
        /**
         * This is the adapter's context, and startActivity is called on it when a row is clicked.
         */
        private final Context context;
        private final String day;

        public ViewHolder(View itemView, Context context, String day) {
            super(itemView);

            binding = ItemEditGridLayoutBinding.bind(itemView);
            this.context = context;
            this.day = day;
        }

        /**
         * Must run after the binding exists. It reads idMatterHidden and idMatterScheduleHidden,
         * so those views must be filled before any click.
         */
        public void setListeners() {

            binding.rowContentEditMatters.setOnClickListener(v -> {

                Intent intent = new Intent(context, UpdateOfMatters.class);
                // getText() returns a CharSequence, so the CharSequence overload of putExtra is
                // used for every view-derived extra.
                intent.putExtra("k_id_schedule", binding.idMatterHidden.getText());
                intent.putExtra("k_day_of_week", day);
                intent.putExtra("k_tv_hour_start", binding.tvHourStart.getText());
                intent.putExtra("k_tv_hour_end", binding.tvHourEnd.getText());
                intent.putExtra("k_tv_matter", binding.tvMatter.getText());
                intent.putExtra("k_id_matter", binding.idMatterScheduleHidden.getText());
                context.startActivity(intent);
            });
        }
    }
}
