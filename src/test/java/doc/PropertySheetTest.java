/*
 * Drives the option editor through Swing on the event thread. Each test launches the editor
 * through Globals, finds an editor by the tag it is named with or a button by its text, changes
 * values, and presses OK or Cancel. tearDown disposes every window and clears the view, so neither
 * a sheet nor a connected view carries over to the next test.
 */
package doc;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import view.CharView;

class PropertySheetTest {
    @TempDir Path home;

    @BeforeEach void setUp() { TestOptions.clear(home); }

    @AfterEach void tearDown() throws Exception {
	CharView.view_2 = null;
	SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) { w.dispose(); } });
    }

    private static PropertySheet sheet() {
	// Only a showing sheet counts, so once OK or Cancel disposes it, sheet() returns null.
	for (Window w : Window.getWindows()) {
	    if (w instanceof PropertySheet && w.isShowing()) { return (PropertySheet) w; }
	}
	return null;
    }

    private static Component find(Container parent, String name) {
	for (Component c : parent.getComponents()) {
	    // Editors match by their tag name and buttons by their text; the recursion reaches into
	    // the scroll pane and the panels.
	    if (name.equals(c.getName()) ||
		(c instanceof AbstractButton && name.equals(((AbstractButton) c).getText()))) { return c; }
	    if (c instanceof Container) {
		Component found = find((Container) c, name);
		if (found != null) { return found; }
	    }
	}
	return null;
    }

    private static void press(String button) throws Exception {
	// doClick runs actionPerformed on the event thread, and invokeAndWait holds the test until it
	// finishes.
	SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(sheet(), button)).doClick());
    }

    @Test void okStoresTheChangesAndSavesTheProfile() throws Exception {
	Path file = Files.writeString(home.resolve("prefs.ini"), "[Work:Startup]\nremoteHost=old\n");
	Globals.setOptionValue("profileName", "Work");
	Globals.setIniFile(file.toString(), Globals.getOptionValueString("profileName"));
	Globals.launchEditor();
	// Only these two rows change, so OK stores just them, with force, and saves the Work profile.
	SwingUtilities.invokeAndWait(() -> {
	    ((JComboBox) find(sheet(), "toolbarIconSize")).setSelectedItem("Large");
	    ((JTextField) find(sheet(), "remoteHost")).setText("new.host");
	});
	press("OK");
	assertNull(sheet());
	assertEquals(32, Globals.getToolbarIconHeight());
	assertEquals("new.host", Globals.getOptionValueString("remoteHost"));
	String text = Files.readString(file);
	// A row of the Options section lands under [Work:Options], and "Large" reads back as a height
	// of 32.
	assertTrue(text.contains("[Work:Options]\ntoolbarIconSize = Large"), text);
	assertTrue(text.contains("remoteHost = new.host"), text);
    }

    @Test void sectionEditorStoresTheLabelIndexWithoutSaving() throws Exception {
	// Debug rows only, with no save; debugNotifyLevel's combo is not editable, so picking "Error"
	// stores its index 5, and the INI file is never written.
	Globals.launchEditorNoSave("Debug");
	assertNull(find(sheet(), "remoteHost"));
	SwingUtilities.invokeAndWait(() -> ((JComboBox) find(sheet(), "debugNotifyLevel")).setSelectedItem("Error"));
	press("OK");
	assertEquals(5, Globals.getOptionValueInteger("debugNotifyLevel"));
	assertFalse(Files.exists(Path.of(Globals.getIniFile())));
    }

    @Test void cancelChangesNothing() throws Exception {
	Globals.setOptionValue("remoteHost", "old");
	Globals.launchEditorNoSave();
	// Cancel disposes the sheet without storing anything, so the text typed into the field is
	// lost.
	SwingUtilities.invokeAndWait(() -> ((JTextField) find(sheet(), "remoteHost")).setText("new.host"));
	press("Cancel");
	assertNull(sheet());
	assertEquals("old", Globals.getOptionValueString("remoteHost"));
    }

    @Test void runtimeRowsAreDisabledWhileTheViewIsConnected() throws Exception {
	try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
	     Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
	    // While the view is connected, the runtime row remoteHost is built disabled, and
	    // guiInterface stays enabled.
	    CharView.view_2 = new CharView(socket);
	    Globals.launchEditorNoSave();
	    assertFalse(find(sheet(), "remoteHost").isEnabled());
	    assertTrue(find(sheet(), "guiInterface").isEnabled());
	}
    }
}
