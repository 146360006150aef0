import doc.Globals;

/**
 * Loads a profile of an INI file, prints some of its options and opens the option editor, which
 * saves the profile on OK.
 *
 *   java -cp "target/classes:target/lib/*" example/EditPreferences.java <ini file> [profile]
 */
public class EditPreferences {
    public static void main(String[] args) {
	if (args.length < 1) {
	    System.err.println("usage: EditPreferences <ini file> [profile]");
	    System.exit(2);
	}
	Globals.reset();
	Globals.setOptionValue("profileName", args.length > 1 ? args[1] : null);
	Globals.setIniFile(args[0], Globals.getOptionValueString("profileName"));
	String tags[] = {"windowTitle", "remoteHost", "remotePort", "cachePath"};
	for (int i = 0; i < tags.length; i++) {
	    System.out.println(tags[i] + " = " + Globals.getOptionValueString(tags[i]));
	}
	Globals.launchEditor();
    }
}
