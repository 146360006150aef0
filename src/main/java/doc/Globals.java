/*
 * Holds every client option in one static table whose rows give section, tag, flags, data type,
 * choice list, value and default, and offers typed reads and writes by tag. reset, called directly
 * or through getCurrentGlobals, builds a Hashtable from each tag to its row index and an empty
 * string cache beside the table. Because of that, it must run before any lookup by tag. String
 * reads fill the cache with the row's text after $(name) token expansion and, for path rows,
 * directory creation. Setters convert the input to the row's declared type, clear that row's cache
 * slot and set its force-save flag. saveToIniFile uses that flag to decide what to write under
 * "profile:section" in the INI file, and loadFromIniFile reads each row back from the same place.
 */
package doc;

import debug.AppxDebug;

import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import view.CharView;

/**
 * Nearly all state is static. An instance holds only the INI file name, the loaded INIFile, the
 * loaded flag and the server constants, and reset swaps in a fresh instance, which drops all four.
 */
public class Globals {
    /**
     * The default of the connectMode row is CONNECT_MODE_BOTH; the local and remote values are
     * only declared here.
     */
    public static final String CONNECT_MODE_LOCAL	= "local";
    public static final String CONNECT_MODE_REMOTE	= "remote";
    public static final String CONNECT_MODE_BOTH	= "both";

    /**
     * now() and the $(now) token use this pattern; now() cuts its result to 16 characters whenever
     * this format or null is passed.
     */
    public static final String DATE_FORMAT_APPX_RAW	="yyyyMMddHHmmssSS";

    /**
     * These lists, like fontList and encodingList below, must stay declared above options. Static
     * fields initialize in textual order and the table rows use them as data lists, so a list
     * moved below the table would leave null in its row.
     */
    private static final String tileModeList[] = {
	"", "expand", "center", "ne","nw","se","sw", "n","s","e","w"};

    private static final String iconSizeList[] = {"Small","Medium","Large"};
    private static final String iconStyleList[] = {"Icons","Text","Both"};

    public static final String SCALING_QUALITY_HIGH	= "high";
    public static final String SCALING_QUALITY_LOW	= "low";	

    /**
     * fontList is computed once at class load from the local graphics environment and becomes the
     * data list of the baseFontName row.
     */
    private static final String[] fontList = getSystemFontNames();
    public static String[] getFontList() { return fontList; }
    
    private static final String[] encodingList = getEncodingList();

    /**
     * Charset.availableCharsets returns a sorted map, so the names come out in its key order; the
     * array is sized to the map, so every slot is filled.
     */
    private static final String[] getEncodingList() {
	Map map = Charset.availableCharsets();
	Iterator it = map.keySet().iterator();
	String[] result = new String[map.size()];
	int counter = 0;
	while (it.hasNext()) {
	    result[counter++] = (String) it.next();
	}
	return result;
    }
    private static final String[] getSystemFontNames() {
	GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	return ge.getAvailableFontFamilyNames();
    }

    /**
     * The size is matched without regard to case, so "large" gives 32 and "Small" gives 16; an
     * unset value or any other text falls back to 24, the same height as Medium.
     */
    public static final int getToolbarIconHeight() {
	if (getOptionValueString("toolbarIconSize") != null ) {
	    String iSize = getOptionValueString("toolbarIconSize");
	    if (iSize.equalsIgnoreCase("Small")) {
		return 16;
	    } else if (iSize.equalsIgnoreCase("Medium")) {
		return 24;
	    } else if (iSize.equalsIgnoreCase("Large")) {
		return 32;
	    }
	}
	return 24;
    }

    /**
     * One shared generator serves every call to rndByte and rndByteString.
     */
    private static final Random random = new Random();

    /**
     * The value is left-padded with zeros to at least three digits: 7 becomes "007", 42 becomes
     * "042" and 127 stays "127".
     */
    public static final String rndByteString() {
	String result = new StringBuffer("").append(rndByte()).toString();
	while (result.length() < 3) { result = new StringBuffer("0").append(result).toString(); }
	return result;
    }
    /**
     * nextInt(128) yields 0 through 127, so the padded string never exceeds three digits.
     */
    public static final int rndByte() {
	return random.nextInt(128);
    }

    /**
     * Expands $(name) tokens in a string. Short aliases are rewritten to real tags, then the time,
     * a random byte and each option's own value are substituted in turn. Every replace call
     * changes only the first case-insensitive match, so a token that appears twice keeps its
     * second copy. When adjustSlashes is set, all separators are turned into the platform's
     * separator.
     */
    public static final String expandAppxString(String tokenizedString, boolean adjustSlashes) {
	if (tokenizedString == null) { return null; }
	// Strings without "$(" come back as the same object untouched; a null input gives null.
	if (tokenizedString.indexOf("$(") < 0) { return tokenizedString; }

	// map short token names onto their option tags
	tokenizedString = replace(tokenizedString, "$(host)", "$(remoteHost)");
	tokenizedString = replace(tokenizedString, "$(user)", "$(remoteUser)");
	tokenizedString = replace(tokenizedString, "$(pathname)", "$(enginePath)");
	tokenizedString = replace(tokenizedString, "$(pid)", "$(lastPid)");
	tokenizedString = replace(tokenizedString, "$(port)", "$(remotePort)");
	
	// This runs before the option loop below. When the last login tab was "Local", $(remoteHost),
	// including one rewritten from $(host), becomes "localhost" and the remoteHost option value is
	// never used.
	if (Globals.getOptionValueString("lastTab") != null &&
	    Globals.getOptionValueString("lastTab").equals("Local")) {
	    tokenizedString = replace(tokenizedString, "$(remoteHost)", "localhost");
	}
	
	// The timestamp comes from now() with the raw format, for example 16 digits such as "2024...":
	// year, month, day, hours, minutes, seconds and the leading millisecond digits.
	if (tokenizedString.indexOf("$(now)") >= 0) {
	    tokenizedString = replace(tokenizedString, 
				      "$(now)", now(DATE_FORMAT_APPX_RAW));
	}
	if (tokenizedString.indexOf("$(rndByte)") >= 0) {
	    tokenizedString = replace(tokenizedString, 
				      "$(rndByte)", rndByteString());
	}

	// The loop walks rows in table order and replaces $(tag) with getOptionValueString(tag), which
	// applies the default and the cache, so a referenced row is itself expanded first. For
	// example, cachePath's default "$(cacheRoot)/$(host)/$(port)" becomes
	// ".../cache/<remoteHost>/0" when remotePort is unset. A remoteHost with no value and no
	// default gives null, and replace then drops the token, leaving "//".
	for (int idx = 0; idx < options.length; idx++) {
	    if (tokenizedString.indexOf("$("+options[idx][OPTION_TAG]+")") >= 0) {
		tokenizedString = replace(tokenizedString, "$("+options[idx][OPTION_TAG]+")", 
					  Globals.getOptionValueString((String)options[idx][OPTION_TAG]));
	    }
	}

	// Expanded values can mix separators, for example a Windows-style user home joined with
	// "/cache", so one pass turns every '\\' or '/' into the local separator.
	if (adjustSlashes) {
	    if (File.separatorChar == '/') {
		tokenizedString = tokenizedString.replace('\\', '/');
	    } else {
		tokenizedString = tokenizedString.replace('/', '\\');
	    }
	}

	return tokenizedString;
    }

    /**
     * getClientUserHome: the .appx directory below the user home
     * @return String
     */
    public static final String getClientUserHome()  {
	// optionPointers stays null until the first reset, and getOptionValueString would fail without
	// it, so before that the user.home system property is read directly. Afterwards the userHome
	// option is used; it defaults to the same property but can be changed. A home of "/home/u"
	// gives "/home/u/.appx", and a null value gives "null/.appx" through String.valueOf.
	if (optionPointers == null) {
	    return new StringBuffer(String.valueOf(getSysProp("user.home"))).append(File.separatorChar).append(".appx").toString();
	} else {
	    return new StringBuffer(String.valueOf(getOptionValueString("userHome"))).append(File.separatorChar).append(".appx").toString();
	}
    }

    /**
     * getCurrentGlobals
     *
     * @return Globals
     */
    public static Globals getCurrentGlobals() {
	// The first call runs reset, which also creates the tag index and the cache, so this getter
	// doubles as lazy initialization for every static lookup.
	if (currentGlobals == null) { reset(); }
	return currentGlobals;
    }

    /**
     * Gets the iniFile
     * @return Returns a String
     */
    public static final String getIniFile() {
	// Without an INI file set through setIniFile, the path is derived from the client user home,
	// so it follows the userHome option once reset has run.
	return getCurrentGlobals().iniFile == null ? getIniFileDefault() : getCurrentGlobals().iniFile;
    }

    /**
     * getIniFileDefault
     *
     * @return String
     */
    private static final String getIniFileDefault() {
	// For example, "/home/u/.appx" becomes "/home/u/.appx/preferences.ini" on a system whose
	// separator is '/'.
	return new StringBuffer("").append(getClientUserHome()).append(File.separatorChar).append(DEFAULT_INI_FILENAME).toString();
    }

    /**
     * The autosave column holds a Boolean in every row; unforced setters copy it into the
     * force-save flag.
     */
    public static final boolean getOptionAutoSave(int index) {
	return ((Boolean)options[index][OPTION_AUTOSAVE]).booleanValue();
    }

    /**
     * getOptionMapping
     *
     * @return int[]
     */
    public static final int[] getOptionMapping(String section) { 
	// The count and the fill loop use the same filter, so the array is filled exactly. A section
	// with no visible rows gives null rather than an empty array: for example, "Experimental"
	// while showExperimental is false, because every row in that section is hidden.
	int cnt = getOptionCount(section);
	if (cnt <= 0) {
	    return null;
	}

	int result[] = new int[cnt];
	int idx = 0;
	for (int i=0; i<options.length; i++) {
	    // A null section matches every row, header rows whose tag starts with '[' included. The
	    // hidden test compares against Boolean.FALSE by identity, which works because the table
	    // uses only the Boolean constants.
	    if ((section == null || options[i][OPTION_SECTION].equals(section)) &&
		(options[i][OPTION_HIDDEN]==Boolean.FALSE || getOptionValueBoolean("showExperimental") == true) ) {
		result[idx++] = i;
	    }
	}
	return result;
    }

    /**
     * getCompleteOptionCount
     *
     * @return int
     */
    public static final int getCompleteOptionCount() {
	// This counts every row, hidden and header rows included, unlike getOptionCount.
	return options.length;
    }

    /**
     * getOptionCount
     *
     * @return int
     */
    public static final int getOptionCount() {
	return getOptionCount(null);
    }

    /**
     * getOptionCount
     *
     * @return int
     */
    public static final int getOptionCount(String section) { 
	// The filter matches getOptionMapping row for row; showExperimental is read again for each
	// row, so the tag index must already exist.
	int cnt =0;
	for (int i=0; i<options.length; i++) {
	    if ((section == null || options[i][OPTION_SECTION].equals(section)) &&
		(options[i][OPTION_HIDDEN]==Boolean.FALSE || getOptionValueBoolean("showExperimental") == true) ) {
		cnt++;
	    }
	}
	return cnt;
    }

    /**
     * getOptionDataType
     *
     * @param index
     * @return Object
     */
    public static final Object getOptionDataType(int index) {
	return options[index][OPTION_DATATYPE];
    }
    
    public static final Object getOptionDataList(int index) {
	return options[index][OPTION_DATALIST];
    }    
    /**
     * getOptionDefaultValueString
     *
     * @param tag
     * @return String
     */
    public static final String getOptionDefaultValueString(String tag) {
	// Like the other lookups by tag, an unknown tag prints a message and a stack trace and returns
	// a neutral value, here null, instead of throwing.
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    return getOptionDefaultValueString(idx);
	} else {
	    System.err.println("Globals.getOptionDefaultValueString() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	    return null;
	}   
    }

    /**
     * getOptionDescription
     *
     * @param index
     * @return String
     */
    public static final String getOptionDescription(int index) {
	return (String)options[index][OPTION_DESC];
    }

    public static final boolean getOptionEditable(int idx) {
	// Editing is refused only while CharView.view_2 exists and reports itself connected and the
	// row's edit-at-runtime column is false; in every other state, including before any view
	// exists, the row is editable.
	if ((CharView.view_2 != null) && 
	    CharView.view_2.isConnected() &&
	    (((Boolean)options[idx][OPTION_EDIT_AT_RUNTIME])==false)) {
	    return false;
	} else {
	    return true;
	}
    }
    public static final boolean getOptionEditable(String tag) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    return getOptionEditable(idx);
	} else {
	    System.err.println("Globals.getOptionEditable() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	    return false;
	}
    }

    /**
     * getOptionDefaultValueListString
     *
     * @param idx
     * @return String
     */
    public static final String getOptionDefaultValueListString(int idx) {
	// For String rows the default is returned as is; for Integer rows it is used as an index into
	// the row's label list. Float and Boolean rows give null.
	Object obj = options[idx][OPTION_DEFAULT];
	String result = null;
	if (obj==null) { return null; }
	try {
	    if (options[idx][OPTION_DATATYPE] == String.class) {
		result = (String) obj; 
	    } else if (options[idx][OPTION_DATATYPE] == Integer.class) { 
		String list[] = (String[])options[idx][OPTION_DATALIST];
		// For example, an Integer default of 6 returns list[6]. A missing list or an index beyond
		// it throws, and the catch below prints a message and returns null.
		result = list[((Integer) obj).intValue()];
	    }
	} catch (Exception e) {
	    System.err.println("Globals.getOptionDefaultValueString() failed.  Exception="+e);
	}
	return result;
    }

    /**
     * getOptionDefaultValueString
     *
     * @param idx
     * @return String
     */
    public static final String getOptionDefaultValueString(int idx) {
	// The default is turned into text by type: Integer 14 gives "14", Float 6.0 gives "6.0" and
	// Boolean.TRUE gives "true". This is the same form getOptionValueString produces, so
	// saveToIniFile can compare the two as strings.
	Object obj = options[idx][OPTION_DEFAULT];
	String result = null;

	if (obj==null) { return null; }
	try {
	    if (options[idx][OPTION_DATATYPE] == String.class) {
		result = (String) obj; 
	    } else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		result = ((Integer) obj).toString();
	    } else if (options[idx][OPTION_DATATYPE] == Float.class) {
		result = ((Float) obj).toString();
	    } else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		result = ((Boolean) obj).toString();
	    }
	} catch (Exception e) {
	    System.err.println("Globals.getOptionDefaultValueString() failed.  Exception="+e);
	}

	return result;
    }

    /**
     * getOptionForceSave
     *
     * @param index
     * @return boolean
     */
    public static final boolean getOptionForceSave(int index) {
	return ((Boolean)options[index][OPTION_FORCESAVE]).booleanValue();
    }

    /**
     * getOptionOldTag
     *
     * @param index
     * @return String
     */
    public static final String getOptionOldTag(int index) {
	return (String)options[index][OPTION_OLD_TAG];
    }

    /**
     * getOptionSection
     *
     * @param index
     * @return String
     */
    public static final String getOptionSection(int index) {
	return (String)options[index][OPTION_SECTION];
    }

    /**
     * getOptionTag
     *
     * @param index
     * @return String
     */
    public static final String getOptionTag(int index) {
	return (String)options[index][OPTION_TAG];
    }

    /**
     * This returns the stored object with no default fallback and no conversion, so an unset row
     * gives null even when it has a default.
     */
    public static final Object getOptionValue(String tag) {
	Object result = null;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    result = options[idx][OPTION_VALUE];
	} else {
	    System.err.println("Globals.getOptionValue() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * An unset value falls back to the default, and the result is then converted by the row's
     * type. An unknown tag, or a null object in an Integer or Float row, ends in false.
     */
    public static final boolean getOptionValueBoolean(String tag) {
	boolean result = false;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    Object obj = options[idx][OPTION_VALUE];
	    if (obj==null) { obj = options[idx][OPTION_DEFAULT]; }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    // Boolean(String) is true only for "true" in any case; "yes", "1" or null all give
		    // false.
		    result = new Boolean((String) obj);
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   if (((Integer) obj).intValue()==0) {
		  	result = false;
		    } else {
			result = true;
		    }
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    // The Float is truncated to an int before the test, so 0.5 counts as false and 1.5 as
		    // true.
		    if (((Float) obj).intValue()==0f) {
			result = false;
			} else {
			result = true;
		    }
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    result = ((Boolean) obj).booleanValue();
		}
	    } catch (Exception e) {
		System.err.println("Globals.getOptionValueBoolean() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.getOptionValueBoolean() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * Strings are parsed, so "2.625" gives 2.625f. Booleans map to 1 or 0, and a parse failure or
     * a null object leaves 0 after the catch prints its message.
     */
    public static final float getOptionValueFloat(String tag) {
	float result = 0f;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    Object obj = options[idx][OPTION_VALUE];
	    if (obj==null) { obj = options[idx][OPTION_DEFAULT]; }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    result = Float.parseFloat((String) obj); 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   result = ((Integer) obj).intValue(); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    result = ((Float) obj).floatValue(); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    result = (((Boolean) obj).booleanValue() == true) ? 1 : 0;
		}
	    } catch (Exception e) {
		System.err.println("Globals.getOptionValueFloat() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.getOptionValueFloat() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * Float values are truncated: the screenAspect default of 2.625 reads as 2. The String "14"
     * parses to 14, and "abc" is caught and leaves 0.
     */
    public static final int getOptionValueInteger(String tag) {
	int result = 0;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    Object obj = options[idx][OPTION_VALUE];
	    if (obj==null) { obj = options[idx][OPTION_DEFAULT]; }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    result = Integer.parseInt((String) obj); 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   result = ((Integer) obj).intValue(); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    result = ((Float) obj).intValue(); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    result = (((Boolean) obj).booleanValue() == true) ? 1 : 0;
		}
	    } catch (Exception e) {
		System.err.println("Globals.getOptionValueInteger() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.getOptionValueInteger() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * This is the everyday read: the default is used when no value is set, and the cached,
     * expanded form is returned.
     */
    public static final String getOptionValueString(String tag) {
	return getOptionValueString(tag, true);
    }

    /**
     * Passing false for useDefault returns null for an unset row even when the row has a default.
     */
    public static final String getOptionValueString(String tag, boolean useDefault) {
	return getOptionValueString(tag, useDefault, true);
    }

    /**
     * Works like getOptionValueString, except that an Integer-typed row gives the label at that
     * index of its data list, and Float and Boolean rows give null. Only String rows, where both
     * forms are the same, share the expandedCache slot with getOptionValueString; other rows
     * leave the cache alone, so each method gives its own form in either order.
     */
    public static final String getOptionValueListString(String tag, boolean useDefault, boolean useExpandedCache) {
	String result = null;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    if (options[idx][OPTION_DATATYPE] != String.class) { useExpandedCache = false; }
	    if ( (expandedCache[idx]==null) ||
		 (useExpandedCache == false) ) {
		Object obj = options[idx][OPTION_VALUE];
		if (obj==null && useDefault) { obj = options[idx][OPTION_DEFAULT]; }
		if (obj==null) { return null; }
		try {
		    if (options[idx][OPTION_DATATYPE] == String.class) {
			result = (String) obj; 
		    } else if (options[idx][OPTION_DATATYPE] == Integer.class) { 
			String list[] = (String[])options[idx][OPTION_DATALIST];
			// For example, an Integer value of 2 returns list[2]. A missing list or an index
			// beyond it throws; the catch prints a message, and the cache slot stores null, which
			// is refilled on the next read.
			result = list[((Integer) obj).intValue()];
		    }
		} catch (Exception e) {
		    System.err.println("Globals.getOptionValueListString() failed.  Exception="+e);
		}   
		if (useExpandedCache) { 
		    if (options[idx][OPTION_EXPANDSTRING] == Boolean.TRUE) {
			expandedCache[idx] = Globals.expandAppxString(result, false);
		    } else {
			expandedCache[idx] = result;
		    }
		    if (options[idx][OPTION_CREATEDIRS] == Boolean.TRUE) {
			Secure.createDirs(expandedCache[idx]);
		    }
		}
	    } 
	    if (useExpandedCache) { result = expandedCache[idx]; }
	} else {
	    System.err.println("Globals.getOptionValueListString() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * The row's value, or its default when allowed, is turned into text. With the cache on, the
     * text is stored once per row, expanded when the E column is TRUE, and the stored text is
     * returned until a setter or resetExpandedCache clears the slot. With the cache off, the raw
     * unexpanded text is returned and the slot is neither read nor written.
     */
    public static final String getOptionValueString(String tag, boolean useDefault, boolean useExpandedCache) {
	String result = null;
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    // A filled slot is returned straight away. Setters clear only their own row's slot, so a
	    // cached expansion that embedded another option's value, such as cachePath with
	    // remoteHost, keeps the old text until resetExpandedCache or reset.
	    if ( (expandedCache[idx]==null) ||
		 (useExpandedCache == false) ) {
		Object obj = options[idx][OPTION_VALUE];
		// loadFromIniFile and saveToIniFile pass false here, so they see only values set
		// explicitly and never the defaults.
		if (obj==null && useDefault) { obj = options[idx][OPTION_DEFAULT]; }
		// Returning here leaves the slot null, so a row with neither value nor default is looked
		// up again on every read.
		if (obj==null) { return null; }
		try {
		    if (options[idx][OPTION_DATATYPE] == String.class) {
			result = (String) obj; 
		    } else if (options[idx][OPTION_DATATYPE] == Integer.class) {
			result = ((Integer) obj).toString();
		    } else if (options[idx][OPTION_DATATYPE] == Float.class) {
			result = ((Float) obj).toString();
		    } else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
			result = ((Boolean) obj).toString();
		    }
		} catch (Exception e) {
		    System.err.println("Globals.getOptionValueString() failed.  Exception="+e);
		}   
		// Expansion runs with adjustSlashes false, so separators in the stored text are kept as
		// written.
		if (useExpandedCache) { 
		    if (options[idx][OPTION_EXPANDSTRING] == Boolean.TRUE) {
			expandedCache[idx] = Globals.expandAppxString(result, false);
		    } else {
			expandedCache[idx] = result;
		    }
		    // Directories are created only while the slot is being refilled, that is, on the first
		    // cached read after a set or a reset, and not on every read.
		    if (options[idx][OPTION_CREATEDIRS] == Boolean.TRUE) {
		    	Secure.createDirs(expandedCache[idx]);
		    }
		}
	    } 
	    if (useExpandedCache) { result = expandedCache[idx]; }
	} else {
	    System.err.println("Globals.getOptionValueString() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
	return result;
    }

    /**
     * Every read of a system property in this class, including the path defaults in the table,
     * goes through Secure.getSystemProperty.
     */
    private static final String getSysProp(String key) {
	return Secure.getSystemProperty(key);
    }

    /**
     * This covers Java's ISO control ranges (0 to 31 and 127 to 159) plus codes 33 to 40, '!'
     * through '('. The space, 32, is not included.
     */
    public static boolean isISOControl(char c) {
	if (Character.isISOControl(c)) { return true; }
	else if (c > 32 && c<= 40) { return true; }
	else { return false; }
    }

    /**
     * isWindowsOS
     *
     * @return boolean
     */
    public static boolean isWindowsOS() {
	// The match is case-sensitive and looks anywhere in os.name, so any name containing "Windows"
	// qualifies.
	if (System.getProperty("os.name").indexOf("Windows") != -1) { return true; }
	else { return false; }
    }

    /**
     * This passes true and no section to the PropertySheet constructor; the NoSave variants below
     * pass false and an optional section name.
     */
    public static final void launchEditor() {
	new PropertySheet(true, null);
    }

    public static final void launchEditorNoSave() {
	launchEditorNoSave(null);
    }

    public static final void launchEditorNoSave(String section) {
	new PropertySheet(false, section);
    }

    /**
     * now
     *
     * @param format
     * @return String
     */
    static public final String now(String format) {
	// The calendar and the formatter both use the default time zone, so the result is local time.
	// A null format means the raw format.
	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	SimpleDateFormat sdf;
	if (format == null) {
	    sdf = new SimpleDateFormat(DATE_FORMAT_APPX_RAW);
	} else {
	    sdf = new SimpleDateFormat(format);
	}
	sdf.setTimeZone(TimeZone.getDefault());
	// SS prints milliseconds as three digits, so the raw format gives 17 characters, for example
	// ending in "...ss123". The cut keeps 16 and drops the last millisecond digit. Any other
	// format comes back whole.
	if (format != null && !format.equals(DATE_FORMAT_APPX_RAW)) { return sdf.format(cal.getTime()); }
	// SS gives only the minimum of two digits when the milliseconds are below 100: 5 ms gives
	// "05", the string is already 16 long, and the cut removes nothing.
	return sdf.format(cal.getTime()).substring(0,16);
    }

    /**
     * replace: replaces the first case-insensitive match
     *
     * @param searchTarget
     * @param searchString
     * @param newString
     * @return String
     */
    public static final String replace(String searchTarget, String searchString, String newString) {
	// Only the first match is replaced, and the search ignores case: replace("A$(HOST)B",
	// "$(host)", "x") gives "AxB". A null target or search string returns the target unchanged,
	// and a null replacement removes the match.
	if ((searchTarget == null) || 
	    (searchString == null)) { return searchTarget; }

	// The index is found on lowercased copies and then applied to the original text, together with
	// the length of the search string.
	int index = searchTarget.toLowerCase().indexOf(searchString.toLowerCase());
	if (index < 0) { return searchTarget; }

	String leftPart = (index > 0) ? searchTarget.substring(0,index) : "";
	String replacement = (newString != null) ? newString : "";
	// When the match ends exactly at the end of the target, the right part is empty.
	String rightPart = ( (index + searchString.length()) < (searchTarget.length()) ) ? searchTarget.substring(index + searchString.length()) : "";
	return new StringBuffer("").append(leftPart).append(replacement).append(rightPart).toString();
    }

    public static final void resetExpandedCache() {
	// A fresh array of nulls, sized to the table, empties every slot. Each row is then computed
	// and expanded again on its next cached read, and directories are created again.
	expandedCache = new String[Globals.options.length];
    }

    /**
     * reset
     */
    public static final void reset() {
	// Option values in the table are left as they are. Only the instance, the tag index, the cache
	// and the cached insets are replaced, so a reset followed by a load overlays INI values on
	// whatever was already set.
	defaultEditInsets = null;
	currentGlobals = new Globals();
	optionPointers = new Hashtable();
	for (int i = 0; i < options.length; i++) {
	    // Each tag maps to its row index. Header rows such as "[Options]" are indexed too, which
	    // is why loadFromIniFile can look them up like any other row.
	    optionPointers.put(options[i][OPTION_TAG], new Integer(i));
	}

	resetExpandedCache();
    }

    /**
     * save
     */
    public static final void save(String profileName) {
	// A null profile name writes under the "Default:" prefix. Only rows flagged for force-save are
	// written, unless the INI file failed to load.
	getCurrentGlobals().saveToIniFile(profileName, false);
    }

    /**
     * save
     */
    public static final void save(String profileName, boolean forceUpdate) {
	// forceUpdate is passed through to saveToIniFile; this class's saveToIniFile does not read it.
	getCurrentGlobals().saveToIniFile(profileName, forceUpdate);
    }

    /**
     * Sets the currentGlobals
     * @param currentGlobals The currentGlobals to set
     */
    public static void setCurrentGlobals(Globals currentGlobals) {
	// Only the instance changes; the tag index and the cache remain. Passing null makes the next
	// getCurrentGlobals call run reset.
	Globals.currentGlobals = currentGlobals;
    }

    public static final void setIniFile(String iniFile, String profileName) {
	// reset has already created a new instance, so the getCurrentGlobals call only returns it. The
	// file name must be set before loading, because loadFromIniFile opens the file through
	// getIniFile.
	Globals.reset();
	Globals.getCurrentGlobals();
	currentGlobals.iniFile = iniFile;
	currentGlobals.loadFromIniFile(profileName);
    }
    
    public static final void setOptionOldValue(String tag, String value) {
	// Unlike the other setters, this one leaves the force-save flag alone. A null value copies the
	// row's Old Value column, which for most rows is null, so reads fall back to the default. A
	// non-null value is parsed by type; a parse failure keeps the previous value, although the
	// cache slot has already been cleared.
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (value == null) {
		options[idx][OPTION_VALUE] = options[idx][OPTION_OLD_VAL]; 
	    } else {
		try {
		    if (options[idx][OPTION_DATATYPE] == String.class) {
			options[idx][OPTION_VALUE] = value; 
		    } else if (options[idx][OPTION_DATATYPE] == Integer.class) {
			options[idx][OPTION_VALUE] = new Integer(value);
		    } else if (options[idx][OPTION_DATATYPE] == Float.class) {
			options[idx][OPTION_VALUE] = new Float(value); 
		    } else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
			options[idx][OPTION_VALUE] = new Boolean(value);
		    }
		} catch (Exception e) {
		    System.err.println("Globals.setOptionOldValue() failed.  Exception="+e);
		}   
	    }
	} else {
	    System.err.println("Globals.setOptionOldValue() failed.  Unknown Option Tag="+tag);
	    Thread.dumpStack();
	}   
    }
    
    public static final void setOptionValue(String tag, boolean value) {
	setOptionValue(tag, value, false);
    }

    /**
     * When force is true the row's force-save flag becomes TRUE; otherwise it is reset to the
     * row's autosave column. An unforced set can therefore clear an earlier forced one. String
     * rows store "true" or "false", and numeric rows store 1 or 0.
     */
    public static final void setOptionValue(String tag, boolean value, boolean force) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (force) {
		options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
	    } else {
		options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
	    }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    options[idx][OPTION_VALUE] = new StringBuffer("").append(value).toString(); 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   options[idx][OPTION_VALUE] = new Integer(value==true?1:0); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    options[idx][OPTION_VALUE] = new Float(value==true?1:0); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    options[idx][OPTION_VALUE] = new Boolean(value);
		}
	    } catch (Exception e) {
		System.err.println("Globals.setOptionValue() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag="+tag);
	}   
    }


    
    public static final void setOptionValue(String tag, float value) {
	setOptionValue(tag, value, false);
    }

    /**
     * Integer rows keep only the truncated part, so 2.9 is stored as 2. Boolean rows become true
     * for any non-zero value, and String rows store the text form, for example "2.5".
     */
    public static final void setOptionValue(String tag, float value, boolean force) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (force) {
		options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
	    } else {
		options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
	    }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    options[idx][OPTION_VALUE] = new StringBuffer("").append(value).toString(); 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   options[idx][OPTION_VALUE] = new Integer((int)value); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    options[idx][OPTION_VALUE] = new Float(value); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    options[idx][OPTION_VALUE] = new Boolean(value==0f?false:true);
		}
	    } catch (Exception e) {
		System.err.println("Globals.setOptionValue() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag="+tag);
	}   
    }

    public static final void setOptionValue(String tag, int value) {
	setOptionValue(tag, value, false);
    }

    /**
     * String rows store the decimal text, Float rows store the value as a float, and Boolean rows
     * become false only for 0.
     */
    public static final void setOptionValue(String tag, int value, boolean force) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (force) {
		options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
	    } else {
		options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
	    }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    options[idx][OPTION_VALUE] = new StringBuffer("").append(value).toString(); 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		   options[idx][OPTION_VALUE] = new Integer(value); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    options[idx][OPTION_VALUE] = new Float(value); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    options[idx][OPTION_VALUE] = new Boolean(value==0?false:true);
		}
	    } catch (Exception e) {
		System.err.println("Globals.setOptionValue() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag="+tag);
	}   
    }

    public static final void setOptionValue(String tag, String value) {
	setOptionValue(tag, value, false);
    }

    /**
     * Integer rows store the index of the first label that equals the value exactly, case
     * included. With no match the previous value stays, but the cache and the force-save flag have
     * still been updated. String rows store the text itself; Float and Boolean rows store nothing.
     */
    public static final void setOptionListValue(String tag, String value, boolean force) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (force) {
		options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
	    } else {
		options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
	    }
	    // An empty or null value clears the stored value, so reads fall back to the row's default.
	    if (value == null || value.length() == 0) { options[idx][OPTION_VALUE] = null; return; }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    options[idx][OPTION_VALUE] = value; 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		    String list[] = (String[])options[idx][OPTION_DATALIST];
		    for (int i=0; i<list.length; i++) {
			if (list[i].equals(value)) {
			    options[idx][OPTION_VALUE] = new Integer(i);
			    return;
			}
		    }
		    return;	
		}
	    } catch (Exception e) {
		System.err.println("Globals.setOptionListValue() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.setOptionListValue() failed.  Unknown Option Tag="+tag);
	}   
    }


    /**
     * Text is parsed into the row's type: "14" becomes Integer 14 and "yes" becomes Boolean false.
     * Text that fails to parse, such as "abc" for an Integer row, is caught and leaves the
     * previous value. An empty string clears the row, just as null does.
     */
    public static final void setOptionValue(String tag, String value, boolean force) {
	Integer ptr = (Integer) optionPointers.get(tag);
	if (ptr != null) {
	    int idx = ptr.intValue();
	    expandedCache[idx] = null;
	    if (force) {
		options[idx][OPTION_FORCESAVE] = Boolean.TRUE;
	    } else {
		options[idx][OPTION_FORCESAVE] = options[idx][OPTION_AUTOSAVE];
	    }
	    if (value == null || value.length() == 0) { options[idx][OPTION_VALUE] = null; return; }
	    try {
		if (options[idx][OPTION_DATATYPE] == String.class) {
		    options[idx][OPTION_VALUE] = value; 
		} else if (options[idx][OPTION_DATATYPE] == Integer.class) {
		    options[idx][OPTION_VALUE] = new Integer(value); 
		} else if (options[idx][OPTION_DATATYPE] == Float.class) {
		    options[idx][OPTION_VALUE] = new Float(value); 
		} else if (options[idx][OPTION_DATATYPE] == Boolean.class) {
		    options[idx][OPTION_VALUE] = new Boolean(value);
		}
	    } catch (Exception e) {
		System.err.println("Globals.setOptionValue() failed.  Exception="+e);
	    }   
	} else {
	    System.err.println("Globals.setOptionValue() failed.  Unknown Option Tag="+tag);
	}   

    }

    /**
     * When the INI file failed to open, saveToIniFile writes every non-header row, not just the
     * force-saved ones.
     */
    private boolean iniFileLoaded 			= false;

    /**
     * Set and read only through the instance accessors below, so a reset, which replaces the
     * instance, loses it.
     */
    private Hashtable serverConstants;

    /**
     * These are the column positions inside each row of options. The header comment in the table
     * abbreviates the flags H, R, A, F, E and C in this same order.
     */
    private static final int OPTION_SECTION		=  0;   // INI Section description    
    private static final int OPTION_TAG 			=  1;
    /**
     * H: a TRUE row is left out of getOptionCount and getOptionMapping unless showExperimental is
     * true. R: a FALSE row is not editable while the view is connected.
     */
    private static final int OPTION_HIDDEN 		=  2;
    private static final int OPTION_EDIT_AT_RUNTIME	=  3;
    /**
     * A: unforced setters copy this into F. F: saveToIniFile writes a row's value only when this
     * is TRUE, unless the file failed to load.
     */
    private static final int OPTION_AUTOSAVE		=  4;
    private static final int OPTION_FORCESAVE		=  5;
    /**
     * E: a TRUE row has its $(name) tokens expanded when it is cached. C: a TRUE row passes its
     * expanded text to Secure.createDirs when the cache slot is filled.
     */
    private static final int OPTION_EXPANDSTRING	=  6;
    private static final int OPTION_CREATEDIRS		=  7;
    /**
     * The class in the data type column chooses every conversion. The data list holds the choice
     * labels, and for Integer rows the stored value is an index into it.
     */
    private static final int OPTION_DATATYPE		=  8;    
    private static final int OPTION_DATALIST		=  9;    
    /**
     * A null value means "use the default" to every reader that allows defaults.
     */
    private static final int OPTION_VALUE		= 10;    
    private static final int OPTION_DEFAULT		= 11;    
    /**
     * The Old Tag column is read only through getOptionOldTag, and the Old Value column is what
     * setOptionOldValue(tag, null) restores.
     */
    private static final int OPTION_OLD_TAG		= 12;
    private static final int OPTION_OLD_VAL		= 13;
    private static final int OPTION_DESC		= 14;

    /**
     * Created lazily by getCurrentGlobals through reset; each reset replaces it.
     */
    private static Globals currentGlobals;

    /**
     * Each row is one option, read by the column indexes above. Rows whose tag starts with '['
     * head a section and are never written by saveToIniFile. Defaults may contain $(name) tokens,
     * such as cacheRoot built on $(userClientRoot), which are resolved when read. The userHome and
     * clientHome defaults are system properties captured once at class load.
     */
    private static Object options[][] = {
	// Section	Tag			H	R	A	F	E	C	Data Type	Data List	Value	Default	Old Tag	Old Value	Description
	{"Experimental","[Experimental]",	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	null,
	 null,		null,	null,	null,	 "", },

	{"Experimental","forceWidgetMovable",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Force all widgets to be movable", },

	{"Experimental","mergeBoxes",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null,	 "Merge boxes that touch top and two sides of screen", },

	{"Experimental","convertMultiLine",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "convert Multi-line labels to HTML?", },

	{"Experimental","showTypeaheadLog",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Log typeahead messages?", },

	{"Experimental","showExperimental",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Show hidden experimental options?", },

	{"Experimental","cacheImagesInMemory",	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null,	 "Cache all resource images in memory?", },

	{"Experimental","mainWindowScrollPane", Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Use a scrollpane for the main display and stop auto-zooming", },

	{"Experimental","autoFillMainWindow", 	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "If using a scrollpane, fill extra space with main window BG color", },

	{"Experimental","autoGuiWindowMargins", Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null,	 "turn on auto-gui window margins", },

	{"Experimental","hideMenuBorder",	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "hide the border line between the menubar and the toolbar", },

	{"Experimental","addToolbarBorder", 	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Add a border to the toolbar window", },

	{"Experimental","toolbarBorderRaised", 	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "draw the toolbar border as a raised border", },

	{"Experimental","useMainTitlebar",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Use the main window titlebar instead of a MDI type titlebar", },

	{"Experimental","useScrollNavBar",	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Use a NavBar for scrollers instead of a ScrollBar", },

	{"Experimental","presentationMode", 	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "Hide frame, stretch to fill screen, and center", },

	{"Experimental","presentationFg", 	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	null,
	 null,		"#FFFFFF",	null,	null,	 "Background color to fill around client window", },

	{"Experimental","presentationBg", 	Boolean.TRUE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	null,
	 null,		"#000000",	null,	null,	 "Background color to fill around client window", },

	{"Experimental","timeoutMultiplier", 	Boolean.TRUE,
	 Boolean.TRUE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Float.class,	null,
	 null,		new Float(1f),	null,	null,	 "Timout multiplier applied to server timeout value", },

	{"Experimental","characterEncoding", 	Boolean.TRUE,
	 Boolean.TRUE, 
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	encodingList,
	 null,		"8859_1",	null,	null,	 "Character Set Encoding ", },
	
	{"Experimental","clearCache", 	Boolean.TRUE,
	 Boolean.TRUE, 
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null,	 "clear .appx cache directory", },

	{"Options",	"[Options]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"Options",	"guiInterface",		Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Turn the GUI Interface On or Off", },

	{"Options",	"showOptionNumbers",	Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Show numeric option numbers of buttons", },

	{"Options",	"autoTabOut",		Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Tab to next field after current field is filled", },

	{"Options",	"autoSelect",		Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Select text as a field gains focus", },

	{"Options",	"dockingScrollbar",	Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Hide scrollbar unless the mouse is near the scrollbar location", },

	{"Options",	"showGridlines",		Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Show gridlines in the Image Editor", },

	{"Options",	"toolbarIconSize",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	iconSizeList,
	 null,		"Medium",	null,	null, "Toolbar Icon Size", },

	{"Options",	"toolbarStyle",		Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 String.class,	iconStyleList,
	 null,		"Icons",	null,	null, "Toolbar Button Style", },

	{"Options",	"editorForceSize",	Boolean.FALSE,
	 Boolean.TRUE,
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Force design widgets to not truncate content", },

	{"OutputEdit","[OutputEdit]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"OutputEdit","printRowsPerInch", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Float.class,	null,
	 null,		new Float(6.0),	null,	null, "printable rows per inch for PDf design", },

	{"OutputEdit","printColsPerInch", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Float.class,	null,
	 null,		new Float(10.0),	null,	null, "printable columns per inch for PDF design", },

	{"OutputEdit","editorCellGridColor", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,	
	 String.class,	null,
	 null,		"#CCCCFF",	null,	null, "Grid line color for the character cell grid", },

	{"OutputEdit","editorInchGridColor",	Boolean.FALSE,
	 Boolean.TRUE,  
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,	
	 String.class,	null,
	 null,		"#FFCCCC",	null,	null, "Grid line color for the form inches grid", },

	{"UIDefaults","[UIDefaults]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"UIDefaults","editInsetTop",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(0),	null,	null, "Top insets for data entry widgets", },

	{"UIDefaults","editInsetLeft",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(1),	null,	null, "Left insets for data entry widgets", },

	{"UIDefaults","editInsetBottom",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(0),	null,	null, "Bottom insets for data entry widgets", },

	{"UIDefaults","editInsetRight",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(0),	null,	null, "Right insets for data entry widgets", },

	{"UIDefaults","caretColor", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 String.class,	null,
	 null,		"#000000",	null,	null, "Caret color for data entry widgets", },

	{"UIDefaults","showMessageDialogs", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Show MESSAGE text in a popup dialog", },

	{"UIDefaults","showWarningDialogs", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Show WARNING text in a popup dialog", },

	{"UIDefaults","showErrorDialogs", 	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	null,	null, "Show ERROR text in a popup dialog", },

	{"Performance","[Performance]",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"Performance","repaintLevel", 		Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(1),	null,	null, "Screen repaint optimization level", },

	{"Performance","scalingQuality",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE, Boolean.FALSE,	
	 Boolean.FALSE, Boolean.FALSE,
	 String.class,	null,
	 null,		"high",	"scaling",	null, "Determine how images are scaled", },

	{"LocalPaths",	"[LocalPaths]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"LocalPaths",	"userHome",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		getSysProp("user.home"),	null,	null, "Local user home directory", },

	{"LocalPaths",	"clientHome",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		getSysProp("user.dir"),	null,	null, "Appx Client home directory", },

	{"LocalPaths",	"userClientRoot",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(userHome)"+File.separatorChar+".appx",	null,	null, "Appx Client root directory for all local files or a user", },

	{"LocalPaths",	"cacheRoot",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(userClientRoot)"+File.separatorChar+"cache",	null,	null, "Cache path root directory for all client cache files", },

	{"LocalPaths",	"cachePath",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(cacheRoot)"+File.separatorChar+"$(host)"+File.separatorChar+"$(port)",	null,	null, "Cache path directory for the current session", },

	{"LocalPaths",	"tokenCachePath",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(cachePath)"+File.separatorChar+"Token",	null,	null, "Token cache path directory for the current session", },

	{"LocalPaths",	"resourceCachePath",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(cachePath)"+File.separatorChar+"Resource",	null,	null, "Resource cache path directory for the current session", },

	{"LocalPaths",	"printCachePath",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.TRUE,
	 String.class,	null,
	 null,		"$(cachePath)"+File.separatorChar+"Print",	null,	null, "Print cache path directory for the current session", },

	{"LocalPaths",	"themeHome",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		"$(clientHome)"+File.separatorChar+"themes",	null,	null, "Root theme directory to use in locating all themes", },

	{"LocalPaths",	"themeDir",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		"$(clientHome)"+File.separatorChar+"themes"+File.separatorChar+"$(themeName)",	null,	null, "Theme directory currently in use", },

	{"Startup",	"[Startup]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },

	{"Startup",	"autoFontScaling",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Can font size auto adjust as window resizes", },

	{"Startup",	"baseFontName",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	fontList,
	 null,		"Courier",	"font",	null, "Base font to use on screens", },
	
	{"Startup",	"initialFontSize",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(14),	null,	null, "Base font size to use on startup", },

	{"Startup",	"baseTilingMode", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	tileModeList,
	 null,		null,	"bmode",	null, "Base wallpaper tiling mode", },

	{"Startup",	"baseWallpaper1", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"tile1",	null, "Base wallpaper for level 1 windows", },

	{"Startup",	"baseWallpaper2", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"tile2",	null, "Base wallpaper for level 2 windows", },

	{"Startup",	"baseWallpaper3", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"tile3",	null, "Base wallpaper for level 3 windows", },

	{"Startup",	"baseWallpaper4", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"tile4",	null, "Base wallpaper for level 4 windows", },

	{"Startup",	"baseWallpaper5", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"tile5",	null, "Base wallpaper for level 5 windows", },

	{"Startup",	"colorAppletBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"appletBg",	null, "Applet Background Color", },

	{"Startup",	"colorBoldFg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"boldFg",	null, "Bold Foreground Color", },

	{"Startup",	"colorButtonBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"buttonBg",	null, "Button Background Color", },

	{"Startup",	"colorButtonFg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"buttonFg",	null, "Button Foreground Color", },

	{"Startup",	"colorEditBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"editBg",	null, "Edit Background Color", },

	{"Startup",	"colorFrameBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"frameBg",	null, "Frame Background Color", },

	{"Startup",	"colorFrameFg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"frameFg",	null, "Frame Foreground Color", },

	{"Startup",	"colorStdBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"bg",	null, "Standard Background Color", },

	{"Startup",	"colorStdFg", 		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"fg",	null, "Standard Foreground Color", },

	{"Startup",	"colorWindowBg", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"windowBg",	null, "Window Background Color", },

	{"Startup",	"guiLook",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		"appx",	"look",	null, "LookAndFeel Java theme to use", },

	{"Startup",	"showOptionsTab",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Show the Login Options tab?", },

	{"Startup",	"commandShell",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"shell",	null, "OS Command Shell for launching files", },

	{"Startup",	"connectMode",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		CONNECT_MODE_BOTH,	"mode",	null, "Preset the connection type", },

	{"Startup",	"embedApplet",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	"embed",	Boolean.TRUE, "Should the applet run embedded", },

	{"Startup",	"enginePath",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"pathname",	null, "Engine pathname for Local execution", },

	{"Startup",	"mapOptionKey",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"optkey",	null, "Key to use for the Option key", },

	{"Startup",	"profileName",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Name of profile to use from INI file", },

	{"Startup",	"remoteHost",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"host",	null, "Remote login hostname", },
	 
	{"Startup",	"remotePassword",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"password",	null, "Remote login password", },

	{"Startup",	"remotePort",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(0),	"port",	null, "Remote connection Appx server port", },

	{"Startup",	"remoteUser",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"user",	null, "Remote login user id", },

	{"Startup",	"runApplication",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"application",	null, "Application to run on startup", },

	{"Startup",	"runDatabase",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"database",	null, "Database to run on startup", },

	{"Startup",	"runProcess",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"process",	null, "Process to run on startup", },

	{"Startup",	"runProcessType",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"ptype",	null, "Process Type to run on startup", },

	{"Startup",	"screenRows", 		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(21),	"rows",	null, "Screen grid cell rows", },

	{"Startup",	"screenColumns", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(80),	"cols",	null, "Screen grid cell columns", },

	{"Startup",	"screenAspect", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Float.class,	null,
	 null,		new Float(2.625),	null,	null, "Screen cell width multiplier to get height", },

	{"Startup",	"showDateScans", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.FALSE,	"datescan",	Boolean.TRUE, "Show scan buttons on date fields", },

	{"Startup",	"showMenubar", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Show Menubar on client window", },

	{"Startup",	"showToolbar", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Show Toolbar on client window", },

	{"Startup",	"showScanButtons", 	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Boolean.class,	null,
	 null,		Boolean.TRUE,	null,	null, "Show Scan Buttons on client window", },

	{"Startup",	"startupWallMode",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"smode",	null, "Wallpaper tiling mode for startup wallpaper", },

	{"Startup",	"startupWallpaper",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"splash",	null, "Wallpaper to load into the window in start", },

	{"Startup",	"themeName",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		"default",	"theme",	null, "Name of theme directory to use", },

	{"Startup",	"widgetFontAdjust",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(0),	null,	null, "Font scaling adjustment for widgets", },

	{"Startup",	"windowTitle",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		"APPX - $(HOST):$(PORT)",	"title",	null, "Text to show in the window title", },

	{"Debug",	"[Debug]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },
	
	{"Debug",	"debugMask",		Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	"debug",	null, "Set feature mask for debugging", },

	{"Debug",	"debugNotifyLevel",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	AppxDebug.severityText,
	 null,		new Integer(6),	null,	null, "Set debug level for popup dialogs", },

	{"Debug",	"debugLogLevel",	Boolean.FALSE,
	 Boolean.TRUE, 
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	AppxDebug.severityText,
	 null,		new Integer(0),	null,	null, "Set debug level for logging to the logfile", },

	{"Debug",	"memoryCheckTimer",	Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(15),	null,	null, "Seconds between About Dialog memory checks", },

	{"LastLogin",	"[LastLogin]",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "", },
	 
	{"LastLogin",	"lastHost",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Remote login hostname", },
	 
	{"LastLogin",	"lastPort",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 Integer.class,	null,
	 null,		new Integer(8060),	null,	null, "Remote connection Appx server port", },
	 
	{"LastLogin",	"lastUser",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Remote login user id", },
	 
	{"LastLogin",	"lastPath",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Engine pathname for Local execution", },
	 
	{"LastLogin",	"lastTab",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Engine pathname for Local execution", },
	 
	{"LastLogin",	"lastPid",		Boolean.FALSE,
	 Boolean.FALSE,	
	 Boolean.TRUE,	Boolean.FALSE,	
	 Boolean.FALSE,	Boolean.FALSE,
	 String.class,	null,
	 null,		null,	null,	null, "Last server side process id", },
	};

    /**
     * When this is null, getIniFile derives the path from the client user home.
     */
    private String iniFile;

    /**
     * Created by loadFromIniFile and used again by saveToIniFile for writing and saving.
     */
    private INIFile ini;
    /**
     * Default name of the preferences file
     */
    private static final String DEFAULT_INI_FILENAME		= "preferences.ini";

    /**
     * Profile name used when none is given
     */
    private static final String DEFAULT_PROFILE_NAME		= "Default";

    /**
     * An array for holding quote-delineated strings.
     *
     * @param sourceString  The source string to be parsed into the
     *		component tokens.
     *
     * @return An array of String tokens which have been delineated
     *		using quotation marks.
     */
    public static final String[] parseQuotedStrings(String sourceString) {
	// The tokens are counted first so the array can be sized exactly, then the same walk fills it.
	// Input with no tokens gives null, not an empty array. For example, "\"a b\" c" gives the two
	// tokens "\"a b\"" and "c", each keeping its quotes.
	String result[] = null;
	final int count = countQuotedStrings(sourceString);

	if (count == 0) { return result; }

	final String workString = sourceString.trim();
	result =  new String[count];
	int cnt = 0;
	String workToken = null;
	String tempString = workString;

	// parseFirstQuotedString trims its input, so cutting workToken.length() characters off the
	// front is correct only because tempString is always trimmed before the next call.
	while ((workToken = Globals.parseFirstQuotedString(tempString)) != null) {
	    result[cnt++] = workToken;
	    tempString = tempString.substring(workToken.length()).trim();
	}

	return result;
    }

    /**
     * counts the number of quotation-mark delineated strings
     * 
     * @param sourceString  A string containing one or more token values delineated
     *		using quotation marks
     *
     * @return The number of quotation-mark delineated string
     */
    public static final int countQuotedStrings(String sourceString) {
	// This counts with the same token walk as parseQuotedStrings, so the two always agree on the
	// number of tokens; a null or blank string gives 0.
	String workString = null;
	int count = 0;

	if (sourceString == null) { return count; }

	workString = sourceString.trim();
	if (workString.length() < 1) { return count; }

	String workToken = null;
	String tempString = workString;

	while ((workToken = Globals.parseFirstQuotedString(tempString)) != null) {
	    count++;
	    tempString = tempString.substring(workToken.length()).trim();
	}

	return count;
    }

    /**
     * parses a quotation delineated string from a quoted string
     *
     * @param sourceString  A string containing a token value delineated
     *		using quotation marks
     *
     * @return The first quotation delineated string from sourceString. Note
     *		that the actual quotation marks are also included, if such
     *		were present.
     */
    public static final String parseFirstQuotedString(String sourceString) {
	// The scan stops at the first whitespace outside quotes. A quote opens a quoted run that only
	// the same kind of quote closes, so in 'it"s' the double quote is kept as text. An unclosed
	// quote runs to the end of the string.
	if ((sourceString == null) || 
	    (sourceString.trim().length() < 1)) { return null; }

	final String workString = sourceString.trim();
	final int length = workString.length();
	int idx = 0;

	char quote = (char) 0;
	for (; idx < length; idx++) {
	    if (Character.isWhitespace(workString.charAt(idx)) && (quote == (char) 0)) { break; }
	    final char currChar = workString.charAt(idx);
	    if ((currChar == '\'') || (currChar == '"')) {
		if (quote == (char) 0) { quote = currChar; }  // start quote
		else {
		    if (currChar == quote) { quote = (char) 0; } // end quote
		    else { continue; } // embedded quote
		}
	    }
	}

	// For "\"a b\" c", the space at index 2 is inside quotes and is skipped, the closing quote at
	// index 4 ends the run, and the space at index 5 stops the scan, giving "\"a b\"".
	return workString.substring(0,idx);
    }

    /**
     * Strips bracketing single or double quotation marks
     *
     * @param sourceString  A quotation delineated string
     *
     * @return A string with the bracketing quotation marks stripped.
     *		Only the first and last characters of The string is
     *		checked for quotation marks.  The intermediate characters
     *		are not changed, and the string is copied "as is," with the
     *		exception of the first and last quotation marks.
     */
    public static final String stripQuotesFromString(String sourceString) {
	String result = sourceString;
	// Only a pair of the same kind at both ends is removed; 'a" and a lone ' are returned unchanged.
	if ((null != result) && (result.length() > 1) &&
	    (((result.startsWith("'") && (result.endsWith("'"))) ||
	      ((result.startsWith("\"") && (result.endsWith("\""))))))) {
	    result = result.substring(1, result.length() - 1);
	}
	return result;
    }

    /**
     * First the matching outer pair is removed, then every double quote, then every single quote.
     * For example, "\"it's\"" becomes "it's" and then "its". A null input returns null.
     */
    public static final String stripAllQuotesFromString(String sourceString) {
	String resultString = Globals.stripQuotesFromString(sourceString);
	if (null == resultString) { return null; }

	String part1, part2;

	// Each pass removes one double quote and searches again from the start, so the loop ends once
	// none remain.
	int position = resultString.indexOf("\"");
	while (position >= 0) {
	    part1 = resultString.substring(0,position);
	    part2 = resultString.substring(position + 1);
	    resultString = part1 + part2;
	    position = resultString.indexOf("\"");
	}

	position = resultString.indexOf("'");
	while (position >= 0) {
	    part1 = resultString.substring(0,position);
	    part2 = resultString.substring(position + 1);
	    resultString = part1 + part2;
	    position = resultString.indexOf("'");
	}
	
	return resultString;
    }


    /**
     * Sets the server Constants
     * @param serverConstants The hashtable of server constants
     */
    public void setServerConstants(Hashtable serverConstants) {
	// The table is kept on the current instance, so a reset or setCurrentGlobals drops it.
	this.serverConstants = serverConstants;
    }

    public Hashtable getServerConstants() {
	return serverConstants;
    }

    /**
     * The loaded flag records the result of opening the file, and saveToIniFile later relies on
     * it.
     */
    private final void loadFromIniFile(String profileName) {
	ini = new INIFile();
	iniFileLoaded = ini.setIniFileName(getIniFile());

	// With no profile given, the name is read from profileName in the "Default:Startup" section,
	// where save(null) writes it, or "Default" when that entry is absent.
	if (profileName == null) {
	    profileName = ini.getIniString("Default:Startup","profileName", DEFAULT_PROFILE_NAME);
	}
	String profile = new StringBuffer("").append(profileName).append(":").toString();
	String section;
	String keyword;
	String datavalue;
	int optionCount = options.length;

	for (int i=0; i < optionCount; i++) {
	    section = new StringBuffer("").append(profile).append(getOptionSection(i)).toString();
	    keyword = getOptionTag(i);
	    // Each row is read from "profile:section" under its tag. The current explicit value, with
	    // no default and no expansion, is passed as the fallback.
	    datavalue = ini.getIniString(section, keyword, getOptionValueString(keyword, false, false));
	    // This is an unforced String set, so each row's force-save flag is reset to its autosave
	    // column, and an empty string clears the row back to its default.
	    setOptionValue(keyword, datavalue);
	}
    }

    /**
     * Rows are written under "profile:section", and a null profile name uses "Default:". The loop
     * visits only rows with force-save set, or every row when the file did not load.
     */
    private final void saveToIniFile(String profileName, boolean forceUpdate) {
	String profile;
	String section;
	String keyword;
	String datavalue;
	if (profileName == null) {
	    profile = "Default:";
	} else {
	    profile = new StringBuffer("").append(profileName).append(":").toString();
	}
	int optionCount = options.length;

	for (int i=0; i < optionCount; i++) {
	    if (getOptionForceSave(i) || !iniFileLoaded) {
		section = new StringBuffer("").append(profile).append(getOptionSection(i)).toString();
		keyword = getOptionTag(i);
		// Header rows, whose tag starts with '[', are skipped, so only real options reach the
		// file.
		if (!(keyword.charAt(0)=='[')) {
		    datavalue = null;
		    if (getOptionForceSave(i)) {
			datavalue = getOptionValueString(keyword, false, false);
			// The comparison is made on text: a screenRows value of 21 gives "21", which equals
			// its default "21", so null is passed. An empty string is treated the same way.
			if ((datavalue != null) && datavalue.equals(getOptionDefaultValueString(keyword))) { datavalue = null; }
			if ((datavalue != null) &&  datavalue.length() == 0) { datavalue = null; }
		    }
		    // Rows that are not force-saved, because the file failed to load, also reach here with
		    // null.
		    ini.setIniString(section, keyword, datavalue);
		}
	    }
	}

	// All the setIniString calls above are followed by a single save of the INIFile.
	ini.save();
    }

    /**
     * The insets are built once from the four editInset options in the order top, left, bottom,
     * right, and are kept until reset. Changing those options afterwards has no effect here until
     * then.
     */
    public static final Insets getDefaultEditInsets() {
	if (defaultEditInsets==null) {
	    defaultEditInsets = new Insets(getOptionValueInteger("editInsetTop"),
					   getOptionValueInteger("editInsetLeft"),
					   getOptionValueInteger("editInsetBottom"),
					   getOptionValueInteger("editInsetRight"));
	}
	return defaultEditInsets;
    }
    /**
     * Cleared by reset so that the next getDefaultEditInsets call reads the inset options again.
     */
    private static Insets defaultEditInsets			= null;

    /**
     * This stays null until the first reset, and every lookup by tag dereferences it.
     */
    private static Hashtable optionPointers;
    /**
     * Indexed like options. A null slot means the row must be computed again; setters,
     * resetExpandedCache and reset clear the slots.
     */
    private static String expandedCache[];
    
} /* End of Globals Class */
