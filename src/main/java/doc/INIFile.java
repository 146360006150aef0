package doc;

import java.io.File;
import java.io.IOException;

import org.ini4j.Config;
import org.ini4j.Ini;

/**
 * The INI file behind a profile. Escaping is off, so "[Default:Startup]" headers and Windows
 * paths such as C:\Users stay as written.
 */
public class INIFile {
    private Ini ini;
    private File file;

    public INIFile() {
	Config config = new Config();
	config.setEscape(false);
	ini = new Ini();
	ini.setConfig(config);
    }

    /**
     * Reads the file if it exists, and says whether it did.
     */
    public boolean setIniFileName(String name) {
	file = new File(name);
	if (!file.isFile()) { return false; }
	try {
	    ini.load(file);
	    return true;
	} catch (IOException e) {
	    System.err.println("INIFile.setIniFileName() failed.  Exception="+e);
	    return false;
	}
    }

    /**
     * The file's value, or defaultValue where the file has none.
     */
    public String getIniString(String section, String key, String defaultValue) {
	String result = ini.get(section, key);
	return (result == null) ? defaultValue : result;
    }

    /**
     * Sets the key; null removes it.
     */
    public void setIniString(String section, String key, String value) {
	if (value == null) {
	    ini.remove(section, key);
	} else {
	    ini.put(section, key, value);
	}
    }

    /**
     * Writes the file, creating its folder when missing.
     */
    public void save() {
	try {
	    Secure.createDirs(file.getAbsoluteFile().getParent());
	    ini.store(file);
	} catch (IOException e) {
	    System.err.println("INIFile.save() failed.  Exception="+e);
	}
    }
}
