package doc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The option editor: one row per option of a section, or of every section for null. Each editor
 * is named by its option's tag. OK stores the values that were changed, with force, and saves the
 * profile when asked to; Cancel changes nothing.
 */
public class PropertySheet extends JFrame implements ActionListener {
    private boolean save;
    private Vector editors	= new Vector();
    private Vector oldValues	= new Vector();
    private JButton okButton	= new JButton("OK");
    private JButton cancelButton	= new JButton("Cancel");

    public PropertySheet(boolean save, String section) {
	super("Options");
	this.save = save;
	JPanel rows = new JPanel(new GridBagLayout());
	GridBagConstraints c = new GridBagConstraints();
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.insets = new Insets(2, 4, 2, 4);
	int mapping[] = Globals.getOptionMapping(section);
	for (int i = 0; mapping != null && i < mapping.length; i++) {
	    int idx = mapping[i];
	    String tag = Globals.getOptionTag(idx);
	    c.gridy = i;
	    c.gridx = 0;
	    // Rows such as "[Options]" head their section.
	    if (tag.startsWith("[")) {
		c.gridwidth = 2;
		rows.add(new JLabel(tag), c);
		c.gridwidth = 1;
		continue;
	    }
	    rows.add(new JLabel(Globals.getOptionDescription(idx)), c);
	    JComponent editor = createEditor(idx, tag);
	    editor.setName(tag);
	    editor.setEnabled(Globals.getOptionEditable(idx));
	    c.gridx = 1;
	    rows.add(editor, c);
	    editors.addElement(editor);
	    oldValues.addElement(getEditorValue(editor));
	}

	JPanel buttons = new JPanel();
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	buttons.add(okButton);
	buttons.add(cancelButton);
	getContentPane().add(new JScrollPane(rows), BorderLayout.CENTER);
	getContentPane().add(buttons, BorderLayout.SOUTH);
	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	pack();
	setSize(getWidth() + 24, Math.min(getHeight(), 600));
	setLocationRelativeTo(null);
	setVisible(true);
    }

    /**
     * A check box for a Boolean row, a combo box for a row with a data list, and a text field with
     * the raw value, tokens unexpanded, for any other. An Integer row's combo box shows the label;
     * a String row's is editable, so text outside the list is kept.
     */
    private JComponent createEditor(int idx, String tag) {
	if (Globals.getOptionDataType(idx) == Boolean.class) {
	    return new JCheckBox("", Globals.getOptionValueBoolean(tag));
	}
	if (Globals.getOptionDataList(idx) != null) {
	    JComboBox combo = new JComboBox((String[]) Globals.getOptionDataList(idx));
	    if (Globals.getOptionDataType(idx) == Integer.class) {
		combo.setSelectedItem(Globals.getOptionValueListString(tag, true, false));
	    } else {
		combo.setEditable(true);
		combo.setSelectedItem(Globals.getOptionValueString(tag, true, false));
	    }
	    return combo;
	}
	String value = Globals.getOptionValueString(tag, true, false);
	return new JTextField(value == null ? "" : value, 24);
    }

    private String getEditorValue(JComponent editor) {
	Object value = null;
	if (editor instanceof JCheckBox) {
	    value = String.valueOf(((JCheckBox) editor).isSelected());
	} else if (editor instanceof JComboBox) {
	    JComboBox combo = (JComboBox) editor;
	    value = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
	} else {
	    value = ((JTextField) editor).getText();
	}
	return (value == null) ? "" : value.toString();
    }

    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == okButton) {
	    for (int i = 0; i < editors.size(); i++) {
		JComponent editor = (JComponent) editors.elementAt(i);
		String value = getEditorValue(editor);
		if (value.equals(oldValues.elementAt(i))) { continue; }
		// Only an Integer row's combo box is not editable, and it stores the label's index.
		if ((editor instanceof JComboBox) && !((JComboBox) editor).isEditable()) {
		    Globals.setOptionListValue(editor.getName(), value, true);
		} else {
		    Globals.setOptionValue(editor.getName(), value, true);
		}
	    }
	    // Other options expand the changed ones.
	    Globals.resetExpandedCache();
	    if (save) { Globals.save(Globals.getOptionValueString("profileName")); }
	}
	dispose();
    }
}
