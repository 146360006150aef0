package doc;

import java.nio.file.Path;

/** Clears every option value and points userHome at a temporary folder. */
class TestOptions {
    static void clear(Path home) {
	Globals.reset();
	for (int i = 0; i < Globals.getCompleteOptionCount(); i++) {
	    Globals.setOptionValue(Globals.getOptionTag(i), (String) null);
	}
	Globals.setOptionValue("userHome", home.toString());
	Globals.resetExpandedCache();
    }

    static int index(String tag) {
	for (int i = 0; i < Globals.getCompleteOptionCount(); i++) {
	    if (Globals.getOptionTag(i).equals(tag)) { return i; }
	}
	return -1;
    }
}
