/*
 * Binds schedule rows to a grid in which each row has a checkbox that marks it for deletion. The
 * adapter keeps no selection state of its own. The selected ids live in the default
 * SharedPreferences under "checkBoxDelete" as one dash-separated string. Each bind reads that
 * string to restore a row's checkbox, and each toggle rewrites it. Rows also get alternating
 * backgrounds chosen by position parity and the night-theme check, plus their schedule id, start
 * and end hours and matter name.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import movil.cobaep.alumnos.databinding.ItemDeleteGridLayoutBinding;

public class RecyclerAdapterDelete extends RecyclerView.Adapter<RecyclerAdapterDelete.ViewHolder> {

    private final ArrayList<SchoolHoursDelete> itemList;
    private final LayoutInflater inflater;
    private final SharedPreferences sharedPreferences;
    /**
     * One editor serves every row's listener, so each toggle does its put and apply through this
     * same instance.
     */
    private final SharedPreferences.Editor editor;
    private final Context context;

    public RecyclerAdapterDelete(Context context, ArrayList<SchoolHoursDelete> itemList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = itemList;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = sharedPreferences.edit();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_delete_grid_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A reused holder shows this row's stored state; the listener is detached first, so
        // setting it writes nothing.
        holder.binding.cbDeleteSelected.setOnCheckedChangeListener(null);
        // Splitting "-3-7" on "-" gives ["", "3", "7"]. The leading empty element never equals an
        // id, and an empty stored value gives [""], so nothing is checked. contains compares whole
        // elements, so a stored 13 does not check the row with id 3.
        holder.binding.cbDeleteSelected.setChecked(Arrays.asList(sharedPreferences.getString("checkBoxDelete", "").split("-")).contains(String.valueOf(itemList.get(position).getIdSchedule())));

        // Checking a row appends "-" and its schedule id to the "checkBoxDelete" string. Checking
        // ids 3 and then 7 on an empty value gives "-3-7". Unchecking removes that id's "-" entry
        // alone (unchecking 3 in "-3-13" leaves "-13"), and apply() writes asynchronously.
        holder.binding.cbDeleteSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The lookahead (?=-|$) stops the match at an id boundary, so removing "-3" leaves
            // "-31" untouched. The stored string is read fresh on every toggle, so changes made
            // from other rows are kept.
            String matters = isChecked ? sharedPreferences.getString("checkBoxDelete", "") + "-" + itemList.get(position).getIdSchedule() : sharedPreferences.getString("checkBoxDelete", "").replaceAll("-" + itemList.get(position).getIdSchedule() + "(?=-|$)", "");
            editor.putString("checkBoxDelete", matters);
            editor.apply();
        });

        // In night theme all three text views turn gray_4 and the backgrounds use the
        // background_login colors. The light branch sets only the background.
        if (UtilMethods.detectedNightTheme(context)) {
            holder.binding.tvHourStart.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvHourEnd.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvMatter.setTextColor(context.getResources().getColor(R.color.gray_4));

            // Odd positions get background_login_5 and even ones background_login_2; for example,
            // rows 0, 1, 2 alternate 2, 5, 2.
            if (position % 2 != 0) {
                holder.binding.rowContentDeleteMatters.setBackgroundResource(R.color.background_login_5);
            } else {
                holder.binding.rowContentDeleteMatters.setBackgroundResource(R.color.background_login_2);
            }
        } else {
            // Light theme uses the same parity rule, with gray_5 for odd positions and gray_2 for
            // even ones.
            if (position % 2 != 0) {
                holder.binding.rowContentDeleteMatters.setBackgroundResource(R.color.gray_5);
            } else {
                holder.binding.rowContentDeleteMatters.setBackgroundResource(R.color.gray_2);
            }
        }

        // The schedule id is written into the row's own view as text beside the visible fields.
        holder.binding.idMatterHidden.setText(String.valueOf(itemList.get(position).getIdSchedule()));
        holder.binding.tvHourStart.setText(itemList.get(position).getHourStart());
        holder.binding.tvHourEnd.setText(itemList.get(position).getHourEnd());
        holder.binding.tvMatter.setText(itemList.get(position).getNameOfMatter());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built once per holder from the inflated row and reused on every later bind of that
         * holder.
         */
        public ItemDeleteGridLayoutBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = ItemDeleteGridLayoutBinding.bind(itemView);

        }
    }
}
