package dream11.guru.tech.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A news story; newsType "1" is an image story, "2" a video story.
 */
public class NewsModel implements Serializable {
    public String title, newsType, shortDescription, description, image, url, category, entryDate;
    public ArrayList<String> imagearr;
}
