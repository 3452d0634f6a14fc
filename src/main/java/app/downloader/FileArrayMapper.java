/*
 * Maps an int index to the File at that position in the list given to the constructor; the list
 * reference is kept, not copied.
 */
package app.downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.function.IntFunction;

public final class FileArrayMapper implements IntFunction {
    public final ArrayList files;

    public FileArrayMapper(ArrayList fileList) {
        this.files = fileList;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int index) {
        return (File) this.files.get(index);
    }
}
