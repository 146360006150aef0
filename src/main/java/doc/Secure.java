package doc;

import java.io.File;

/**
 * The system calls that Globals makes: reading a system property and creating a folder.
 */
public class Secure {
    public static final String getSystemProperty(String key) {
	return System.getProperty(key);
    }

    /**
     * Creates the folder with its parents; null does nothing.
     */
    public static final void createDirs(String path) {
	if (path == null) { return; }
	new File(path).mkdirs();
    }
}
