package raj.raj.com.zdance.utils;

public class Constants {

    // Youtube developer key
    public static String DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";

    // Where zumba_type.json and {id}/data.json are served; the README serves stubs/server here
    public static String BASE_URL = "http://localhost:8080/";

}
