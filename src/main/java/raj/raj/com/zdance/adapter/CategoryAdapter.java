/*
 * Binds each category in the given list to a row showing its name, member count, rating as text
 * and as a RatingBar, video count, description and a Glide-loaded image. Tapping a row stores that
 * category's id and name on the ZumbaApplication and starts AllVideos, which reads them back from
 * there. The adapter keeps the caller's list reference and reports that list's size as the item
 * count.
 */
package raj.raj.com.zdance.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import raj.raj.com.zdance.AllVideos;
import raj.raj.com.zdance.R;
import raj.raj.com.zdance.ZumbaApplication;
import raj.raj.com.zdance.model.ZumbaType;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<ZumbaType> zumbaTypeList;
    /**
     * Assigned inside the click handler, not in the constructor.
     */
    private ZumbaApplication zumbaApplication;

    public CategoryAdapter(Context context, List<ZumbaType> zumbaTypeList) {
        this.context = context;
        this.zumbaTypeList = zumbaTypeList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_recycler_row_item, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        holder.catName.setText(zumbaTypeList.get(position).getName());

        holder.catMember.setText(zumbaTypeList.get(position).getMember());
        holder.catRating.setText(zumbaTypeList.get(position).getRating());
        holder.totalVideo.setText(zumbaTypeList.get(position).getTotalVideos());
        holder.desc.setText(zumbaTypeList.get(position).getDesc());
        // The rating string is parsed as a float, so "4.5" shows four and a half stars; a
        // non-numeric value throws NumberFormatException during binding.
        holder.catRatingBar.setRating(Float.parseFloat(zumbaTypeList.get(position).getRating()));

        Glide.with(context).load(zumbaTypeList.get(position).getImageUrl()).into(holder.categoryImage);

        // The listener captures this bind's position; a recycled row is bound again, and that
        // replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zumbaApplication = (ZumbaApplication) ZumbaApplication.getAppContext();

                // The id is stored as a string, and AllVideos parses it back into an int.
                zumbaApplication.setId(zumbaTypeList.get(position).getId().toString());
                zumbaApplication.setCatName(zumbaTypeList.get(position).getName());

                // Uses the context given to the constructor; MainActivity passes itself, so the
                // new screen starts from that activity.
                context.startActivity(new Intent(context , AllVideos.class));


            }
        });

    }

    @Override
    public int getItemCount() {
        return zumbaTypeList.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does not search the view
     * hierarchy again.
     */
    static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView categoryImage;
        TextView catName, desc, catRating, catMember, totalVideo;
        RatingBar catRatingBar;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryImage = itemView.findViewById(R.id.category_image);
            catName = itemView.findViewById(R.id.cat_name);
            catRating = itemView.findViewById(R.id.cat_rating);
            catMember = itemView.findViewById(R.id.cat_member);
            catRatingBar = itemView.findViewById(R.id.cat_rating_bar);
            totalVideo = itemView.findViewById(R.id.video_count);
            desc = itemView.findViewById(R.id.desc_txt);

        }
    }
}
