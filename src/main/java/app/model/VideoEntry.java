// SKELETON (owner: issue 9) - replace with the owner's class
package app.model;

public class VideoEntry {
    public String value;
}
