/*
 * Tests how Globals reads options from an INI profile and writes them back. Before each test,
 * TestOptions.clear nulls every option and points userHome at a temporary folder, so any value a
 * test sees comes either from its own setters or from the file it wrote. A profile's values sit
 * under headers named "Profile:Section", such as "[Work:Startup]". Loading keeps values the file
 * lacks, and saving writes some rows and drops others.
 */
package doc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GlobalsIniTest {
    @TempDir Path home;

    @BeforeEach void setUp() { TestOptions.clear(home); }

    private Path write(String text) throws Exception {
	return Files.writeString(home.resolve("prefs.ini"), text);
    }

    @Test void loadsTheProfileSectionsAndKeepsWhatTheFileLacks() throws Exception {
	// The doubled backslashes in Java put C:\Users\x into the file; INIFile turns escaping off, so
	// the value reads back with its single backslashes.
	Path file = write("[Work:Startup]\nremoteHost=work.host\nremotePort=9000\nenginePath=C:\\Users\\x\n");
	// remoteUser is set before the load and is absent from the file; the last assert shows that
	// the load keeps it.
	Globals.setOptionValue("remoteUser", "bob");
	Globals.setIniFile(file.toString(), "Work");
	assertEquals(file.toString(), Globals.getIniFile());
	assertEquals("work.host", Globals.getOptionValueString("remoteHost"));
	assertEquals(9000, Globals.getOptionValueInteger("remotePort"));
	assertEquals("C:\\Users\\x", Globals.getOptionValueString("enginePath"));
	assertEquals("bob", Globals.getOptionValueString("remoteUser"));
    }

    @Test void profileNameSavedInTheDefaultProfilePicksTheProfile() throws Exception {
	Path file = write("[Work:Startup]\nremoteHost=work.host\n");
	// With a null profile the Work section is not applied, so remoteHost stays null.
	Globals.setIniFile(file.toString(), null);
	assertNull(Globals.getOptionValueString("remoteHost"));
	Globals.setOptionValue("profileName", "Work", true);
	Globals.save(null);
	assertTrue(Files.readString(file).contains("[Default:Startup]"));

	// Clearing drops the in-memory profileName, so when the reload picks Work, that choice can
	// only come from the [Default:Startup] section just saved.
	TestOptions.clear(home);
	Globals.setIniFile(file.toString(), null);
	assertEquals("work.host", Globals.getOptionValueString("remoteHost"));
    }

    @Test void saveWritesForcedAndAutosaveRowsIntoANewFile() throws Exception {
	// The "new" folder does not exist yet; the file can be read afterwards only because saving
	// creates its parent folder.
	Path file = home.resolve("new").resolve("prefs.ini");
	Globals.setIniFile(file.toString(), "Work");
	Globals.setOptionValue("remoteHost", "h1", true);
	Globals.setOptionValue("remoteUser", "u1");
	Globals.setOptionValue("guiInterface", false);
	Globals.setOptionValue("guiLook", "appx", true);
	Globals.save("Work");
	// remoteHost (forced) and guiInterface (set without force) are written; remoteUser is not;
	// guiLook is also left out even though it was forced, because "appx" is its default.
	String text = Files.readString(file);
	assertTrue(text.contains("[Work:Startup]"));
	assertTrue(text.contains("remoteHost = h1"));
	assertTrue(text.contains("guiInterface = false"));
	assertFalse(text.contains("remoteUser"));
	assertFalse(text.contains("guiLook"));

	// Clearing first proves that the reloaded values come from the file and not from memory.
	TestOptions.clear(home);
	Globals.setIniFile(file.toString(), "Work");
	assertEquals("h1", Globals.getOptionValueString("remoteHost"));
	assertFalse(Globals.getOptionValueBoolean("guiInterface"));
	assertNull(Globals.getOptionValueString("remoteUser"));
    }

    @Test void saveRemovesAValueEqualToItsDefault() throws Exception {
	Path file = write("[Work:Startup]\nguiLook=metal\nremoteHost=keep\n");
	Globals.setIniFile(file.toString(), "Work");
	// Forcing guiLook back to its default "appx" makes the save drop the file's existing
	// guiLook=metal line, while remoteHost, which was not touched, is kept.
	Globals.setOptionValue("guiLook", "appx", true);
	Globals.save("Work", true);
	String text = Files.readString(file);
	assertFalse(text.contains("guiLook"));
	// Either spacing around "=" is accepted, because a stored file writes " = ".
	assertTrue(text.contains("remoteHost=keep") || text.contains("remoteHost = keep"));
    }
}
