/*
 * A text area that paints through a G2D object holding the Graphics2D and the current lexical
 * analyzer, and creates a DefaultLexAnalyzer on first use when none was set. Color and word-sorter
 * settings reach only that default analyzer type. format rewrites the whole text through
 * StringFormattor.
 */
package nc.ui.pub.beans.editor;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;

import nc.vo.jcom.lang.StringUtil;
import nc.vo.pub.beans.editor.DefaultLexAnalyzer;
import nc.vo.pub.beans.editor.IColorSetting;
import nc.vo.pub.beans.editor.ILexAnalyzer;
import nc.vo.pub.beans.editor.IWordSorter;

public class RichEditor extends JTextArea {
    private ILexAnalyzer analyzer = null;

    public RichEditor() {
        super();
    };

    public RichEditor(String text) {
        super(text);
    };

    public ILexAnalyzer getLexAnalyzer() {
        // Setting the analyzer to null makes the next call create a fresh default analyzer.
        if (analyzer == null) {
            analyzer = new DefaultLexAnalyzer();
        }
        return analyzer;
    }

    public void paint(Graphics g) {
        G2D g2d = new G2D();
        g2d.g = (Graphics2D) g;
        g2d.analyzer = getLexAnalyzer();

        super.paint(g2d);
    }

    public void setColorSetting(IColorSetting colorSetting) {
        // Silently ignored when a custom analyzer has been installed with setLexAnalyzer.
        if (getLexAnalyzer() instanceof DefaultLexAnalyzer)
            ((DefaultLexAnalyzer) getLexAnalyzer()).setColorSetting(colorSetting);
    }

    public void setLexAnalyzer(ILexAnalyzer la) {
        this.analyzer = la;
    }

    public void setWordSorter(IWordSorter wordSorter) {
        if (getLexAnalyzer() instanceof DefaultLexAnalyzer)
            ((DefaultLexAnalyzer) getLexAnalyzer()).setWordSorter(wordSorter);
    }

    public void format() {
        String strsouce = getText();
        // Empty text is left as it is.
        if (!StringUtil.isEmpty(strsouce)) {
            strsouce = StringFormattor.doFormat(strsouce);
            setText(strsouce);
        }
    }
};
