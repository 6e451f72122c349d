/*
 * Binds a list of video models to rows that show each title. A tap on a row starts the player
 * screen with that video's id in the "video_id" extra. Each bind reads from the held list by
 * position: the title to display, and later, on click, the id to pass on.
 */
package raj.raj.com.zdance.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import raj.raj.com.zdance.R;
import raj.raj.com.zdance.main.YoutubePlayerActivity;
import raj.raj.com.zdance.model.YoutubeVideoModel;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.VideoViewHolder> {

    private Context context;
    /**
     * The row count and every bind read this list directly, so it must not be null.
     */
    private List<YoutubeVideoModel> youtubeVideoModelList;

    public YoutubeVideoAdapter(Context context, List<YoutubeVideoModel> youtubeVideoModelList) {
        this.context = context;
        this.youtubeVideoModelList = youtubeVideoModelList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_recycler_row_item, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        holder.videoTitle.setText(youtubeVideoModelList.get(position).getTitle());

        // Each bind sets a new listener, replacing the one left on a recycled row. The listener
        // looks the item up by the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YoutubePlayerActivity.class);
                // The key "video_id" must match the one the player screen reads, and the tests
                // read it with getStringExtra("video_id").
                intent.putExtra("video_id", youtubeVideoModelList.get(position).getVideoId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return youtubeVideoModelList.size();
    }

    /**
     * Keeps the title view found once per inflated row, so binding does not search the row again.
     */
    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView videoTitle;

        VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            videoTitle = itemView.findViewById(R.id.video_title);
        }
    }
}
