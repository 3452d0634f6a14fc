package app.downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.function.IntFunction;

/**
 * Maps an index to the File at that position in the list, for array-building calls that take an
 * IntFunction.
 */
public final class FileArrayMapper implements IntFunction {
    public final ArrayList files;

    public FileArrayMapper(ArrayList arrayList) {
        this.files = arrayList;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        // Throws IndexOutOfBoundsException for an index outside the list and ClassCastException if
        // the element is not a File.
        return (File) this.files.get(i);
    }
}
