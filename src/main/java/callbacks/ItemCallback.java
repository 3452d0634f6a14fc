// SKELETON (owner: issue 9) - replace with the owner's class
package callbacks;

public interface ItemCallback {
    void onVideoSelected(String value);
}
