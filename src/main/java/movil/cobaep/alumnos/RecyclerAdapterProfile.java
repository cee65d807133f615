/*
 * Shows a list of teacher profiles. Each row has the assigned matter, the teacher's full name and
 * a picture chosen from a gender code. Text colors switch with the night-theme check. Rounded
 * background drawables alternate between two variants by position parity, with a separate pair for
 * each theme.
 */
package movil.cobaep.alumnos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import movil.cobaep.alumnos.databinding.ItemRecyclerProfileBinding;

/**
 * Holds the teacher profile rows as given by the caller.
 */
public class RecyclerAdapterProfile extends RecyclerView.Adapter<RecyclerAdapterProfile.ViewHolder> {

    private final ArrayList<ProfileTeachersGet> itemList;
    private final LayoutInflater inflater;
    private final Context context;

    public RecyclerAdapterProfile(Context context, ArrayList<ProfileTeachersGet> itemList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Unlike the schedule adapters, both branches set the text color (white in night theme,
        // gray_4 otherwise). A recycled row therefore never keeps the color from its previous
        // bind.
        if (UtilMethods.detectedNightTheme(context)) {
            holder.binding.tvMatterTeacher.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.tvNameTeacher.setTextColor(context.getResources().getColor(R.color.white));

            // Night theme gives odd positions bg_radius_recycler_profile_3 and even ones _4. For
            // example, rows 0 and 1 get _4 and _3.
            if (position % 2 != 0) {
                holder.binding.rowProfileTeachers.setBackgroundResource(R.drawable.bg_radius_recycler_profile_3);
            } else {
                holder.binding.rowProfileTeachers.setBackgroundResource(R.drawable.bg_radius_recycler_profile_4);
            }

        } else {
            holder.binding.tvMatterTeacher.setTextColor(context.getResources().getColor(R.color.gray_4));
            holder.binding.tvNameTeacher.setTextColor(context.getResources().getColor(R.color.gray_4));

            // Light theme gives odd positions bg_radius_recycler_profile and even ones
            // bg_radius_recycler_profile_2.
            if (position % 2 != 0) {
                holder.binding.rowProfileTeachers.setBackgroundResource(R.drawable.bg_radius_recycler_profile);
            } else {
                holder.binding.rowProfileTeachers.setBackgroundResource(R.drawable.bg_radius_recycler_profile_2);
            }
        }

        // "F" shows the woman picture, "ND" the default user picture and any other value the man
        // picture. getGenero() must not be null, or the equals call throws.
        if (itemList.get(position).getGenero().equals("F")) {
            holder.binding.imageProfile.setImageResource(R.drawable.profile_woman);
        } else if (itemList.get(position).getGenero().equals("ND")) {
            holder.binding.imageProfile.setImageResource(R.drawable.default_user_green);
        } else {
            holder.binding.imageProfile.setImageResource(R.drawable.profile_man);
        }

        // Both texts come from the item at this position, and getItemCount uses the same list, so
        // positions stay within its size.
        holder.binding.tvMatterTeacher.setText(itemList.get(position).getMateriaAsignada());
        holder.binding.tvNameTeacher.setText(itemList.get(position).getNombreCompleto());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemRecyclerProfileBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = ItemRecyclerProfileBinding.bind(itemView);

        }
    }
}
