/*
 * Lays out and paints an ActionsBar as one row of segmented buttons built from Actions. Property
 * events from the bar add or remove one button or separator panel per action at a given index,
 * then revalidate. The layout manager places visible children left to right. It tags each child
 * with the client properties posType, nextGroupActions, preGroupActions and wrapRect, which
 * describe its place in a run of adjacent buttons. paint reads those properties to draw every
 * button's background itself, and the buttons' contains overrides read them as well, so both need
 * a layout pass first. createShapeByPosType turns that place into a rectangle or a rounded-corner
 * outline shared by painting and hit testing.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.geom.GeneralPath;
import java.beans.IndexedPropertyChangeEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

import nc.ui.pub.beans.ActionsBar;
import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 操作行图标IU实现
 */
public class BasicActionsBarUI extends ComponentUI {

  /**
   * Down arrow appended to menu-action icons; it is loaded once when the class initializes and
   * shared by all bars.
   */
  private static ImageIcon downIcon = ThemeResourceCenter.getInstance().
			getImage("themeres/ui/toolbaricons/down.png");
  // 菜单动作按钮
  private class MenuActionButton extends JButton {
    private static final long serialVersionUID = -3567143037776955755L;

    /**
     * Shows the action's small icon followed by the down arrow in one CompoundIcon; when the
     * action has no Icon, only the arrow is shown.
     */
    public MenuActionButton(Action action) {
      super(action);
      Object obj = action.getValue(Action.SMALL_ICON);
      Icon icon =downIcon;
      if (obj != null && obj instanceof Icon) {
        // 原图标后接下拉箭头
        icon = new CompoundIcon(5, new Icon[]{(Icon) obj, icon});
      }
      setIcon(icon);
      setForeground(btnForeground);
    }
    
    /**
     * The hit test follows the outline rather than the rectangle. Once layout has set posType, the
     * point is moved into parent coordinates, where getBounds lies, and tested against the shape
     * built from the bounds. A click in a cut-off rounded corner therefore misses the button.
     * Before the first layout there is no posType, and the plain rectangle test applies.
     */
    public boolean contains(int x, int y) {
      boolean hasNextGroup = false;
      boolean hasPreGroup = false;
    
        String posType = (String) getClientProperty("posType");
        hasNextGroup =getClientProperty("nextGroupActions")!=null? (Boolean) getClientProperty("nextGroupActions"):false;
        hasPreGroup = getClientProperty("nextGroupActions")!=null?(Boolean)  getClientProperty("preGroupActions"):false;
       if(posType != null){
        Rectangle rect = getBounds();
        Point p = new Point(x,y);
        p= SwingUtilities.convertPoint(this, p, getParent());
        Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
        return shape.contains(p);
      }
       return super.contains(x, y);
    }
  }
  // 动作按钮
  private class ActionButton extends JButton{
    
    private static final long serialVersionUID = -3567143037776955755L;
    
    /**
     * Plain action button whose background is painted by the bar, not by the button.
     */
    public ActionButton(Action action){
      super(action);
      setForeground(btnForeground);
    }
    /**
     * Same shaped hit test as the menu button: it is shaped after layout and rectangular before
     * it.
     */
    public boolean contains(int x, int y) {
      boolean hasNextGroup = false;
      boolean hasPreGroup = false;
      String posType = (String) getClientProperty("posType");
      hasNextGroup =getClientProperty("nextGroupActions")!=null? (Boolean)getClientProperty("nextGroupActions"):false;
      hasPreGroup = getClientProperty("nextGroupActions")!=null? (Boolean)getClientProperty("preGroupActions"):false;
     if(posType != null){
      Rectangle rect = getBounds();
      Point p = new Point(x,y);
      p= SwingUtilities.convertPoint(this, p, getParent());
      Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
      return shape.contains(p);
    }      
      return super.contains(x, y);
    }
  }
  // toggle动作按钮
  private class ToggleActionButton extends JToggleButton {
    private static final long serialVersionUID = -3567143037776955755L;

    /**
     * A model listener keeps the text colour in step with selection. The colour is also set once
     * here, so a button created already selected starts with the selected colour.
     */
    public ToggleActionButton(Action action) {
      super(action);
      getModel().addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (getModel().isSelected()) {
            setForeground(toggleBtnSelForeground);
          }
          else {
            setForeground(toggleBtnForeground);
          }
        }
      });
      setForeground(getModel().isSelected()?toggleBtnSelForeground:toggleBtnForeground);
    }

    /**
     * Same shaped hit test as the other buttons, so a toggle's clickable area matches its painted
     * outline.
     */
    public boolean contains(int x, int y) {
      boolean hasNextGroup = false;
      boolean hasPreGroup = false;
      String posType = (String) getClientProperty("posType");
      hasNextGroup =getClientProperty("nextGroupActions")!=null? (Boolean)getClientProperty("nextGroupActions"):false;
      hasPreGroup = getClientProperty("nextGroupActions")!=null?(Boolean)getClientProperty("preGroupActions"):false;
      if (posType != null) {
        Rectangle rect = getBounds();
        Point p = new Point(x, y);
        p = SwingUtilities.convertPoint(this, p, getParent());
        Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
        return shape.contains(p);
      }
      return super.contains(x, y);
    }
  }

  // action属性监听
  private class ActionsBarPropertyChangeHandler implements
      PropertyChangeListener {
    /**
     * Indexed events carry a position in the bar's child list, and separators occupy positions
     * too. actionadd builds the matching child and inserts it at that index, and actionremove
     * drops the child at that index. Height and text-visibility changes only need a new layout,
     * because layoutContainer reapplies the text flag to every button and preferredLayoutSize
     * reads the bar height each time.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      String propName = evt.getPropertyName();
      Object newObj = evt.getNewValue();
      if (evt instanceof IndexedPropertyChangeEvent) {
        IndexedPropertyChangeEvent indexEvt = (IndexedPropertyChangeEvent) evt;
        int index = indexEvt.getIndex();
        if ("actionadd".equalsIgnoreCase(propName)) {
          Action action = (Action) newObj;
          JComponent comp = createComponentByAction(action);
          actionsBar.add(comp, index);
          validateActionsBar();
        }
        else if ("actionremove".equalsIgnoreCase(propName)) {
          actionsBar.remove(index);
          validateActionsBar();
        }
      }
      else {
        if ("btnHeight".equalsIgnoreCase(propName)) {
          validateActionsBar();
        }
        else if ("isShowActionText"
            .equalsIgnoreCase(propName)) {
          validateActionsBar();
        }
      }
    }
  }

  // 布局管理器
  private class ActionsBarLayoutManager implements LayoutManager{
    
    public void addLayoutComponent(String name,Component comp){}
    
    /**
     * Places visible children in one row, each at its preferred width. They share one height taken
     * from the bar's current size, not from computerBtnsHeight. Example: a bar 30 high with zero
     * insets gives btnHeight 30 - 3 = 27 and y = (30 - 27) / 2 = 1.
     */
    public void layoutContainer(Container parent){
      synchronized (parent.getTreeLock()) {
        // 初始化
        Insets insets = parent.getInsets();
        Dimension size = parent.getSize();
        int hGap = 1;
        int btnHeight = size.height - insets.top - insets.bottom - 3;
        Component comps[] = parent.getComponents();
        int count = (comps == null ? 0 : comps.length);
        int x = insets.left + hGap;
        int y = (size.height - btnHeight) / 2;
        // 按钮坐标设置
        JComponent comp;
        for (int i = 0; i < count; i++) {
          if(comps[i].isVisible()){
            // Every child is cast to JComponent, so only JComponents may be added. Hidden children
            // get no position and are also skipped by the neighbour search.
            comp = (JComponent) comps[i];
            if(comp instanceof AbstractButton){
              AbstractButton butn = (AbstractButton)comp;
              // The bar-wide text flag is applied first, then the per-action
              // ACTION_SHOWNAME_ALWAYS Boolean overrides it when present. This runs on every
              // layout, so a change needs only revalidation. Each button must have an action,
              // because getAction() is dereferenced.
              butn.setHideActionText(!actionsBar.isShowActionText());
              if(butn.getAction().getValue(action_showName_always)!=null){
                butn.setHideActionText(!(Boolean)butn.getAction().getValue(action_showName_always));// 设置文本显示
              }
            }
            
            // posType classifies a button by its nearest visible neighbours: FIRST has no button
            // before and one after, MIDDLE has buttons on both sides, LAST has a button before
            // only, and anything else, including non-button children, is ALONE. Example: children
            // [A, separator, B, C] give A ALONE, B FIRST and C LAST.
            String posType = "ALONE";
            Component comp1 = getPreComponent(comps, i);
            Component comp2 = getNextComponent(comps, i);
            if(comp instanceof AbstractButton){
              if((comp1 == null || (!(comp1 instanceof AbstractButton))) && 
                  (comp2 != null && ((comp2 instanceof AbstractButton)))){
                posType = "FIRST";
              }else if((comp1 != null && (comp1 instanceof AbstractButton)) && 
                  (comp2 != null && ((comp2 instanceof AbstractButton)))){
                posType = "MIDDLE";
              }else if((comp1 != null && (comp1 instanceof AbstractButton)) && 
                  (comp2 == null || (!(comp2 instanceof AbstractButton)))){
                posType = "LAST";
              }
            }
            comp.putClientProperty("posType", posType); //设置动作按钮位置标志
            
            Dimension compSize = comp.getPreferredSize();
            // These flags let the shape keep a square edge where a separator panel borders the
            // button. In the example above, A gets nextGroupActions true and B gets
            // preGroupActions true.
            if (comp2 instanceof JPanel) {
              comp.putClientProperty("nextGroupActions", true);
            }
            else {
              comp.putClientProperty("nextGroupActions", false);
            }

            if(comp1 instanceof JPanel){
              comp.putClientProperty("preGroupActions", true);
            }
            else{
              comp.putClientProperty("preGroupActions", false);
            }
            
            // Separator panels always take 4 pixels here whatever their preferred width, while
            // preferredLayoutSize still sums their preferred width.
            if(comp instanceof JPanel){
              compSize.width = 4;
            }
            
            comp.setBounds(x, y, compSize.width, btnHeight);
            // wrapRect is the painted area: one gap wider on each side and one pixel taller above
            // and below. Because children sit one gap apart, neighbouring wrapRects overlap by one
            // column. For example, a 40-wide button at x=1 paints from x 0 to 42, and the next
            // button at x=42 starts painting at 41.
            Rectangle wrapRect = new Rectangle(x-hGap, y-1, compSize.width+2*hGap,
                btnHeight + 2);// 设置按钮包容矩形，该矩形会大一点
            comp.putClientProperty("wrapRect", wrapRect);
            x += compSize.width + hGap;
          }
        }
      }
    }
    
    /**
     * Returns the nearest visible child after index, or null when none follows, which layout
     * treats as the end of a run.
     */
    private Component getNextComponent(Component[] comps,int index){
      int count = comps.length;
      Component comp = null;
      while(++index < count){
        Component theComp = comps[index];
        if(theComp.isVisible()){
          comp = theComp;
          break;
        }
      }
      return comp;
    }
    
    /**
     * Returns the nearest visible child before index, or null at the start of the row.
     */
    private Component getPreComponent(Component[] comps,int index){
      Component comp = null;
      while(--index > -1 ){
        Component theComp = comps[index];
        if(theComp.isVisible()){
          comp = theComp;
          break;
        }
      }
      return comp;
    }
    
    /**
     * The minimum size is reported as the full preferred size.
     */
    public Dimension minimumLayoutSize(Container parent){
      return preferredLayoutSize(parent);
    }
    
    // 计算动作按钮高度
    private int computerBtnsHeight(Container parent) {
      int btnHeight = actionsBar.getBtnHeight();
      if (btnHeight == -1) {
        synchronized (parent.getTreeLock()) {
          Component comps[] = parent.getComponents();
          int count = (comps == null ? 0 : comps.length);
          for (int i = 0; i < count; i++) {
            Component comp = comps[i];
            if(comp.isVisible()){
              if(comp instanceof AbstractButton){
                Dimension compSize = comp.getPreferredSize();
                if (compSize.height > btnHeight) {
                  btnHeight = compSize.height;
                }
              }
            }
          }
        }
        if (btnHeight <= 0) {
          btnHeight = 26;
        }
      }
      return btnHeight;
    }
    
    /**
     * Width is both insets plus two pixels, plus each visible child's preferred width and one gap.
     * Height is the insets plus the button height plus 3, matching the 3 that layoutContainer
     * subtracts. Example: btnHeight 26 with zero insets gives a height of 29, which
     * layoutContainer turns back into buttons 26 high at y = 1.
     */
    public Dimension preferredLayoutSize(Container parent){
      synchronized (parent.getTreeLock()) {
        Insets insets = parent.getInsets();
        int hGap = 1;
        int btnHeight =computerBtnsHeight(parent);
        Component comps[] = parent.getComponents();
        int count = (comps == null ? 0 : comps.length);
        int w = insets.left + insets.right + hGap+1;
        int h = insets.top + insets.bottom + btnHeight + 3;
        for (int i = 0; i < count; i++) {
          if(comps[i].isVisible()){
            Component comp = comps[i];
            Dimension compSize = comp.getPreferredSize();
            w += compSize.width + hGap;
          }
        }

        return new Dimension(w, h);
      }
    }
    
    public void removeLayoutComponent(Component comp){}
    
  }

  /**
   * Theme colours are read once at class initialization and shared by every bar. Each button state
   * has a border colour, a second border colour for the inner bottom line, and two gradient
   * colours for the top and bottom of the fill.
   */
  private static Color normalBorderColor = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.normalBorderColor");
  private static Color normalBorderColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.normalBorderColor2");
  private static Color normalContentColor1 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.normalContentColor1");
  private static Color normalContentColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.normalContentColor2");
  private static Color rollBorderColor = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.rollBorderColor");
  private static Color rollBorderColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.rollBorderColor2");
  private static Color rollContentColor1 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.rollContentColor1");
  private static Color rollContentColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.rollContentColor2");
  private static Color pressBorderColor = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.pressBorderColor");
  private static Color pressBorderColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.pressBorderColor2");
  private static Color pressContentColor1 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.pressContentColor1");
  private static Color pressContentColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.pressContentColor2");
  private static Color disableBorderColor = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.disableBorderColor");
  private static Color disableBorderColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.disableBorderColor2");
  private static Color disableContentColor1 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.disableContentColor1");
  private static Color disableContentColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.disableContentColor2");
  private static Color selectedBorderColor = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.selectedBorderColor");
  private static Color selectedBorderColor2 = ThemeResourceCenter
      .getInstance().getColor("themeres/ui/toolbaricons/toolBarResConf",
          "toolBarBtn.selectedBorderColor2");
  private static Color selectedContentColor1 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.selectedContentColor1");
  private static Color selectedContentColor2 = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.selectedContentColor2");
  /**
   * Text colours: unselected and selected for toggle buttons, and one colour for all other
   * buttons.
   */
  private static Color toggleBtnForeground = ThemeResourceCenter
      .getInstance().getColor("themeres/ui/toolbaricons/toolBarResConf",
          "toolBarBtn.toggleBtnForeground");
  private static Color toggleBtnSelForeground = ThemeResourceCenter.getInstance()
      .getColor("themeres/ui/toolbaricons/toolBarResConf",
          "toolBarBtn.toggleBtnSelForeground");
  private static Color btnForeground = ThemeResourceCenter
      .getInstance().getColor(
          "themeres/ui/toolbaricons/toolBarResConf", "toolBarBtn.btnForeground");

  /**
   * Action value keys. ACTION_SHOWNAME_ALWAYS holds a Boolean that overrides the bar's text
   * setting for one button. ACTION_ADD_MOUSELISTEN holds a MouseAdapter that createButton attaches
   * together with a hand cursor.
   */
  public static String action_showName_always = "ACTION_SHOWNAME_ALWAYS";
  public static String action_add_mouselisten = "ACTION_ADD_MOUSELISTEN";
  
  /**
   * Per-instance state: createUI returns a new UI for each bar, because the listener and layout
   * manager work on the single bar stored by installUI.
   */
  private PropertyChangeListener propChangeHandler = new ActionsBarPropertyChangeHandler();
  private ActionsBar actionsBar = null;
  private LayoutManager layout = new ActionsBarLayoutManager();
  
  /**
   * Delegates to the layout manager, so the bar's preferred size follows its visible children.
   */
  public Dimension getPreferredSize(JComponent c){
    return layout.preferredLayoutSize(c);
  }

  public static ComponentUI createUI(JComponent c) {
    return new BasicActionsBarUI();
  }

  /**
   * Installs the layout manager and the bar's own property-change hook; children are then created
   * from the actionadd events the bar reports.
   */
  public void installUI(JComponent c) {
    actionsBar = (ActionsBar) c;

    actionsBar.setLayout(layout);
    actionsBar.addMyPropertyChangeListener(propChangeHandler);
  }

  // 绘制
  public void paint(Graphics g, JComponent c) {
    Graphics2D g2 = (Graphics2D) g;
    // Backgrounds are painted in two passes. Disabled and normal buttons are painted immediately.
    // Pressed, selected and rollover buttons are collected and painted afterwards, so that where
    // wrapRects overlap by one column, their highlighted border lies over the neighbour's. Buttons
    // with no wrapRect or posType yet, as before the first layout, are skipped.
    synchronized (c.getTreeLock()) {
      Component comps[] = actionsBar.getComponents();
      int count = (comps == null ? 0 : comps.length);
      // The paint and the antialiasing hint are saved here and restored at the end, so the
      // caller's Graphics is returned as received; antialiasing smooths the rounded corners.
      Paint oldP = g2.getPaint();
      Object oldRend = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON);
      List<AbstractButton> selsBtn = new ArrayList<AbstractButton>();

      for (int i = 0; i < count; i++) {
        Component component = comps[i];
        if(component.isVisible() && component instanceof AbstractButton){
          AbstractButton btn = (AbstractButton) component;
          String posType = (String) btn.getClientProperty("posType");
          Rectangle rect = (Rectangle) btn.getClientProperty("wrapRect");
          boolean hasNextGroup = btn.getClientProperty("nextGroupActions")!=null?(Boolean)btn.getClientProperty("nextGroupActions"):false;
          boolean hasPreGroup = btn.getClientProperty("nextGroupActions")!=null?(Boolean)btn.getClientProperty("preGroupActions"):false;
          if (rect != null && posType != null) {
            ButtonModel model = btn.getModel();
            if (!model.isEnabled()) {
              paintDisableBtnBackground(btn, g2, rect, posType, hasNextGroup, hasPreGroup);
            }
            else {
              if ((model.isArmed() && model.isPressed()) || model.isSelected()) {
                selsBtn.add(btn);
              }
              else if (model.isRollover()) {
                selsBtn.add(btn);
              }
              else {
                paintNormalBtnBackground(btn, g2, rect, posType, hasNextGroup, hasPreGroup);
              }
            }
          }
        }
      }
      for (int i = 0; i < selsBtn.size(); i++) {
        AbstractButton selBtn = selsBtn.get(i);
        ButtonModel model = selBtn.getModel();
        String posType = (String) selBtn.getClientProperty("posType");
        Rectangle rect = (Rectangle) selBtn.getClientProperty("wrapRect");
        boolean hasNextGroup = selBtn.getClientProperty("nextGroupActions")!=null?(Boolean)selBtn.getClientProperty("nextGroupActions"):false;
        boolean hasPreGroup = selBtn.getClientProperty("nextGroupActions")!=null?(Boolean)selBtn.getClientProperty("preGroupActions"):false;
        // Priority among highlight states: armed-and-pressed wins over selected, and selected wins
        // over rollover.
        if(model.isArmed() && model.isPressed()){
          paintPressBtnBackground(selBtn, g2, rect, posType, hasNextGroup, hasPreGroup);
        }
        else if (model.isSelected()) {
          paintSelectedBtnBackground(selBtn, g2, rect, posType, hasNextGroup, hasPreGroup);
        }
        else if(model.isRollover()){
          paintRolloverBtnBackground(selBtn, g2, rect, posType, hasNextGroup, hasPreGroup);
        }
        
      }
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldRend);
      g2.setPaint(oldP);
    }
  }

  // 创建背景
  protected Shape createShapeByPosType(String posType,Rectangle rect,
      boolean hasNextGroup,boolean hasPreGroup){
    // Only the outer corners of a run are rounded: a left end gets a rounded top-left corner, a
    // right end a rounded bottom-right corner, and edges inside a run or next to a separator stay
    // square. The radius is half the height. For a height of 28, the corner is a cubic curve from
    // (x, y+14) to (x+14, y) with control points (x, y+7) and (x+7, y). An unrecognised posType
    // yields an empty path, which paints nothing and contains no point.
    GeneralPath path = new GeneralPath();
    int x = rect.x;
    int y = rect.y;
    int w = rect.width;
    int h = rect.height;
    int r = rect.height / 2;
    if ("ALONE".equals(posType)) {
      if(hasNextGroup && hasPreGroup){
        return rect;
      }
      else if(hasNextGroup && !hasPreGroup){
        // Separator on the right only: the top-left corner is rounded and the right edge is
        // square.
        path.moveTo(x+w, y);
        path.lineTo(x+w, y+h);
        path.lineTo(x, y+h);
        path.lineTo(x, y+r);
        path.curveTo(x, y+r/2, x+r/2, y, x+r, y);
        path.lineTo(x+w, y);
        return path;
      }
      else if(!hasNextGroup && hasPreGroup){
        // Separator on the left only: the left edge is square and the bottom-right corner is
        // rounded.
        path.moveTo(x, y);
        path.lineTo(x+w, y);
        path.lineTo(x+w, y+h-r);
        path.curveTo(x+w,y+h-r/2, x+w-r/2, y+h, x+w-r, y+h);
        path.lineTo(x, y+h);
        path.lineTo(x, y);
      }
      if(!hasNextGroup && ! hasPreGroup){
        // No separator on either side: both the bottom-right and top-left corners are rounded.
        path.moveTo(x+w, y);
        path.lineTo(x+w, y+h-r);
        path.curveTo(x+w,y+h-r/2, x+w-r/2, y+h, x+w-r, y+h);
        path.lineTo(x, y+h);
        path.lineTo(x, y+r);
        path.curveTo(x, y+r/2, x+r/2, y, x+r, y);
        path.lineTo(x+w, y);
      }
    }
    else if ("FIRST".equals(posType)) {
      if(hasPreGroup){
        return rect;
      }
      // Left end of a run: only the top-left corner is rounded, leaving a square join with the
      // next button.
      path.moveTo(x+w, y);
      path.lineTo(x+w, y+h);
      path.lineTo(x, y+h);
      path.lineTo(x, y+r);
      path.curveTo(x, y+r/2, x+r/2, y, x+r, y);
      path.lineTo(x+w, y);
    }
    else if ("MIDDLE".equals(posType)) {
      return rect;
    }
    else if ("LAST".equals(posType)) {
      if(hasNextGroup){
        return rect;
      }
      // Right end of a run: only the bottom-right corner is rounded, leaving a square join with
      // the previous button.
      path.moveTo(x, y);
      path.lineTo(x+w, y);
      path.lineTo(x+w, y+h-r);
      path.curveTo(x+w,y+h-r/2, x+w-r/2, y+h, x+w-r, y+h);
      path.lineTo(x, y+h);
      path.lineTo(x, y);
    }
    return path;
  }
  
  // 绘制高亮
  protected void paintRolloverBtnBackground(AbstractButton selBtn,
      Graphics2D g2, Rectangle rect, String posType,boolean hasNextGroup, boolean hasPreGroup) {
    // The shape is filled with a vertical gradient from the first content colour at the top to the
    // second at the bottom of wrapRect.
    Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
    GradientPaint gp = new GradientPaint(rect.x, rect.y,
        rollContentColor1, rect.x, rect.y + rect.height,
        rollContentColor2);
    g2.setPaint(gp);
    g2.fill(shape);

    g2.setColor(rollBorderColor2);
    Shape oldShape = g2.getClip();
    // The inner bottom line is clipped to the shape so it stops where a rounded corner cuts in.
    g2.setClip(shape);
    // The line runs along the bottom row from x+1 to x+width-2, one pixel in from each side.
    g2.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 2, rect.y + rect.height - 1);
    // The clip is restored before the outline, so the outline stroke is not trimmed by its own
    // shape. The outline is drawn last so it sits over the fill and the line.
    g2.setClip(oldShape);

    g2.setColor(rollBorderColor);
    g2.draw(shape);
  }

  // 绘制按下
  protected void paintPressBtnBackground(AbstractButton selBtn,
      Graphics2D g2, Rectangle rect, String posType,boolean hasNextGroup, boolean hasPreGroup) {
    // Same steps as the rollover background, using the press colours.
    Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
    GradientPaint gp = new GradientPaint(rect.x, rect.y,
        pressContentColor1, rect.x, rect.y + rect.height,
        pressContentColor2);
    g2.setPaint(gp);
    g2.fill(shape);

    g2.setColor(pressBorderColor2);
    Shape oldShape = g2.getClip();
    g2.setClip(shape);
    g2.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 2, rect.y + rect.height - 1);
    g2.setClip(oldShape);

    g2.setColor(pressBorderColor);
    g2.draw(shape);
  }

  // 绘制选中
  protected void paintSelectedBtnBackground(AbstractButton selBtn,
      Graphics2D g2, Rectangle rect, String posType,boolean hasNextGroup, boolean hasPreGroup) {
    // Same steps as the rollover background, using the selected colours; this is used for selected
    // toggle buttons that are not being pressed.
    Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
    GradientPaint gp = new GradientPaint(rect.x, rect.y,
        selectedContentColor1, rect.x, rect.y + rect.height,
        selectedContentColor2);
    g2.setPaint(gp);
    g2.fill(shape);

    g2.setColor(selectedBorderColor2);
    Shape oldShape = g2.getClip();
    g2.setClip(shape);
    g2.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 2, rect.y + rect.height - 1);
    g2.setClip(oldShape);

    g2.setColor(selectedBorderColor);
    g2.draw(shape);
  }

  // 绘制正常
  protected void paintNormalBtnBackground(AbstractButton btn, Graphics2D g2,
      Rectangle rect, String posType,boolean hasNextGroup, boolean hasPreGroup) {
    // Same steps as the rollover background, using the normal colours; this is drawn in the first
    // pass, under any highlighted neighbour.
    Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
    GradientPaint gp = new GradientPaint(rect.x, rect.y,
        normalContentColor1, rect.x, rect.y + rect.height,
        normalContentColor2);
    g2.setPaint(gp);
    g2.fill(shape);

    g2.setColor(normalBorderColor2);
    Shape oldShape = g2.getClip();
    g2.setClip(shape);
    g2.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 2, rect.y + rect.height - 1);
    g2.setClip(oldShape);

    g2.setColor(normalBorderColor);
    g2.draw(shape);
  }

  // 绘制禁用
  protected void paintDisableBtnBackground(AbstractButton btn, Graphics2D g2,
      Rectangle rect, String posType,boolean hasNextGroup, boolean hasPreGroup) {
    // Same steps as the rollover background, using the disabled colours; disabled buttons are
    // painted in the first pass whatever their other model states.
    Shape shape = createShapeByPosType(posType, rect,hasNextGroup,hasPreGroup);
    GradientPaint gp = new GradientPaint(rect.x, rect.y,
        disableContentColor1, rect.x, rect.y + rect.height,
        disableContentColor2);
    g2.setPaint(gp);
    g2.fill(shape);

    g2.setColor(disableBorderColor2);
    Shape oldShape = g2.getClip();
    g2.setClip(shape);
    g2.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 2, rect.y + rect.height - 1);
    g2.setClip(oldShape);

    g2.setColor(disableBorderColor);
    g2.draw(shape);
  }

  /**
   * invalidate followed by validate runs the layout again, refreshing positions and client
   * properties before the repaint that reads them.
   */
  private void validateActionsBar() {
    actionsBar.invalidate();
    actionsBar.validate();
    actionsBar.repaint();
  }

  public void uninstallUI(JComponent c) {
    if (actionsBar != null) {
      // Detaches the hook added by installUI; the null check lets uninstall run even when no bar
      // is attached.
      actionsBar.removeMyPropertyChangeListener(propChangeHandler);
    }
    // Cleared so a stale bar is not used after uninstall.
    actionsBar = null;
    super.uninstallUI(c);
  }

  /**
   * Separator actions become fixed-size transparent panels, and every other action becomes a
   * button.
   */
  private JComponent createComponentByAction(Action action) {
    JComponent comp = null;
    if (action instanceof ActionsBar.ActionsBarSeparator) {
      comp = createSeparator((ActionsBar.ActionsBarSeparator) action);
    }
    else {
      comp = createButton(action);
    }
    return comp;
  }

  /**
   * 创建分隔条 提供给子类定制用途
   * 
   * @param action
   * 
   * 
   * @return JComponent
   */
  protected JComponent createSeparator(ActionsBar.ActionsBarSeparator action) {
    // Transparent panel pinned to the separator's size; the layout manager still sets its width to
    // 4 and its height to the button height.
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    Dimension size = action.getSize();
    panel.setPreferredSize(size);
    panel.setMinimumSize(size);
    panel.setMaximumSize(size);
    return panel;
  }

  /**
   * * 创建按钮 针对普通JButton去除了明显的按钮效果 针对JToggleButton,得在背景图中通过选中判断如何绘制背景
   * 提供给子类定制用途
   * 
   * @param action
   * 
   * 
   * @return AbstractButton
   */
  protected AbstractButton createButton(Action action) {
    // Chooses the button kind: menu actions get the arrow button, actions with any SELECTED_KEY
    // value become toggle buttons, and the rest become plain buttons.
    AbstractButton btn = null;
    if (action instanceof ActionsBar.MenuAction) {
      btn = new MenuActionButton(action);
    }
    else if (action.getValue(Action.SELECTED_KEY) != null) {
      btn = new ToggleActionButton(action);
      // The buttonGroup value must be a ButtonGroup; joining it makes the toggles in that group
      // mutually exclusive.
      if (action.getValue("buttonGroup") != null) {
        ((ButtonGroup) action.getValue("buttonGroup")).add(btn);
      }
    }
    else {
      btn = new ActionButton(action);
    }
    // The bar paints all button backgrounds, so any model change must repaint the whole bar, not
    // only the button. The bar is kept here because uninstallUI clears the field.
    final ActionsBar bar = actionsBar;
    btn.getModel().addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        bar.repaint();
      }
    });
    // The default margin is 3 at the top and bottom and 15 at the left and right, replaced by an
    // Insets stored under margin in the action.
    Insets margin = new Insets(3, 15, 3, 15);
    Object obj = action.getValue("margin");
    if (obj != null && obj instanceof Insets) {
      margin = (Insets) obj;
    }
    btn.setMargin(margin);
    // Same order as in layoutContainer: the bar setting is applied first, and the per-action
    // Boolean override comes after.
    btn.setHideActionText(!actionsBar.isShowActionText());// 设置文本显示
    
    if(action.getValue(action_add_mouselisten)!=null){
      // The value must be a MouseAdapter or the cast fails; buttons with such a listener show a
      // hand cursor.
      btn.addMouseListener((MouseAdapter) btn.getAction().getValue(action_add_mouselisten));
      Cursor c = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
      btn.setCursor(c);
    }
    if(action.getValue(action_showName_always)!=null){
      btn.setHideActionText(!(Boolean)action.getValue(action_showName_always));// 单独设置文本显示
    }
    // The button draws only its icon and text. Opacity, border and content area are turned off
    // because the bar's paint draws the background, and the button cannot take keyboard focus.
    btn.setOpaque(false);
    btn.setFocusable(false);
    btn.setRequestFocusEnabled(false);
    btn.setBorderPainted(false);
    btn.setContentAreaFilled(false);
    // Optional rollIcon and pressIcon values set the icons for those states; values that are not
    // Icons are ignored.
    Object rollIconObj = action.getValue("rollIcon");
    if (rollIconObj != null && rollIconObj instanceof Icon) {
      btn.setRolloverEnabled(true);
      btn.setRolloverIcon((Icon) rollIconObj);
    }
    Object pressIconObj = action.getValue("pressIcon");
    if (pressIconObj != null && pressIconObj instanceof Icon) {
      btn.setPressedIcon((Icon) pressIconObj);
    }
    return btn;
  }
}
