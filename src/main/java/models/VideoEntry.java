// SKELETON (owner: issue 9) - replace with the owner's class
package models;

public class VideoEntry {
    public String title;
    public int count;
    public String imageUrl;
}
