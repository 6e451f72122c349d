/*
 * Gson target for one video entry: the JSON keys videoId and title fill the two read-only fields.
 */
package raj.raj.com.zdance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YoutubeVideoModel {

@SerializedName("videoId")
@Expose
private String videoId;
@SerializedName("title")
@Expose
private String title;

public String getVideoId() {
return videoId;
}

public String getTitle() {
return title;
}

}
