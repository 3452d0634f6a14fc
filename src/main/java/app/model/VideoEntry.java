package app.model;

/** A row of the Facebook users list: name, story count, picture and the id its click hands on. */
public class VideoEntry {
    /**
     * title is the text the search filter matches.
     */
    public String title;
    public int count;
    public String imageUrl;
    public String value;
}
