/*
 * Tests Globals' option table and helpers: typed reads with their defaults, setters with and
 * without force, section mappings, token expansion, local paths, editability while a view is
 * connected, quoted-string parsing and small text helpers. Every test starts from cleared options
 * with userHome in a temporary folder. tearDown sets CharView.view_2 back to null so that a
 * connected view cannot make rows read-only in a later test.
 */
package doc;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Hashtable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import view.CharView;

class GlobalsTest {
    @TempDir Path home;

    @BeforeEach void setUp() { TestOptions.clear(home); }

    @AfterEach void tearDown() { CharView.view_2 = null; }

    @Test void unsetOptionsReadTheirDefaultInEachType() {
	assertEquals("appx", Globals.getOptionValueString("guiLook"));
	// The raw value of an unset row is null while its string read falls back to the default
	// "appx", so the stored value and the default are kept apart.
	assertNull(Globals.getOptionValue("guiLook"));
	assertTrue(Globals.getOptionValueBoolean("guiInterface"));
	assertEquals(14, Globals.getOptionValueInteger("initialFontSize"));
	assertEquals(2.625f, Globals.getOptionValueFloat("screenAspect"));
	// The default 6 indexes "Fatal" in AppxDebug.severityText.
	assertEquals("Fatal", Globals.getOptionValueListString("debugNotifyLevel", true, true));
    }

    /**
     * Reading the index "6" and the label "Fatal" in either order, and again after
     * resetExpandedCache, must give the same pair, so neither form depends on what the other read
     * cached.
     */
    @Test void integerListRowGivesEachFormInEitherOrder() {
	assertEquals("6", Globals.getOptionValueString("debugNotifyLevel"));
	assertEquals("Fatal", Globals.getOptionValueListString("debugNotifyLevel", true, true));
	Globals.resetExpandedCache();
	assertEquals("Fatal", Globals.getOptionValueListString("debugNotifyLevel", true, true));
	assertEquals("6", Globals.getOptionValueString("debugNotifyLevel"));
    }

    @Test void settersSetForceSaveAndKeepTheOldValueOnBadInput() {
	int idx = TestOptions.index("autoFontScaling");
	// A setter with force true sets the row's force-save flag; setting again without force clears
	// it and still stores false.
	Globals.setOptionValue("autoFontScaling", false, true);
	assertTrue(Globals.getOptionForceSave(idx));
	Globals.setOptionValue("autoFontScaling", false);
	assertFalse(Globals.getOptionForceSave(idx));
	assertFalse(Globals.getOptionValueBoolean("autoFontScaling"));

	Globals.setOptionValue("remotePort", 9000);
	// Text that is not a number is rejected for an Integer row, and 9000 is kept.
	Globals.setOptionValue("remotePort", "not a number");
	assertEquals(9000, Globals.getOptionValueInteger("remotePort"));
	// setOptionListValue stores a label's index: "Error" is entry 5 of severityText, and lowercase
	// "error" also gives 5.
	Globals.setOptionListValue("debugLogLevel", "Error", false);
	assertEquals(5, Globals.getOptionValueInteger("debugLogLevel"));
	Globals.setOptionListValue("debugLogLevel", "error", false);
	assertEquals(5, Globals.getOptionValueInteger("debugLogLevel"));
    }

    @Test void sectionsHideExperimentalRowsUntilShown() {
	int debug[] = Globals.getOptionMapping("Debug");
	// The Debug mapping has 5 entries, and the first is the "[Debug]" header row that
	// PropertySheet shows as a label.
	assertEquals(5, debug.length);
	assertEquals("[Debug]", Globals.getOptionTag(debug[0]));
	assertNull(Globals.getOptionMapping("Experimental"));
	int visible = Globals.getOptionCount();
	assertTrue(visible < Globals.getCompleteOptionCount());

	// Once showExperimental is true, the null mapping covers every option, and the visible count
	// plus the Experimental count equals the complete count, so the hidden rows are exactly the
	// Experimental ones.
	Globals.setOptionValue("showExperimental", true);
	assertEquals(Globals.getOptionCount("Experimental"), Globals.getOptionMapping("Experimental").length);
	assertEquals(Globals.getCompleteOptionCount(), Globals.getOptionMapping(null).length);
	assertEquals(Globals.getCompleteOptionCount(), visible + Globals.getOptionCount("Experimental"));
    }

    @Test void expandsTokens() {
	Globals.setOptionValue("remoteHost", "srv");
	Globals.setOptionValue("remotePort", 8060);
	// $(host) and $(port) take remoteHost and remotePort, and $(guiLook) gives that option's
	// default "appx"; "srv", 8060 and "appx" yield "srv:8060/appx".
	assertEquals("srv:8060/appx", Globals.expandAppxString("$(host):$(port)/$(guiLook)", false));
	assertTrue(Globals.expandAppxString("$(now)", false).matches("\\d{16}"));
	assertTrue(Globals.expandAppxString("x$(rndByte)", false).matches("x\\d{3}"));
	// With true as the second argument, both \ and / become File.separator; $(user) expands to
	// nothing here because the options are cleared.
	assertEquals("a" + File.separator + "b" + File.separator + "c", Globals.expandAppxString("$(user)a\\b/c", true));
	Globals.setOptionValue("lastTab", "Local");
	// With lastTab set to "Local", $(host) gives "localhost" instead of remoteHost's "srv".
	assertEquals("localhost", Globals.expandAppxString("$(host)", false));
    }

    @Test void localPathsFollowTheOptionsAndCreateTheirFolders() {
	Globals.setOptionValue("remoteHost", "srv");
	Globals.setOptionValue("remotePort", 8060);
	// cachePath is userHome/.appx/cache/<host>/<port>, here .../cache/srv/8060, and reading it
	// creates that folder.
	Path cache = home.resolve(".appx").resolve("cache").resolve("srv").resolve("8060");
	assertEquals(cache.toString(), Globals.getOptionValueString("cachePath"));
	assertTrue(cache.toFile().isDirectory());
	assertEquals(home.resolve(".appx").toString(), Globals.getClientUserHome());
    }

    @Test void runtimeRowsAreReadOnlyWhileTheViewIsConnected() throws Exception {
	// Port 0 with a loopback server gives a real connected socket, so CharView.isConnected is true
	// without any network.
	try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
	    Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
	    CharView.view_2 = new CharView(socket);
	    // remoteHost is read-only while the view is connected and editable again once the socket
	    // closes; guiInterface stays editable in both states.
	    assertFalse(Globals.getOptionEditable("remoteHost"));
	    assertTrue(Globals.getOptionEditable("guiInterface"));
	    socket.close();
	    assertTrue(Globals.getOptionEditable("remoteHost"));
	    assertTrue(Globals.getOptionEditable("guiInterface"));
	}
    }

    @Test void splitsAndUnquotesQuotedStrings() {
	// Only a space outside quotes ends a token, and the quotes stay inside it; a double quote
	// inside single quotes does not end the quoted part.
	assertEquals("ab\"c d\"e", Globals.parseFirstQuotedString("ab\"c d\"e f"));
	assertEquals("'it\"s'", Globals.parseFirstQuotedString("'it\"s' x"));
	// Spaces before and after tokens are skipped, and an unclosed quote runs to the end of the
	// text.
	assertArrayEquals(new String[] {"a", "'b c'", "\"d"}, Globals.parseQuotedStrings("  a 'b c' \"d "));
	assertEquals(3, Globals.countQuotedStrings("a 'b c' \"d"));
	// stripQuotesFromString removes only a matching pair around the whole text, so 'a" and a lone
	// ' come back unchanged; stripAllQuotesFromString removes every quote of either kind.
	assertEquals("'a\"", Globals.stripQuotesFromString("'a\""));
	assertEquals("'", Globals.stripQuotesFromString("'"));
	assertEquals("", Globals.stripAllQuotesFromString("\""));
	assertEquals("a b", Globals.stripQuotesFromString("\"a b\""));
	assertEquals("its", Globals.stripAllQuotesFromString("\"it's\""));
	// Blank text gives a null array; null input gives a count of 0 or null.
	assertNull(Globals.parseQuotedStrings("  "));
	assertEquals(0, Globals.countQuotedStrings(null));
	assertNull(Globals.parseFirstQuotedString(null));
	assertNull(Globals.stripAllQuotesFromString(null));
    }

    @Test void displaySettingsComeFromTheOptions() {
	// "small" gives an icon height of 16 and "Huge" gives 24; PropertySheetTest shows that "Large"
	// gives 32.
	Globals.setOptionValue("toolbarIconSize", "small");
	assertEquals(16, Globals.getToolbarIconHeight());
	Globals.setOptionValue("toolbarIconSize", "Huge");
	assertEquals(24, Globals.getToolbarIconHeight());
	// Only the top inset follows editInsetTop; the other sides read 1, 0 and 0.
	Globals.setOptionValue("editInsetTop", 3);
	assertEquals(new Insets(3, 1, 0, 0), Globals.getDefaultEditInsets());
	assertNotNull(Globals.getFontList());
    }

    @Test void textHelpers() {
	assertEquals(10, Globals.now("yyyy-MM-dd").length());
	// A null pattern gives the 16-character form that $(now) also produces.
	assertEquals(16, Globals.now(null).length());
	// The match ignores case ("X" finds each "x") and replaces every occurrence; a null
	// replacement deletes the match.
	assertEquals("a-Y-b-x", Globals.replace("a-x-b-x", "X", "Y"));
	assertEquals("ab", Globals.replace("a$(Q)b", "$(q)", null));
	assertTrue(Globals.rndByteString().matches("\\d{3}"));
	assertTrue(Globals.isISOControl('\n'));
	assertFalse(Globals.isISOControl('A'));
    }

    @Test void unknownTagsGiveEmptyValues() {
	// An unknown tag reads as null, false, 0 and not editable, and setting one must not throw.
	assertNull(Globals.getOptionValueString("noSuchOption"));
	assertFalse(Globals.getOptionValueBoolean("noSuchOption"));
	assertEquals(0, Globals.getOptionValueInteger("noSuchOption"));
	assertFalse(Globals.getOptionEditable("noSuchOption"));
	Globals.setOptionValue("noSuchOption", "x");
    }

    @Test void currentInstanceKeepsItsServerConstants() {
	// reset replaces the current instance along with the server constants it holds;
	// setCurrentGlobals puts the earlier instance back.
	Globals globals = Globals.getCurrentGlobals();
	Hashtable constants = new Hashtable();
	globals.setServerConstants(constants);
	assertSame(constants, Globals.getCurrentGlobals().getServerConstants());
	Globals.reset();
	assertNotSame(globals, Globals.getCurrentGlobals());
	Globals.setCurrentGlobals(globals);
	assertSame(globals, Globals.getCurrentGlobals());
    }
}
