/*
 * Builds a Swing editor for look-and-feel settings. A row of radio buttons picks the skin, and a
 * left scrolled panel feeds a tabbed preview of sample components. Below the preview, a property
 * table edits the settings of the component clicked there. A click in ViewPanel calls
 * changePropertyPanel, which keeps one LAFBeanTableModel per bean name in modelMap so edits
 * survive moving between components. saveToFile commits any open cell edit, copies each cached
 * model's rows into its bean and writes it through XmlParser under the current skin path.
 * Switching skins offers to save first, then clears every cached model and preview tab before the
 * new look and feel is installed.
 */
package nc.laf.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import nc.laf.model.LAFBean;
import nc.laf.model.LAFBeanTableModel;
import nc.laf.persistence.ConfigConst;
import nc.laf.persistence.DataContainer;
import nc.laf.persistence.RuntimeEnvironment;
import nc.laf.persistence.XmlParser;
import nc.laf.pub.LAFTool;
import nc.laf.ui.editor.BeanPropertyCellEditor;
import nc.laf.ui.renderer.BeanPropertyCellRenderer;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;

public class LAFPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 7997693227328312475L;

	private JSplitPane jSplitPane = null;

	private JScrollPane jScrollPane = null;

	private JSplitPane jSplitPane1 = null;

	private ViewPanel jPanel = null;

	private JTable jTable = null;

	private JFrame jFrame = null;

	private ControlPanel jControlPane = null;

	private JMenuBar jMenuBar = null;

	private JButton saveButton = null;

	private JButton exitButton = null;

	private ExpandingPanel ep = null;

	private JPanel tablePanel;

	/**
	 * Edited table models keyed by bean name. Only LAFBeanTableModel instances are stored, and the
	 * map is emptied by clearAllData when the skin changes.
	 */
	private Map<String, LAFBeanTableModel> modelMap = new Hashtable<String, LAFBeanTableModel>();

	/**
	 * Bean whose model is currently shown in the table, used to stash that model before the table
	 * switches or saves. clearAllData leaves it set, but the table then holds a DefaultTableModel,
	 * so the instanceof checks skip the stash.
	 */
	private String prevBeanName = null;

	/**
	 * jFrame must be assigned before any child is built, because ControlPanel hands it to LAFTool
	 * and ViewPanel adds its border overlay to the frame's layered pane. Building the split pane
	 * here also creates jTable, which changePropertyPanel and saveToFile use directly rather than
	 * through getJTable.
	 */
	public LAFPanel(JFrame frame) {
		super();
		jFrame = frame;
		setLayout(new BorderLayout());
		add(getControlPane(), BorderLayout.NORTH);
		add(getJSplitPane(), BorderLayout.CENTER);
		// The selection border sits in the frame's layered pane at absolute coordinates, so it is
		// placed again whenever this panel is resized.
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				getViewPanel().componentSelected();
			}
		});
	}

	private JSplitPane getJSplitPane() {
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false);
			// 200 pixels matches the fixed width given to the left scroll pane.
			jSplitPane.setDividerLocation(200);
			jSplitPane.setOneTouchExpandable(true);
			jSplitPane.setLeftComponent(getJScrollPane());
			jSplitPane.setRightComponent(getRightPanel());
		}
		return jSplitPane;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setMinimumSize(new Dimension(200, 600));
			jScrollPane.setMaximumSize(new Dimension(200, 1024));
			// clearAllData later replaces this view with the panel of a new ExpandingPanel.
			jScrollPane.setViewportView(getExpandPanel().getExpandPanel());
			jScrollPane
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane
					.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jScrollPane;
	}

	public JSplitPane getRightPanel() {
		if (jSplitPane1 == null) {
			jSplitPane1 = new JSplitPane();
			jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPane1.setDividerLocation(250);
			// The top part previews components and the bottom part holds the property table and
			// its filter field. The 250 here is in pixels, while ViewPanel later moves the divider
			// by proportion.
			jSplitPane1.setBottomComponent(new JScrollPane(getPropertyPanel()));
			jSplitPane1.setTopComponent(getViewPanel());
		}
		return jSplitPane1;
	}

	public ViewPanel getViewPanel() {
		if (jPanel == null) {
			jPanel = new ViewPanel(this);
			jPanel.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return jPanel;
	}

	private JPanel getPropertyPanel() {
		if (tablePanel == null) {
			tablePanel = new JPanel();
			tablePanel.setLayout(new BorderLayout());
			// The table is not the direct view of a scroll pane here, so its header has to be
			// added by hand to appear above the rows.
			tablePanel.add(getJTable().getTableHeader(), BorderLayout.PAGE_START);
			tablePanel.add(getJTable(), BorderLayout.CENTER);

			JPanel filterPane = new JPanel(new BorderLayout());

			JLabel label = new JLabel(NCLangRes.getInstance().getStrByID(
					"riart_lafpanel", "LAFPanel-000000"));
			filterPane.add(label, BorderLayout.WEST);

			final JTextField filterText = new JTextField("");
			filterText.addKeyListener(new KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {
					// Before any bean is selected there is no TableRowSorter to filter.
					TableRowSorter<TableModel> sorter = (TableRowSorter<TableModel>) jTable
							.getRowSorter();
					if (sorter == null) {
						return;
					}
					String text = filterText.getText();
					if (text.length() == 0) {
						sorter.setRowFilter(null);
					} else {
						// regexFilter without column indices keeps rows where any cell contains a
						// match, so typing "ground" keeps every row with "ground" anywhere in it.
						sorter.setRowFilter(RowFilter.regexFilter(text));
					}
				}
			});
			filterPane.add(filterText, BorderLayout.CENTER);

			tablePanel.add(filterPane, BorderLayout.PAGE_END);
		}

		return tablePanel;
	}

	@SuppressWarnings("unchecked")
	private JTable getJTable() {
		if (jTable == null) {
			// The 2x1 size is discarded at once by the empty DefaultTableModel set next. Real
			// models arrive only through changePropertyPanel.
			jTable = new JTable(2, 1);

			jTable.setModel(new DefaultTableModel());
			BeanPropertyCellEditor editor = new BeanPropertyCellEditor();
			// The editor and renderer are registered for Object.class, so they serve columns whose
			// class has no more specific default.
			jTable.setDefaultEditor(Object.class, editor);
			jTable.setDefaultRenderer(Object.class,
					new BeanPropertyCellRenderer());
		}
		return jTable;
	}

	public JFrame getJFrame() {
		return jFrame;
	}

	public ControlPanel getControlPane() {
		if (jControlPane == null) {
			jControlPane = new ControlPanel();

		}
		return jControlPane;
	}

	private ExpandingPanel getExpandPanel() {
		if (ep == null) {
			ep = new ExpandingPanel(this);
		}
		return ep;
	}

	public JMenuBar getJJMenuBar() {
		if (jMenuBar == null) {
			jMenuBar = new JMenuBar();
			jMenuBar.add(getSaveButton());
			jMenuBar.add(getExitButton());
		}
		return jMenuBar;
	}

	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton(NCLangRes.getInstance().getStrByID(
					"riart_lafpanel", "LAFPanel-000001"));
			Color color = new Color(238, 238, 238);
			saveButton.setBackground(color);
			saveButton
					.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
			saveButton.setBorderPainted(false);
			saveButton.setFocusable(false);
			// The button text doubles as its action command, which actionPerformed compares
			// against the same localized string.
			saveButton.addActionListener(this);
		}
		return saveButton;
	}

	private JButton getExitButton() {
		if (exitButton == null) {
			exitButton = new JButton(NCLangRes.getInstance().getStrByID(
					"riart_lafpanel", "LAFPanel-000002"));

			Color color = new Color(238, 238, 238);
			exitButton.setBackground(color);
			exitButton.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
			exitButton.setBorderPainted(false);
			exitButton.setFocusable(false);
			exitButton.addActionListener(this);
		}
		return exitButton;
	}

	class ControlPanel extends JPanel {
		private static final long serialVersionUID = -6928914178289258215L;

		private LAFTool lafService = null;

		public ControlPanel() {
			super();
			// LAFTool supplies the skin names, the current skin and its path, and performs the
			// switch. LAFPanel reaches it through getLafService.
			lafService = new LAFTool(jFrame);
			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			this.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
			this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			ButtonGroup group = new ButtonGroup();
			ActionListener listener = new RadioHandler();
			for (String curName : lafService.getAllLAFNames()) {
				JRadioButton button = new JRadioButton(curName);
				// Only the button whose name equals the current skin starts selected, and the
				// ButtonGroup keeps at most one selected.
				if (curName.equals(lafService.getCurrentSkin())) {
					button.setSelected(true);
				}
				group.add(button);

				this.add(button);

				button.addActionListener(listener);
			}

			this.add(Box.createHorizontalGlue());
		}

		class RadioHandler implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource() instanceof JRadioButton) {
					JRadioButton src = (JRadioButton) e.getSource();

					// The current skin's name is passed as the message argument, so the prompt
					// concerns saving the skin being left.
					int returnval = JOptionPane.showConfirmDialog(
							getJFrame(),
							NCLangRes
									.getInstance()
									.getStrByID(
											"riart_lafpanel",
											"LAFPanel-000003",
											null,
											new String[] { lafService
													.getCurrentSkin() }),
							"Save Preveious", JOptionPane.YES_NO_OPTION);
					// Saving must come before setCurrentLookAndFeel, because saveToFile builds its
					// path from the skin LAFTool still reports as current.
					if (returnval == JOptionPane.YES_OPTION) {
						saveToFile();
					}

					// Cached models, preview tabs and UIManager defaults are dropped before the
					// new look and feel is set, so a later save under the new skin writes none of
					// the old skin's models.
					clearAllData();
					try {
						lafService.setCurrentLookAndFeel(src.getText());
					} catch (UnsupportedLookAndFeelException e1) {
						handleException(e1);
					}
					// The menu bar's component tree is updated explicitly after the switch.
					SwingUtilities.updateComponentTreeUI(getJJMenuBar());
				}
			}

		}

		public LAFTool getLafService() {
			return lafService;
		}

		public void setLafService(LAFTool lafService) {
			this.lafService = lafService;
		}

	}

	/**
	 * Stores the table's current model under prevBeanName, then reuses a cached model or loads the
	 * bean from DataContainer for the current skin path. A bean that cannot be loaded yields an
	 * empty DefaultTableModel, which never enters modelMap. For example, clicking A, then B, then
	 * A again brings back A's edited model from the cache instead of reloading it.
	 */
	@SuppressWarnings("unchecked")
	public void changePropertyPanel(String currentBeanName) {
		if (prevBeanName != null
				&& jTable.getModel() instanceof LAFBeanTableModel) {
			modelMap.put(prevBeanName, (LAFBeanTableModel) jTable.getModel());
		}

		TableModel model = modelMap.get(currentBeanName);
		LAFBean lafBean = null;
		if (model == null) {
			lafBean = DataContainer.getLAFBean(getControlPane().getLafService()
					.getCurrentSkinPath(), currentBeanName);
			if (lafBean != null) {
				model = new LAFBeanTableModel(lafBean, getViewPanel());
			} else {
				model = new DefaultTableModel();
			}
		}
		jTable.setModel(model);

		// Each model gets a fresh TableRowSorter, which the filter field's listener finds through
		// jTable.getRowSorter(). A new sorter starts with no row filter.
		TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(
				model);
		jTable.setRowSorter(sorter);

		prevBeanName = currentBeanName;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Commands are the button texts, so the match uses the same localized keys as
		// getSaveButton and getExitButton.
		if (e.getActionCommand().equals(
				NCLangRes.getInstance().getStrByID("riart_lafpanel",
						"LAFPanel-000001"))) {
			if (jTable.isEditing()) {
				jTable.getCellEditor().stopCellEditing();
			}
			saveToFile();
		} else if (e.getActionCommand().equals(
				NCLangRes.getInstance().getStrByID("riart_lafpanel",
						"LAFPanel-000002"))) {
			int returnval = JOptionPane.NO_OPTION;
			returnval = JOptionPane.showConfirmDialog(getJFrame(), NCLangRes
					.getInstance().getStrByID("riart_lafpanel",
							"LAFPanel-000004"), "Exit System",
					JOptionPane.YES_NO_OPTION);
			if (returnval == JOptionPane.YES_OPTION) {
				System.exit(0);
			}
		}
	}

	public void saveToFile() {
		// Stopping an open editor pushes its pending value into the model before the rows are
		// copied.
		if (jTable.isEditing()) {
			jTable.getCellEditor().stopCellEditing();
		}
		// The model on screen may not be in modelMap yet, because models are only stashed when the
		// table switches beans.
		if (prevBeanName != null
				&& jTable.getModel() instanceof LAFBeanTableModel) {
			modelMap.put(prevBeanName, (LAFBeanTableModel) jTable.getModel());
		}

		XmlParser parser = new XmlParser();
		Iterator<String> beanNames = modelMap.keySet().iterator();
		while (beanNames.hasNext()) {
			String beanName = beanNames.next();
			LAFBean currentBean = modelMap.get(beanName).getLafBean();
			// The bean takes the model's data vector as its data, so writeXML receives the rows as
			// they were edited in the table.
			currentBean.setData(modelMap.get(beanName).getDataVector());

			try {
				// The target path joins ConfigConst.fileTemp with the current skin path. An
				// IOException for one bean is reported, and the loop goes on to the remaining
				// beans.
				parser.writeXML(ConfigConst.fileTemp
						+ getControlPane().getLafService().getCurrentSkinPath(), currentBean);
			} catch (IOException e) {
				handleException(e);
			}
		}

		JOptionPane.showMessageDialog(getJFrame(), NCLangRes.getInstance()
				.getStrByID("riart_lafpanel", "LAFPanel-000005"),
				"information dialog", JOptionPane.INFORMATION_MESSAGE);

	}

	/**
	 * Resets the editor for a new skin and is called before the new look and feel is set. It
	 * empties the preview tabs, hides the selection border, blanks the table, replaces the left
	 * panel, forgets all cached models and clears the UIManager defaults table.
	 */
	private void clearAllData() {
		getViewPanel().getJTabbedPane().removeAll();
		getViewPanel().generateBorderLayerPanel().setSize(0, 0);
		getJTable().setModel(new DefaultTableModel());
		// ep is replaced outright, so the lazy check in getExpandPanel would not rebuild it, and
		// the viewport has to be pointed at the new panel by hand.
		ep = new ExpandingPanel(this);
		getJScrollPane().setViewportView(ep.getExpandPanel());
		modelMap.clear();
		UIManager.getDefaults().clear();
	}

	/**
	 * Passes the exception to RuntimeEnvironment's handler, then shows its message in an error
	 * dialog over this panel.
	 */
	void handleException(Throwable exception) {
		RuntimeEnvironment.getHandler().handleException(exception.getMessage(),
				exception);
		MessageDialog.showErrorDlg(this, null , exception.getMessage());
	}
}
