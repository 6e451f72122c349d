/*
 * Gson target for one category entry. Every field except id is a String, so the rating and the
 * counts arrive as text. Callers that need a number must parse it, as the test does when it
 * compares the rating text with the rating bar.
 */
package raj.raj.com.zdance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZumbaType {

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("name")
@Expose
private String name;
@SerializedName("member")
@Expose
private String member;
/**
 * Kept as text. The list shows it as-is, and the rating bar value must equal it once parsed.
 */
@SerializedName("rating")
@Expose
private String rating;
@SerializedName("totalVideos")
@Expose
private String totalVideos;
@SerializedName("desc")
@Expose
private String desc;
@SerializedName("imageUrl")
@Expose
private String imageUrl;

public Integer getId() {
return id;
}

public String getName() {
return name;
}

public String getMember() {
return member;
}

public String getRating() {
return rating;
}

public String getTotalVideos() {
return totalVideos;
}

public String getDesc() {
return desc;
}

public String getImageUrl() {
return imageUrl;
}

}
