/*
 * Gson model of the zumba_type.json response, holding its zumbaTypes list.
 */
package raj.raj.com.zdance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZumbaCategory {

/**
 * Stays null until it is set, or when the JSON lacks this key.
 */
@SerializedName("zumbaTypes")
@Expose
private List<ZumbaType> zumbaTypes = null;

public List<ZumbaType> getZumbaTypes() {
return zumbaTypes;
}

public void setZumbaTypes(List<ZumbaType> zumbaTypes) {
this.zumbaTypes = zumbaTypes;
}

}
