/*
 * Runs a calculator dialog and hands its result back to the caller. The static block computes
 * fixed pixel bounds for the display, the memory indicator and every button. getCenterPanel first
 * fills actionMap and then places the components on a panel with no layout manager. Button clicks
 * reach each action's actionPerformed, and typed characters reach process through keyTyped; both
 * paths end in process* methods that share one set of fields: the entry being typed, the left
 * operand, the pending operator, the memory, and the transfer, dot and error flags. OK finishes
 * any pending operation, stores the value in resultData, sets processOk and closes, after which
 * callers read processCheck and getResultData.
 */
package nc.ui.pub.beans.calculator;

import java.awt.Color;
import java.awt.Container;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UITextField;
import nc.ui.pub.beans.util.MiscUtils;

public class UICalculator extends UIDialog {


    String title = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000000");
    /**
     * Localized labels that replace the English "OK" and "Cancel" action names in initActionMap;
     * the "(O)" and "(C)" suffixes match the Alt+O and Alt+C mnemonics and the keyPressed
     * handling.
     */
    String cnOK = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000001") + "(O)";
    String cnCancel = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000002") + "(C)";

    /**
     * Absolute bounds plus a name for one component. The name is both the actionMap key of a
     * button and the marker that picks out the two text fields; forground is set only for entries
     * named in colorKeys, and buttons without it are drawn blue.
     */
    static class ComponentInfo {
        int x;
        int y;
        int width;
        int height;
        String name;
        Color forground;

        public ComponentInfo(int x, int y, int width, int height, String name) {
            super();
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.name = name;
        }

    }

    /**
     * Each string is the actionMap key of its button, and for plain buttons it is also the
     * button's text.
     */
    private static String[] keysTop = new String[] { "Backspace", "CE", "C" };
    private static String[] keysRow1 = new String[] { "MC", "7", "8", "9", "/", "sqrt" };
    private static String[] keysRow2 = new String[] { "MR", "4", "5", "6", "*", "%" };
    private static String[] keysRow3 = new String[] { "MS", "1", "2", "3", "-", "1/x" };
    private static String[] keysRow4 = new String[] { "M+", "0", "+/-", ".", "+", "=" };
    /**
     * Buttons whose names appear here are painted magenta by the loop at the end of the static
     * block.
     */
    private static String[] colorKeys = new String[] { "Backspace", "CE", "C", "MC", "/", "MR", "*", "MS", "-",
            "M+", "+", "=" };
    private static String displayName = "TextDisplay";
    private static String savedName = "TextSaved";
    private static String enOK = "OK";
    private static String enCancel = "Cancel";

    /**
     * Four non-key components (display, memory field, OK, Cancel) plus 3 + 4 * 6 = 27 keys give 31
     * slots, which is exactly how many the static block fills.
     */
    static ComponentInfo[] infoes = new ComponentInfo[4 + keysTop.length + keysRow1.length + keysRow2.length
            + keysRow3.length + keysRow4.length];

    static {

        int count = 0;
        // Normal buttons are unit * gap = 42 px wide and wide buttons wideUnit * gap = 72 px, so
        // six normal keys with 3 px gaps span x = 3 to 270.
        int wideUnit = 24;
        int unit = 14;
        int gap = 3;
        int height = 30;
        int x = gap;
        int y = gap;
        // Display width 6 * 14 * 3 + 5 * 3 = 267, so it runs from x = 3 to 270 and lines up with
        // the six columns of keys below it.
        infoes[count++] = new ComponentInfo(x, y, 6 * unit * gap + 5 * gap, height, displayName);

        y = height + 4 * gap;
        x = gap;
        // The memory indicator sits inset by one gap inside the first column: x = 6, y = 45, 36 by
        // 24.
        infoes[count++] = new ComponentInfo(x + gap, y + gap, unit * gap - 2 * gap, height - 2 * gap, savedName);
        for (int i = 0; i < keysTop.length; i++) {
            // The three wide keys fill the five columns to the right of the memory field: x = 48,
            // 123 and 198, each 72 wide, so the last one also ends at 270.
            infoes[count++] = new ComponentInfo(x + unit * gap + i * wideUnit * gap + gap * (i + 1), y, wideUnit
                    * gap, height, keysTop[i]);

        }
        y = y + height + gap;
        for (int i = 0; i < keysRow1.length; i++) {
            // Column i starts at 3 + 45 * i; the rows sit at y = 75, 108, 141 and 174.
            infoes[count++] = new ComponentInfo(x + i * unit * gap + i * gap, y, unit * gap, height, keysRow1[i]);

        }
        y = y + height + gap;
        for (int i = 0; i < keysRow2.length; i++) {
            infoes[count++] = new ComponentInfo(x + i * unit * gap + i * gap, y, unit * gap, height, keysRow2[i]);

        }
        y = y + height + gap;
        for (int i = 0; i < keysRow3.length; i++) {
            infoes[count++] = new ComponentInfo(x + i * unit * gap + i * gap, y, unit * gap, height, keysRow3[i]);

        }
        y = y + height + gap;
        for (int i = 0; i < keysRow4.length; i++) {
            infoes[count++] = new ComponentInfo(x + i * unit * gap + i * gap, y, unit * gap, height, keysRow4[i]);

        }
        // The extra gap * 6 leaves room above the dialog buttons, which land at y = 222.
        y = y + height + gap * 6;
        infoes[count++] = new ComponentInfo(x + unit * gap, y, wideUnit * gap, height, enOK);
        // Cancel ends at x = 228, the right edge of the fifth column, so it starts at 3 + 210 + 15
        // - 72 = 156; OK starts at 45.
        infoes[count++] = new ComponentInfo(x + 5 * unit * gap + 5 * gap - wideUnit * gap, y, wideUnit * gap, height,
                enCancel);

        // Each colour key is matched against the component names and only the first match is
        // coloured.
        for (int i = 0; i < colorKeys.length; i++) {
            for (int j = 0; j < infoes.length; j++) {
                if (colorKeys[i].equals(infoes[j].name)) {
                    infoes[j].forground = Color.magenta;
                    break;
                }
            }
        }

    }

    /**
     * inputDigit keeps its "0." start value, so the display opens empty.
     */
    public UICalculator(Container parent) {
        super(parent);
        initialize();
    }

    public UICalculator(Container parent, double initValue) {
        super(parent);
        // Must run before initialize(), because getTextFieldDisplay copies inputDigit into the
        // display only once, when the field is created; the value is formatted through
        // MiscUtils.doubleToString.
        inputDigit = doubleToString(initValue);
        initialize();
    }

    public UICalculator(Container parent, String initValue) {
        super(parent);

        if (initValue != null) {
            // A null string keeps the "0." start value; a non-numeric string makes new Double
            // throw NumberFormatException before the dialog is built.
            inputDigit = doubleToString(new Double(initValue));
        }
        initialize();

    }

    private void initActionMap() {

        // Each action's constructor name becomes its map key, so these strings must match the
        // names in the key rows and the alias table.
        Action[] as = { 
                new C_Action("C"), 
                new Cancel_Action("Cancel"), 
                new CE_Action("CE"),
                new DOT_Action("."), 
                new EqualTo_Action("="), 
                new Inverse_Action("1/x"), 
                new M_Action("M+"),
                new MC_Action("MC"), 
                new MR_Action("MR"), 
                new MS_Action("MS"), 
                new OK_Action("OK"),
                new Percentage_Action("%"), 
                new Sqrt_Action("sqrt"), 
                new TG_Action("Backspace"),
                new ZF_Action("+/-") };
        for (int i = 0; i < as.length; i++) {
            // "Name" is the Action.NAME key, and it is read before OK and Cancel are relabeled, so
            // the map keys stay English.
            String name = (String) as[i].getValue("Name");
            actionMap.put(name, as[i]);
            // The command key keeps the English name even after OK and Cancel receive localized
            // display labels below.
            as[i].putValue("ActionCommandKey", name);

            if (name.equals(enOK)) {
                as[i].putValue("Name", cnOK);
                as[i].putValue("MnemonicKey", new Integer(KeyEvent.VK_O));
            } else if (name.equals(enCancel)) {
                as[i].putValue("Name", cnCancel);
                as[i].putValue("MnemonicKey", new Integer(KeyEvent.VK_C));
            }
        }

        // Each digit gets its own Input_Action; the digit value is later parsed back from the
        // name.
        String[] keys = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
        for (int i = 0; i < keys.length; i++) {
            actionMap.put(keys[i], new Input_Action(keys[i]));
        }
        // Operator order here matters only for the key; Operate_Action derives the operation code
        // from its own operators array.
        keys = new String[] { "+", "-", "*", "/" };
        for (int i = 0; i < keys.length; i++) {
            actionMap.put(keys[i], new Operate_Action(keys[i]));
        }

        // keyboard aliases: every entry but the last is mapped to the action named by the last
        String[][] groups = { { "M", "m", "M+" },
                { "C", "c", "C" },
                { "S", "s", "MS" },
                { "R", "r", "MR" },
                { "Q", "q", "sqrt" },
                { "\b", "B", "b", "Backspace" },
                { "E", "e", "CE" },
                { "X", "x", "1/x" },
                { "L", "l", "MC" },
                { "\n", "OK" },

        };

        // The last entry of each group names the target action, and every earlier entry becomes an
        // extra key for the same action object; "C" maps onto itself, so the group only adds
        // lowercase "c".
        for (int i = 0; i < groups.length; i++) {
            String alias = groups[i][groups[i].length - 1];
            Object o = actionMap.get(alias);
            for (int j = 0; j < groups[i].length - 1; j++) {
                actionMap.put(groups[i][j], o);
            }
        }

        // Stores every map key as a property on its action, pointing to the action itself.
        // CAction.process(name) tests getValue(name) != null, so a typed character fires an action
        // only when it is one of that action's keys; for example, "m" stores "m" on the M+ action,
        // so typing m runs processM.
        Iterator it = actionMap.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            AbstractAction ac = (AbstractAction) actionMap.get(key);
            if (ac != null) {
                ac.putValue(key.toString(), ac);
            }
        }

    }

    private javax.swing.JPanel getCenterPanel() {

        // The actions must exist before createButton looks them up by name.
        initActionMap();
        javax.swing.JPanel panel = new javax.swing.JPanel();
        // With no layout manager, the bounds computed in the static block are used as is.
        panel.setLayout(null);

        for (int i = 0; i < infoes.length; i++) {
            addPanelComponent(panel, infoes[i]);
        }
        return panel;
    }

    private void addPanelComponent(javax.swing.JPanel panel, ComponentInfo info) {
        String name = info.name;
        JComponent com = null;
        if (displayName.equals(name)) {
            // The text fields are stored in tfText and tfSaved here, and the process methods write
            // to them directly.
            com = tfText = getTextFieldDisplay();
        } else if (savedName.equals(name)) {
            com = tfSaved = getTextFieldSaved();
        } else {
            com = createButton(info);
        }
        com.setBounds(info.x, info.y, info.width, info.height);
        panel.add(com);
    }

    protected javax.swing.JButton createButton(ComponentInfo info) {
        String name = info.name;
        // Every button name in infoes has a map entry, so each button is built from its action and
        // takes its text from that action's Name, which is the localized label for OK and Cancel.
        AbstractAction ac = (AbstractAction) actionMap.get(name);

        javax.swing.JButton button = new javax.swing.JButton(ac);

        button.setMargin(new java.awt.Insets(0, 0, 0, 0));
        button.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
        if (info.forground != null) {
            button.setForeground(info.forground);
        } else {
            button.setForeground(java.awt.Color.blue);
        }

        // Non-focusable buttons do not take keyboard focus away when clicked.
        button.setFocusable(false);
        button.setBorder(javax.swing.plaf.BorderUIResource.getRaisedBevelBorderUIResource());
        return button;
    }

    

    private UITextField getTextFieldDisplay() {
        // Created lazily, so setDisplayText works even before the panel has been built; the first
        // call shows whatever inputDigit holds then.
        if (tfText == null) {

            tfText = new UITextField();

            tfText.setText(inputDigit);
            tfText.setBackground(java.awt.Color.white);
            // Read-only and non-focusable; the value changes only through setDisplayText or direct
            // writes from the process methods.
            tfText.setEditable(false);
            tfText.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            tfText.setFocusable(false);
            tfText.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        }
        return tfText;
    }

    UITextField tfText = null;
    UITextField tfSaved = null;

    private UITextField getTextFieldSaved() {
        if (tfSaved == null) {
            tfSaved = new UITextField();

            tfSaved.setMargin(new java.awt.Insets(5, 5, 5, 5));
            tfSaved.setEditable(false);
            // Disabled, so its text is drawn in the grey disabled colour; it shows saveFlag while
            // memory holds a value.
            tfSaved.setEnabled(false);
            tfSaved.setDisabledTextColor(new java.awt.Color(153, 153, 153));
            tfSaved.setBackground(SystemColor.controlHighlight);
            tfSaved.setBorder(javax.swing.plaf.BorderUIResource.getLoweredBevelBorderUIResource());
            tfSaved.setFocusable(false);
        }
        return tfSaved;
    }

    /**
     * Marker written into the memory field when MS or a first M+ stores a value.
     */
    private String saveFlag = new String("  M");

    private String sqrtError = new String(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000003") + "!");
    private String divideError = new String(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000004") + "!");

    /**
     * The entry being typed and shown. "0." is the empty-entry placeholder, checked by string
     * equality throughout; while errorState is set it holds an error message instead of a number.
     */
    private String inputDigit = new String("0.");
    /**
     * Left operand of the pending operation; "0." means none is held.
     */
    private String tempDigit = new String("0.");
    /**
     * Memory value; null or "" both count as empty.
     */
    private String savedData = null;
    /**
     * Pending operator: 0 none, 1 '+', 2 '-', 3 '*', 4 '/', matching Operate_Action's index + 1.
     */
    private int operationSymbol = 0;
    private boolean errorState = false;
    /**
     * Set after a result, a function or a memory key. The next digit then starts a new entry and,
     * if an operator is pending, the shown value is moved into tempDigit first.
     */
    private boolean inputTransfer = false;
    /**
     * Set by "." on an empty entry so the next digit is appended to "0." instead of replacing it;
     * for example, "." then "5" gives "0.5".
     */
    private boolean dotState = false;

    /**
     * Written only by processOK, and only when no error occurred.
     */
    private double resultData = 0;
    public boolean processOk = false;
    private boolean pressEnterCmd = false;

    /**
     * actionPerformed serves button clicks; process serves typed characters and acts only when the
     * character was registered as a key of this action by initActionMap.
     */
    abstract class CAction extends AbstractAction {
        public CAction(String str) {
            super(str);
        }

        abstract void process(String name);
    }

    class C_Action extends CAction {
        public C_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processC();

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processC();
            }
        }
    }

    /**
     * After an error this resets everything, memory included; otherwise it drops the entry and the
     * pending operator but leaves tempDigit and memory as they are.
     */
    private void processC() {
        if (errorState == true) {
            clearCalculator();
        } else {
            operationSymbol = 0;
            inputDigit = "0.";
            inputTransfer = false;
            tfText.setText("0.");
        }
    }

    class Cancel_Action extends CAction {
        public Cancel_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processCancel();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processCancel();
            }
        }
    }

    /**
     * processOk is cleared so that processCheck reports no result after a cancel.
     */
    private void processCancel() {
        processOk = false;
        clearCalculator();
        closeCancel();

    }

    class CE_Action extends CAction {
        public CE_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processCE();

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processCE();
            }
        }
    }

    /**
     * Clears only the entry and the error flag; the pending operator and left operand survive. For
     * example, 3 + 5 CE 4 = moves "3" into tempDigit when 5 is typed, replaces 5 with 4 and shows
     * 7.0.
     */
    private void processCE() {
        errorState = false;
        inputDigit = "0.";
        tfText.setText("0.");
    }

    class DOT_Action extends CAction {
        public DOT_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processDot();

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processDot();
            }
        }
    }

    private void processDot() {
        if (errorState == true) {
            return;
        } else {
            // Empty entry: the display stays "0." and dotState makes the next digit append, giving
            // "0.d".
            if (inputDigit.equals("0.")) {
                dotState = true;
                inputTransfer = false;
            } else if (inputTransfer) {
                tempDigit = inputDigit;
                inputDigit = "0.";
                inputTransfer = false;
                dotState = true;
            } else {
                // While typing, a point is added only once; for example, "12" becomes "12.".
                if (inputDigit.indexOf(".") == -1) {
                    inputDigit = inputDigit + ".";
                }
            }

        }
        setDisplayText(inputDigit);
    }

    class EqualTo_Action extends CAction {
        public EqualTo_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processEqualTo();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processEqualTo();
            }
        }
    }

    private void processEqualTo() {
        if (errorState == false) {
            if (operationSymbol != 0) {
                // The placeholder is treated as zero, so 5 + = evaluates 5 + 0.
                if (inputDigit.equals("0.")) {
                    inputDigit = "0";
                }
                double tempdata1 = 0, inputdata1 = 0;
                BigDecimal tempBig, inputBig;
                inputdata1 = Double.valueOf(inputDigit).doubleValue();
                tempdata1 = Double.valueOf(tempDigit).doubleValue();
                // Values without an exponent go into BigDecimal from their strings, so decimal
                // input such as 0.1 is used as written; exponent forms go through the parsed
                // doubles.
                if (inputDigit.indexOf("E") == -1 && tempDigit.indexOf("E") == -1) {
                    tempBig = new BigDecimal(tempDigit);
                    inputBig = new BigDecimal(inputDigit);
                } else {
                    tempBig = new BigDecimal(tempdata1);
                    inputBig = new BigDecimal(inputdata1);
                }

                switch (operationSymbol) {
                case 1:
                    tempBig = tempBig.add(inputBig);
                    tempDigit = String.valueOf(tempBig.doubleValue());
                    break;

                case 2:
                    tempBig = tempBig.subtract(inputBig);
                    tempDigit = String.valueOf(tempBig.doubleValue());
                    break;

                case 3:
                    tempBig = tempBig.multiply(inputBig);
                    // Products are rounded half-up to 16 decimal places before they are turned
                    // back into a double string.
                    tempBig = tempBig.setScale(16, BigDecimal.ROUND_HALF_UP);
                    tempDigit = String.valueOf(tempBig.doubleValue());
                    break;

                case 4:
                    // The zero test uses the double value, so "0", "0.0" and "-0" all count as
                    // zero; the error text then replaces the entry and blocks further input until
                    // CE, C or Cancel.
                    if (inputdata1 != 0) {
                        // Quotients carry 16 decimal places; for example, 1 / 3 becomes
                        // 0.3333333333333333.
                        tempBig = tempBig.divide(inputBig, 16, BigDecimal.ROUND_HALF_UP);
                        tempDigit = String.valueOf(tempBig.doubleValue());
                    } else {
                        errorState = true;
                        inputDigit = divideError;
                    }
                    break;
                }
                if (errorState == false) {
                    inputDigit = tempDigit;
                }
            }
        }
        // The operator is consumed, so pressing "=" again does not repeat the last operation;
        // inputTransfer makes the next digit start a new entry.
        if (errorState == false) {

            operationSymbol = 0;
            inputTransfer = true;
            tempDigit = "0.";
            // Zero results go back to the placeholder; for example, 2 - 2 gives "0.0", which is
            // shown as "0.".
            if (inputDigit.equals("0") || inputDigit.equals("0.0")) {
                inputDigit = "0.";
            }
        }
        setDisplayText(inputDigit);
    }

    class Inverse_Action extends CAction {
        public Inverse_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processInverse();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processInverse();
            }
        }
    }

    private void processInverse() {
        if (errorState == false) {
            // The "0." placeholder counts as zero and triggers the divide error. Other values are
            // inverted as doubles, and inputTransfer marks the result so the next digit replaces
            // it.
            if (!(inputDigit.equals("0."))) {
                inputTransfer = true;
                double tempData = Double.valueOf(inputDigit).doubleValue();
                tempData = 1 / tempData;
                inputDigit = String.valueOf(tempData);
                setDisplayText(inputDigit);
            } else {
                errorState = true;
                setDisplayText(divideError);
            }
        }
    }

    class M_Action extends CAction {
        public M_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processM();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processM();
            }
        }
    }

    private void processM() {
        if (errorState == false) {
            // An empty entry is ignored. When memory already holds a value, the entry is added to
            // it as doubles (memory "2.0" plus entry "3" gives "5.0"); otherwise the entry is
            // stored and the indicator shown. The display is not changed.
            if (!(inputDigit.equals("0."))) {
                if (savedData != null && !savedData.equals("")) {
                    double saveChange1 = Double.valueOf(savedData).doubleValue();
                    double saveChange2 = Double.valueOf(inputDigit).doubleValue();
                    savedData = Double.toString(saveChange1 + saveChange2);
                } else {
                    double saveChange1 = Double.valueOf(inputDigit).doubleValue();
                    savedData = Double.toString(saveChange1);

                    tfSaved.setText(saveFlag);
                }
                inputTransfer = true;

            }
        }
    }

    class MC_Action extends CAction {
        public MC_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processMC();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processMC();
            }
        }
    }

    private void processMC() {
        if (errorState == false) {
            // Memory is cleared to "" rather than null; both count as empty elsewhere.
            if (savedData != null && !savedData.equals("")) {
                inputTransfer = true;
                tfSaved.setText("");
                savedData = "";
            }
        }
    }

    class MR_Action extends CAction {
        public MR_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processMR();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processMR();
            }
        }
    }

    private void processMR() {
        if (errorState == false) {
            if (savedData != null && !savedData.equals("")) {
                // Right after an operator, no left operand is held yet, so the shown value becomes
                // the left operand before memory replaces it. For example, 3 + MR (memory 5) =
                // gives 8.0.
                if (inputTransfer && operationSymbol != 0 && tempDigit.equals("0.")) {
                    tempDigit = inputDigit;
                }
                inputTransfer = true;
                inputDigit = savedData;
                setDisplayText(savedData);
            }
        }
    }

    class MS_Action extends CAction {
        public MS_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processMS();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processMS();
            }
        }
    }

    private void processMS() {
        // An empty entry is not stored, so MS on "0." leaves memory as it was.
        if (inputDigit != null && !inputDigit.equals("0.")) {
            if (errorState == false) {
                inputTransfer = true;
                savedData = inputDigit;
                tfSaved.setText(saveFlag);
            }
        }
    }

    class OK_Action extends CAction {
        public OK_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processOK();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processOK();
            }
        }
    }

    private void processOK() {
        // Finishes any pending operation first, so 2 + 3 followed by OK returns 5.0.
        processEqualTo();
        if (errorState == false) {
            processOk = true;
            // The "0." placeholder parses to 0.0.
            this.resultData = Double.valueOf(inputDigit).doubleValue();
        }

        // The calculator is reset and the dialog closes whether or not an error occurred; after an
        // error, processOk is not set to true.
        clearCalculator();
        close();

    }

    class Percentage_Action extends CAction {
        public Percentage_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processPercentage();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processPercentage();
            }
        }
    }

    private void processPercentage() {
        // Divides the entry by 100, so "50" becomes "0.5". inputTransfer is left as it is, so a
        // digit typed next is appended to the result.
        if (errorState == false && inputDigit != null && !inputDigit.equals("0.")) {
            double inputdata1 = Double.valueOf(inputDigit).doubleValue() / 100.0;
            inputDigit = Double.toString(inputdata1);
            setDisplayText(inputDigit);
        }
    }

    class Sqrt_Action extends CAction {
        public Sqrt_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processSqrt();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processSqrt();
            }
        }
    }

    private void processSqrt() {
        if (errorState == false && inputDigit != null && !inputDigit.equals("0.")) {
            // A negative value is recognized by its leading '-' and produces the square-root error
            // instead of calling Math.sqrt.
            if (inputDigit.charAt(0) != '-') {

                inputTransfer = true;
                double tempData = Double.valueOf(inputDigit).doubleValue();
                inputDigit = String.valueOf(Math.sqrt(tempData));
                setDisplayText(inputDigit);
            } else {
                errorState = true;
                setDisplayText(sqrtError);
            }
        }
    }

    class TG_Action extends CAction {
        public TG_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processTG();

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processTG();
            }
        }
    }

    private void processTG() {
        if (errorState == false && inputDigit != null && inputDigit.length() > 0) {
            // Backspace edits only an entry still being typed; results of operations, functions
            // and memory recall cannot be shortened.
            if (inputTransfer == false) {
                if (!inputDigit.equals("0.")) {
                    if (inputDigit.indexOf("-") == -1) {
                        // A one-character positive entry falls back to the placeholder; longer
                        // ones lose their last character, so "12.5" becomes "12.".
                        if (inputDigit.length() >= 2) {
                            inputDigit = inputDigit.substring(0, inputDigit.length() - 1);
                            setDisplayText(inputDigit);
                        } else {
                            inputDigit = "0.";
                            setDisplayText("0.");
                        }
                    } else {
                        // With a minus sign, two characters such as "-5" fall back to "0." rather
                        // than leaving a lone "-".
                        if (inputDigit.length() > 2) {
                            inputDigit = inputDigit.substring(0, inputDigit.length() - 1);
                            setDisplayText(inputDigit);
                        } else {
                            inputDigit = "0.";
                            setDisplayText("0.");
                        }
                    }
                }
            }
        }

    }

    class ZF_Action extends CAction {
        public ZF_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
            processZF();
        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                processZF();
            }
        }
    }

    /**
     * Sign toggle: a leading '-' is removed with substring(1), otherwise one is added. The
     * "0." placeholder is left unsigned.
     */
    private void processZF() {
        if (errorState == false && inputDigit != null && !inputDigit.equals("0.")) {
            if (inputDigit.startsWith("-")) {
                inputDigit = inputDigit.substring(1);
            } else {
                inputDigit = "-" + inputDigit;
            }
            setDisplayText(inputDigit);
        }
    }

    class Input_Action extends CAction {
        public Input_Action(String str) {
            super(str);
        }

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

            // On a click, the digit is read from the button's text, which is the action's name.
            JButton button = (JButton) actionEvent.getSource();
            String name = button.getText();
            inputProcess(new Integer(name).intValue());

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                // On a typed key, the digit comes from the key string, which is one of "0" to "9"
                // for this action.
                inputProcess(new Integer(name).intValue());
            }
        }
    }

    class Operate_Action extends CAction {
        public Operate_Action(String str) {
            super(str);
        }

        String[] operators = new String[] { "+", "-", "*", "/" };

        public void actionPerformed(java.awt.event.ActionEvent actionEvent) {

            JButton button = (JButton) actionEvent.getSource();
            String name = button.getText();

            // The array index plus one gives the operation code: "+" 1, "-" 2, "*" 3, "/" 4.
            for (int i = 0; i < operators.length; i++) {
                if (operators[i].equals(name)) {
                    operationProcess(i + 1);
                }
            }

        }

        void process(String name) {
            Object o = getValue(name);
            if (o != null) {
                for (int i = 0; i < operators.length; i++) {
                    if (operators[i].equals(name)) {
                        operationProcess(i + 1);
                    }
                }
            }
        }
    }

    /**
     * Resets entry, left operand, memory value, pending operator and the error and transfer flags,
     * then shows "0.".
     */
    private void clearCalculator() {
        errorState = false;
        inputDigit = "0.";
        tempDigit = "0.";
        savedData = "";
        operationSymbol = 0;
        inputTransfer = false;
        setDisplayText("0.");
    }

    private void initialize() {
        setName("UICalculator");
        // The fixed 278 by 298 size and setResizable(false) fit the absolute layout, whose
        // components reach x = 270 and y = 252.
        setSize(278, 298);
        setResizable(false);
        // Building the content pane also builds the action map and both text fields, so every
        // process method depends on this step.
        setContentPane(getCenterPanel());
        initConnections();
        setTitle(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000000"));
    }

    private void initConnections() {
        // Removing first keeps a repeated call from registering the dialog twice as its own key
        // listener.
        removeKeyListener(this);
        addKeyListener(this);
    }

    private void inputProcess(int x) {
        if (errorState == false) {
            // Nonzero digit.
            if (x != 0) {
                if (inputTransfer) {
                    // With an operator pending, the shown result becomes the left operand before
                    // the new entry starts; with none pending, the result is simply replaced.
                    if (operationSymbol != 0) {
                        tempDigit = inputDigit;
                    }
                    inputDigit = Integer.toString(x);
                    inputTransfer = false;
                } else {
                    // The placeholder is replaced unless a point was just pressed, in which case
                    // the digit follows "0.".
                    if (inputDigit.equals("0.") && !dotState) {
                        inputDigit = Integer.toString(x);
                    } else {
                        inputDigit = inputDigit + Integer.toString(x);
                    }
                }
            } else {
                // Zero digit: after a result, the shown value moves to tempDigit and the entry
                // becomes "0." whether or not an operator is pending; while typing, the zero is
                // appended.
                if (!(inputDigit.equals("0."))) {
                    if (inputTransfer) {
                        tempDigit = inputDigit;
                        inputDigit = "0.";
                    } else {
                        inputDigit = inputDigit + Integer.toString(x);
                    }
                } else {
                    // On an empty entry a zero is kept only after a point, so "." "0" "5" builds
                    // "0.05" and leading zeros never appear.
                    if (dotState == true)
                        inputDigit = inputDigit + Integer.toString(x);
                }
                inputTransfer = false;
            }
            // dotState lasts for one digit only; later digits append because the entry is no
            // longer "0.".
            dotState = false;
            setDisplayText(inputDigit);
        }
    }

    /**
     * Applies the pending operation (operationSymbol) to tempDigit and inputDigit, then records i
     * (1 '+', 2 '-', 3 '*', 4 '/') as the next pending one. A tempDigit of "0." while a result is
     * shown means no left operand is held, so the operator only stores itself. For example, with 3 then '+',
     * then 4 then '*', tempDigit is "3" and the result "7.0" is displayed.
     */
    private void operationProcess(int i) {

        if (errorState == false) {
            // When an operator has just been pressed, tempDigit is "0." and inputTransfer is true,
            // so a second operator only replaces the pending one; for example, 3 + * leaves '*'
            // pending with 3 shown.
            if (operationSymbol != 0 && !(tempDigit.equals("0.") && inputTransfer)) {
                if (inputDigit.equals("0.")) {
                    inputDigit = "0";
                }
                double tempdata1 = 0, inputdata1 = 0;
                BigDecimal tempBig, inputBig;

                tempdata1 = Double.valueOf(tempDigit).doubleValue();
                inputdata1 = Double.valueOf(inputDigit).doubleValue();
                if (inputDigit.indexOf("E") == -1 && tempDigit.indexOf("E") == -1) {
                    tempBig = new BigDecimal(tempDigit);
                    inputBig = new BigDecimal(inputDigit);
                } else {
                    tempBig = new BigDecimal(tempdata1);
                    inputBig = new BigDecimal(inputdata1);
                }

                switch (operationSymbol) {
                case 1:
                    // The result goes into inputDigit rather than tempDigit, because tempDigit is
                    // cleared below and the next digit moves the shown result back into tempDigit
                    // as the new left operand.
                    inputBig = tempBig.add(inputBig);
                    inputDigit = String.valueOf(inputBig.doubleValue());
                    break;

                case 2:
                    inputBig = tempBig.subtract(inputBig);
                    inputDigit = String.valueOf(inputBig.doubleValue());
                    break;

                case 3:
                    inputBig = tempBig.multiply(inputBig);
                    inputBig = inputBig.setScale(16, BigDecimal.ROUND_HALF_UP);
                    inputDigit = String.valueOf(inputBig.doubleValue());
                    break;

                case 4:
                    if (inputdata1 != 0) {
                        inputBig = tempBig.divide(inputBig, 16, BigDecimal.ROUND_HALF_UP);
                        inputDigit = String.valueOf(inputBig.doubleValue());
                    } else {
                        errorState = true;
                        inputDigit = divideError;
                    }
                    break;
                }

            }
        }

        // Once an error is set, the operator is not recorded and the error text stays on the
        // display.
        if (errorState == false) {
            inputTransfer = true;
            tempDigit = "0.";
            operationSymbol = i;
            if (inputDigit.equals("0") || inputDigit.equals("0.0")) {
                inputDigit = "0.";
            }

        }
        setDisplayText(inputDigit);
    }

    public void keyPressed(java.awt.event.KeyEvent e) {
        int keyCode = e.getKeyCode();
        int modifiers = e.getModifiers();

        // Only Ctrl (mask 2) or higher modifier masks, or Escape, pass; plain and Shift-only keys
        // return here and are handled by keyTyped instead.
        if ((modifiers >= 2) || keyCode == KeyEvent.VK_ESCAPE) {
        } else {
            return;
        }

        // A bare Shift, Ctrl or Alt press carries no command.
        if (keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT) {
            return;
        }

        int index = -1;
        // Alt+O selects OK and Alt+C selects Cancel, matching the mnemonics set in initActionMap;
        // Escape also cancels, and other Ctrl combinations do nothing.
        if ((modifiers & KeyEvent.ALT_MASK) != 0) {
            switch (keyCode) {
            case KeyEvent.VK_O:
                index = 0;
                break;
            case KeyEvent.VK_C:
                index = 1;
                break;
            }
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            index = 1;
        }
        switch (index) {
        case 0:

            // Consuming the event stops further handling of the key after the dialog closes.
            e.consume();
            processOK();
            break;
        case 1:
            e.consume();
            processCancel();
            break;
        default:
            break;
        }

    };

    public void keyTyped(KeyEvent e) {

        char ch = e.getKeyChar();
        String key = "" + ch;
        // Every map value is a CAction, so the cast holds; characters with no entry, such as
        // letters outside the alias table, are ignored. "\n" maps to OK and "\b" to Backspace.
        CAction ac = (CAction) actionMap.get(key);
        if (ac != null) {
            ac.process(key);
        }
    }

    /**
     * Keyed by button name, digit, operator or typed-character alias; several keys may share one
     * action object.
     */
    private HashMap actionMap = new HashMap();

    /**
     * True only after OK completed without an error.
     */
    public boolean processCheck() {
        if (this.processOk == true) {
            return true;
        }
        return false;
    }

    /**
     * Stays 0 unless OK succeeded, so callers should check processCheck first.
     */
    public double getResultData() {
        return resultData;
    }

    /**
     * Exponent-form values are reformatted through MiscUtils.doubleToString before display, so
     * scientific notation from doubles is not shown as is. Error texts are shown unchanged.
     */
    private void setDisplayText(String text) {
        // Skipped while errorState is set, so error texts are never parsed as numbers.
        if (!errorState && text != null && text.indexOf("E") >= 0) {
            double d = new Double(text).doubleValue();
            text = doubleToString(d);
        }
        getTextFieldDisplay().setText(text);
    }
    /**
     * Used both for the constructors' initial values and for reformatting exponent results on the
     * display.
     */
    private String doubleToString(double d){
        return MiscUtils.doubleToString(d);
    }
}
