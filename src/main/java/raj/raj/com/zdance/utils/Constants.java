package raj.raj.com.zdance.utils;

public class Constants {

    // Youtube developer key
    public static String DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";

}
