package util;

import java.util.ArrayList;

import items.VideoItem;

/** Orders a video's qualities: the highest resolution (the number its label starts with) first. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList arrange(ArrayList list) {
        ArrayList<VideoItem> arranged = new ArrayList<>(list);
        // List.sort is stable, so equal resolutions keep their input order; the list passed in is
        // left unchanged.
        arranged.sort((a, b) -> Integer.compare(resolution(b), resolution(a)));
        return arranged;
    }

    static int resolution(VideoItem item) {
        // Example: "720p" gives 720, "HD 1080" gives 1080, and "audio" or a null label gives 0.
        String digits = item.label == null ? "" : item.label.replaceAll("^\\D*(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
