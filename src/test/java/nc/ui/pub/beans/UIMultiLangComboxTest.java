/*
 * Checks that UIMultiLangCombox offers one item per enabled language, shows the selected
 * language's text in its editor and that language's local name on its button, and that retyping
 * the text in a shown frame fires exactly one value-changed event. The event must carry the old
 * and the new MultiLangText, and the box must keep the new one. The test needs at least two
 * enabled languages, since it fills and edits index 1.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.textfield.formatter.ParseException;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.lang.MultiLangText;

import org.junit.Test;

public class UIMultiLangComboxTest {

	@Test
	public void editsOneTextPerEnabledLanguage() throws Exception {
		LanguageVO[] langs = MultiLangContext.getInstance().getEnableLangVOs();
		MultiLangText text = new MultiLangText();
		text.setText("Hello");
		// The one-argument setText fills index 0, which getText(0) reads back below.
		text.setText(1, "Bonjour");
		UIMultiLangCombox box = new UIMultiLangCombox();
		box.setMultiLangText(text);
		final List<ValueChangedEvent> events = new ArrayList<ValueChangedEvent>();
		box.addValueChangedListener(new ValueChangedListener() {
			public void valueChanged(ValueChangedEvent event) {
				events.add(event);
			}
		});
		assertEquals(langs.length, box.getItemCount());

		// Choosing item 1 loads index 1's text into the editor and the language's name onto the
		// button's TextIcon.
		box.setSelectedIndex(1);
		UITextField editor = (UITextField) box.getEditor().getEditorComponent();
		assertEquals("Bonjour", editor.getText());
		assertEquals(langs[1].getLocallang(), ((TextIcon) box.getButton().getIcon()).text);
		assertEquals(langs[1], box.getSelectedLangVO());

		// the user retypes the second language's text in the focused field and ends the edit
		JFrame frame = new JFrame();
		frame.getContentPane().add(box);
		frame.pack();
		frame.setVisible(true);
		try {
			// Focus is granted asynchronously, so the loop polls up to 100 times at 20 ms, about
			// two seconds, for the editor to own the focus.
			editor.requestFocus();
			for (int i = 0; i < 100 && !editor.isFocusOwner(); i++)
				Thread.sleep(20);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					editor.selectAll();
					editor.replaceSelection("Salut");
					// replaceSelection sends no key events, so a KEY_RELEASED event is handed
					// straight to each key listener before stopEditing ends the edit; a
					// ParseException is rethrown as an AssertionError so the test fails.
					KeyEvent typed = new KeyEvent(editor, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_T, 't');
					for (KeyListener l : editor.getKeyListeners())
						l.keyReleased(typed);
					try {
						editor.stopEditing();
					} catch (ParseException e) {
						throw new AssertionError(e);
					}
				}
			});
		} finally {
			frame.dispose();
		}

		// The edit must be reported once, with index 0 untouched and index 1 changed from
		// "Bonjour" to "Salut".
		assertEquals(1, events.size());
		MultiLangText newText = (MultiLangText) events.get(0).getNewValue();
		assertEquals("Hello", newText.getText(0));
		assertEquals("Salut", newText.getText(1));
		assertEquals("Bonjour", ((MultiLangText) events.get(0).getOldValue()).getText(1));
		assertEquals(newText, box.getMultiLangText());

		// Going back to item 0 shows its unchanged text in the same editor.
		box.setSelectedIndex(0);
		assertEquals("Hello", editor.getText());
	}
}
